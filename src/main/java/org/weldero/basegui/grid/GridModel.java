/*
 * Table model backed by a vector of row vectors, with column classes and captions held in parallel
 * vectors; the caption count sets the column count. Columns are read-only unless listed through
 * setColumnEditable. One column may be marked as the check-box column, whose edits setValueAt
 * announces without storing, leaving BooleanListener to flip the stored value.
 */
package org.weldero.basegui.grid;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class GridModel extends AbstractTableModel {

	private static final long serialVersionUID = 1L;

	protected Vector<String> colCaption;

	private Vector<Vector<Object>> tableData;

	protected Vector<Object> colClasses = new Vector<Object>();

	/**
	 * Index of the check-box column, or -1 while none is set.
	 */
	private int checkBoxColumn;

	/**
	 * Indices of editable columns, created on first use; it may hold duplicates, which
	 * isCellEditable tolerates.
	 */
	private List<Integer> columnEditable;

	private Integer[] COLUMNS_align;

	public GridModel(Class<?>[] classes, String[] columnsCaption) {

		colCaption = new Vector<String>();
		tableData = new Vector<Vector<Object>>();

		for (int i = 0; i < classes.length; i++) {
			colClasses.add(i, classes[i]);
		}

		for (int i = 0; i < columnsCaption.length; i++) {
			colCaption.add(i, columnsCaption[i]);
		}
		checkBoxColumn = -1;
	}

	public void setColumnsAlign(Integer[] align) {
		// Copies the array so later changes to the caller's array do not alter the stored
		// alignments; getColumnsAlign returns null until this is called.
		this.COLUMNS_align = new Integer[align.length];
		for (int i = 0; i < align.length; i++) {
			this.COLUMNS_align[i] = align[i];
		}
	}

	public Integer[] getColumnsAlign() {
		return COLUMNS_align;
	}

	@Override
	public int getColumnCount() {
		return colCaption.size();
	}

	@Override
	public int getRowCount() {
		if (tableData != null) {
			return getTableData().size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getValueAt(int row, int column) {
		// Only upper bounds are checked, so indices past the data return null while negative ones
		// reach Vector.get and throw.
		if (tableData != null && row < getRowCount()
				&& column < getColumnCount()) {
			return getTableData().get(row).get(column);
		} else {
			return null;
		}
	}

	@Override
	public String getColumnName(int column) {
		if (column < getColumnCount()) {
			return colCaption.get(column);
		} else {
			return null;
		}
	}

	public void setColumnCaption(int column, String caption) {
		if (column < getColumnCount()) {
			colCaption.set(column, caption);
		}
	}
	
	@Override
	public boolean isCellEditable(int row, int column) {
		boolean isEditable = false;
		// The row is ignored: editability is decided per column by a linear search of the listed
		// indices.
		if (columnEditable != null && columnEditable.size() > 0) {
			for (Integer i : columnEditable) {
				if (column == i) {
					isEditable = true;
					break;
				}
			}
		}
		return isEditable;
	}

	public void setColumnEditable(int column) {
		if (columnEditable == null) {
			columnEditable = new ArrayList<Integer>();
		}
		columnEditable.add(column);
	}

	@Override
	public void setValueAt(Object obj, int row, int column) {
		if (getTableData() != null && row < getRowCount()
				&& column < getColumnCount()) {
			// the check-box column is flipped by BooleanListener
			if (column != checkBoxColumn) {
				getTableData().get(row).set(column, obj);
			}
			// The update event fires even when the write is skipped, and that event is what
			// prompts BooleanListener to flip the check-box value.
			fireTableCellUpdated(row, column);
		}
	}

	@Override
	public Class<?> getColumnClass(int col) {
		Class<?> c = Object.class;
		// A column with no class entry, such as index 3 when three classes were given, falls back
		// to Object.class because the index error is caught.
		try {
			c = (Class<?>) colClasses.get(col);
		} catch (Exception e) {
		}
		return c;
	}

	public void setTableData(Vector<Vector<Object>> tableData) {
		// Keeps the caller's vector itself, so later changes to it show in the table once an event
		// is fired.
		this.tableData = tableData;
	}

	public Vector<Vector<Object>> getTableData() {
		return tableData;
	}

	public int getCheckBoxEditorColumn() {
		return checkBoxColumn;
	}

	public void setCheckBoxEditorColumn(int column) {
		checkBoxColumn = column;
	}
}
