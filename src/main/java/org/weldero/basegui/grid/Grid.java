/*
 * Swing panel wrapping a JTable over a GridModel, with methods that load, insert, replace and
 * delete rows in the model's vector of row vectors. Each data change ends in updateData, which
 * fires a full data-changed event so the table redraws. Renderers are registered per column class,
 * so the class the model reports for a column picks how its cells are drawn. One Boolean column
 * can become a check-box column, whose ticked rows getCheckedRows reports, and setLocale swaps
 * column captions by key while keeping the current widths.
 */
package org.weldero.basegui.grid;

import java.awt.BorderLayout;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

import org.weldero.basegui.renderers.DateRenderer;
import org.weldero.basegui.renderers.DoubleRenderer;
import org.weldero.basegui.renderers.FloatRenderer;
import org.weldero.basegui.renderers.IntegerRenderer;
import org.weldero.basegui.renderers.StringRenderer;
import org.weldero.basegui.renderers.TimeRenderer;
import org.weldero.basegui.renderers.TimestampRenderer;

public class Grid extends JPanel implements IGrid {

	private static final long serialVersionUID = 1L;

	private GridModel model = null;

	/**
	 * Keys that setLocale looks up to find captions; these are the model's captions unless the
	 * three-argument constructor passes separate names.
	 */
	private String[] colNames = null;

	private JTable table = null;

	/**
	 * Row height in pixels applied to every row.
	 */
	private final int ROW_height = 19;

	public Grid(GridModel grd_model) {
		setLayout(new BorderLayout());
		model = grd_model;
		table = new JTable(model);
		colNames = model.colCaption.toArray(new String[0]);
		// With auto-resize off, columns keep the widths given by setColumnsWidth and the table
		// scrolls sideways instead of squeezing them.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setRowHeight(ROW_height);
		table.getSelectionModel()
				.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setDefaultRenderer();
	}

	/**
	 * JTable picks a cell renderer by the class the model reports for a column, so these entries
	 * decide how String, number and date/time columns are drawn; other classes fall back to
	 * JTable's own defaults.
	 */
	private void setDefaultRenderer() {
		table.setDefaultRenderer(String.class, new StringRenderer());
		table.setDefaultRenderer(Float.class, new FloatRenderer());
		table.setDefaultRenderer(Double.class, new DoubleRenderer());
		table.setDefaultRenderer(Integer.class, new IntegerRenderer());
		table.setDefaultRenderer(Date.class, new DateRenderer());
		table.setDefaultRenderer(Time.class, new TimeRenderer());
		table.setDefaultRenderer(Timestamp.class, new TimestampRenderer());
	}
	
	/**
	 * Lets callers add or replace the renderer for one column class, such as Boolean, after
	 * construction.
	 */
	public void setDefaultRenderer(Class<?> clazz, TableCellRenderer renderer) {
		table.setDefaultRenderer(clazz, renderer);
	}

	public Grid(Class<?>[] classes, String[] colNames) {
		this(classes, colNames, colNames);
	}

	public Grid(Class<?>[] classes, String[] colNames, String[] columnsCaption) {
		this(new GridModel(classes, columnsCaption));
		// Overwrites the captions copied by the delegated constructor, so setLocale looks up
		// colNames while the header first shows columnsCaption.
		this.colNames = colNames;
		table.setFillsViewportHeight(true);
		// The table is placed in a scroll pane here; the constructor taking a GridModel does not
		// add it to the panel.
		add(new JScrollPane(table), BorderLayout.CENTER);
	}

	/**
	 * Copies each array row into its own vector to match the Vector-of-Vector layout GridModel
	 * stores; each record keeps the length of its source row.
	 */
	private Vector<Vector<Object>> array2Vector(Object[][] data) {
		Vector<Vector<Object>> vdata = new Vector<Vector<Object>>();
		for (int i = 0; i < data.length; i++) {
			Vector<Object> record = new Vector<Object>();
			for (int j = 0; j < data[i].length; j++) {
				record.add(data[i][j]);
			}
			vdata.add(record);
		}
		return vdata;
	}

	private void updateData() {
		GridModel gridModel = (GridModel) table.getModel();
		// A whole-data event, rather than per-row events, makes the table recount rows and repaint
		// every cell after any change.
		gridModel.fireTableDataChanged();
	}

	public void addRecords(Object[][] data) {
		Vector<Vector<Object>> vdata = array2Vector(data);
		// Replaces the model's row vector outright; the previous vector is left untouched.
		model.setTableData(vdata);
		updateData();
	}

	public void addRecords(Vector<Vector<Object>> data) {
		// The old vector is emptied before the new one is installed, so anyone still holding it
		// sees no rows; if data is that same vector, it is emptied as well.
		if (model.getTableData() != null && !model.getTableData().isEmpty()) {
			model.getTableData().clear();
		}
		model.setTableData(data);
		updateData();
	}

	public void addRecord(Object[] record) {
		GridModel tableModel = (GridModel) table.getModel();
		Vector<Object> data = new Vector<Object>();
		for (int i = 0; i < record.length; i++) {
			data.add(record[i]);
		}
		// Appends the new row after the last existing row.
		tableModel.getTableData().add(data);
		updateData();
	}

	public void addRecord(int idx, Object[] record) {
		GridModel tableModel = (GridModel) table.getModel();
		Vector<Object> data = new Vector<Object>();
		for (int i = 0; i < record.length; i++) {
			data.add(record[i]);
		}
		// Inserts before idx, shifting later rows down; idx must lie from 0 to the row count or
		// Vector throws ArrayIndexOutOfBoundsException.
		tableModel.getTableData().add(idx, data);
		updateData();
	}

	public void updateRecord(int idx, Object[] record) {
		GridModel tableModel = (GridModel) table.getModel();
		Vector<Object> data = tableModel.getTableData().get(idx);
		// Copies as many values as the existing row holds: extra entries in record are ignored and
		// a shorter record throws ArrayIndexOutOfBoundsException; the row object itself is kept.
		for (int i = 0; i < data.size(); i++) {
			data.set(i, record[i]);
		}
		updateData();
	}

	public void setColumnsWidth(int[] width) {
		TableColumnModel columnModel = table.getColumnModel();
		// width needs at least one entry per column, in view order, or the loop throws
		// ArrayIndexOutOfBoundsException.
		for (int col = 0; col < columnModel.getColumnCount(); col++) {
			columnModel.getColumn(col).setPreferredWidth(width[col]);
			columnModel.getColumn(col).setWidth(width[col]);
		}
	}

	public void setReorderingAllowed(boolean allowed) {
		JTableHeader header = table.getTableHeader();
		header.setReorderingAllowed(allowed);
	}

	public JTable getTable() {
		return table;
	}

	public JPanel asWidget() {
		return this;
	}

	public void setLocale(Properties props) {
		if(props == null){
			return;
		}
		GridModel gridModel = (GridModel) table.getModel();
		// Keys absent from props leave that caption as it is; for example colNames {"id", "name"}
		// with props holding only name=Nom change just column 1's caption to Nom.
		for (int i = 0; i < colNames.length; i++) {
			if (props.containsKey(colNames[i])) {
				gridModel.setColumnCaption(i, props.getProperty(colNames[i]));
			}
		}
		TableColumnModel cm = table.getColumnModel();
		// Widths are saved first because a structure-changed event makes the table rebuild its
		// columns from the model at default widths; they are reapplied afterwards.
		int[] width = new int[cm.getColumnCount()];
		for (int col = 0; col < cm.getColumnCount(); col++) {
			width[col] = cm.getColumn(col).getWidth();
		}
		gridModel.fireTableStructureChanged();
		setColumnsWidth(width);
	}

	public void setColumnsAlign(Integer[] align) {
		((GridModel) table.getModel()).setColumnsAlign(align);
	}
	
	public void delRecord(int row) {
		GridModel gridModel = (GridModel) table.getModel();
		gridModel.getTableData().remove(row);
		updateData();
	}
	
	public void delRecords(int[] rows) {
		GridModel gridModel = (GridModel) table.getModel();
		// Removes from the last index back to the first so earlier removals do not shift rows
		// still to be removed; for rows {1, 3} it drops 3 then 1, whereas going forwards would
		// remove the row that was at 4. This needs rows sorted ascending, as
		// JTable.getSelectedRows returns them.
		for (int i = rows.length - 1; i >= 0; i--) {
			gridModel.getTableData().remove(rows[i]);
		}
		updateData();
	}
	
	public void addCheckBoxEditor(int column) {
		// Only one check-box column is allowed per grid; a second call is ignored, as is a column
		// whose model class is not Boolean.
		if (model.getCheckBoxEditorColumn() < 0) {
			Class<?> cls = model.getColumnClass(column);
			if (cls.getCanonicalName().equalsIgnoreCase(
					Boolean.class.getCanonicalName())) {
				CheckBoxCellEditor cbce = new CheckBoxCellEditor(this,
						column);
				// The listener flips the stored Boolean each time a cell of this column reports an
				// update, since GridModel.setValueAt does not write that column itself.
				BooleanListener bl = new BooleanListener(this,
						column);
				table.getColumnModel().getColumn(column)
						.setCellEditor(cbce);
				model.setColumnEditable(column);
				table.getModel().addTableModelListener(bl);
				// Recording the column makes setValueAt skip writing it and lets getCheckedRows
				// find it.
				model.setCheckBoxEditorColumn(column);
			}
		}
	}
	
	public int[] getCheckedRows() {
		int[] rows = new int[0];
		int cbed = model.getCheckBoxEditorColumn();
		if (cbed >= 0) {
			List<Integer> list = new ArrayList<Integer>();
			// Collects model row indices in ascending order; every cell in the column must hold a
			// Boolean, since unboxing null throws NullPointerException. With no check-box column
			// the result is an empty array.
			for (int i = 0; i < getTable().getRowCount(); i++) {
				Object bool = getTable().getModel().getValueAt(i, cbed);
				if ((Boolean) bool) {
					list.add(i);
				}
			}
			rows = new int[list.size()];
			for (int i = 0; i < list.size(); i++) {
				rows[i] = list.get(i);
			}
		}
		return rows;
	}
	
}
