/*
 * Read-only table model that keeps rows as a Vector of row Vectors, with column captions and
 * per-column classes held apart from the data. The column count comes from the captions alone; the
 * class list only decides which renderer a column gets. Index checks guard only the upper bounds,
 * returning null or doing nothing when a row or column index is too large.
 */
package org.weldero.basegui.gridp;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class GridpModel extends AbstractTableModel {
	
	private static final long serialVersionUID = 1L;

	protected Vector<String> colCaption;
	private Vector<Vector<Object>> tableData;
	
	/**
	 * Column classes by index; this list may be shorter or longer than the captions.
	 */
	protected Vector<Object> colClasses = new Vector<Object>();
	/**
	 * Per-column alignment values copied in by setColumnsAlign; the model itself does not read
	 * them.
	 */
	public Integer[] COLUMNS_align;

	public GridpModel(Class<?>[] classes, String[] columnsCaption) {
        colCaption = new Vector<String>();
        // Data starts as an empty vector, so the row count is 0 until setTableData installs
        // another.
        tableData = new Vector<Vector<Object>>();
        if (classes != null)
	        for (int i=0; i<classes.length; i++)
	            colClasses.add(i, classes[i]);
        if (columnsCaption != null)
	        for (int i=0; i<columnsCaption.length; i++)
	            colCaption.add(i, columnsCaption[i]);
	}

	public void setColumnsAlign(Integer[] align) {
		COLUMNS_align = new Integer[align.length];
        for (int i=0; i<align.length; i++)
            COLUMNS_align[i] = align[i];
	}

	public Integer[] getColumnsAlign() {
		return COLUMNS_align;
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getColumnCount()
	 */
	public int getColumnCount() {
		return colCaption.size();
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getRowCount()
	 */
	public int getRowCount() {
		// setTableData may store null, so it is checked here.
		if (tableData != null) return getTableData().size();
		return 0;
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	public Object getValueAt(int row, int column) {
		// A row shorter than the column count still throws from Vector.get despite these checks.
		if (tableData != null && row<getRowCount() && column<getColumnCount())
			return getTableData().get(row).get(column);
		return null;
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.AbstractTableModel#getColumnName(int)
	 */
	public String getColumnName(int column) {
		if (column<getColumnCount())
			return colCaption.get(column);
		return null;
	}

	public void setColumnCaption(int column, String caption) {
		if (column<getColumnCount())
			colCaption.set(column, caption);
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.table.AbstractTableModel#isCellEditable(int, int)
	 */
	public boolean isCellEditable(int row, int column) {
		// No cell is editable, so JTable never starts an editor and setValueAt is reached only by
		// direct calls.
		return false;
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.AbstractTableModel#setValueAt(java.lang.Object, int, int)
	 */
	public void setValueAt(Object obj, int row, int column) {
		if (getTableData() != null && row<getRowCount() && column<getColumnCount()) {
			// Only column 0, as an Integer, and column 1, as a String, are written. Other columns
			// are left unchanged, though the update event still fires. A value of the wrong type
			// throws ClassCastException.
			if (column == 0)
				getTableData().get(row).set(column, (Integer) obj);
			else if (column == 1)
				getTableData().get(row).set(column, (String) obj);
			
			fireTableCellUpdated(row, column);
		}
	}

	public Class<?> getColumnClass(int col)
	{
		Class<?> c = Object.class;
		try
		{
			// An index past the class list throws here. The exception is printed and Object.class
			// is returned, which gives that column the default renderer.
			c = (Class<?>) colClasses.get(col);
		}
		catch(Exception e)
		{
			System.out.println(e);
		}
		return c;
	}

	public void setTableData(Vector<Vector<Object>> tableData) {
		// Stores the caller's vector itself, not a copy, so later changes to it appear in the
		// table after a fire call.
		this.tableData = tableData;
	}

	public Vector<Vector<Object>> getTableData() {
		return tableData;
	}
	
}
