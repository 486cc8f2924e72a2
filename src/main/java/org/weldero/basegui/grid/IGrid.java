/*
 * Contract for a table widget: getting its Swing panel and table, setting column widths,
 * alignment, captions and renderers, managing one check-box column, and adding, replacing and
 * deleting rows given as arrays or vectors.
 */
package org.weldero.basegui.grid;

import java.util.Properties;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public interface IGrid {
	JPanel asWidget();

	JTable getTable();

	void setColumnsAlign(Integer[] align);

	void setColumnsWidth(int[] width);

	void setLocale(Properties props);

	void addCheckBoxEditor(int idx);

	int[] getCheckedRows();

	void setReorderingAllowed(boolean allowed);
	
	void setDefaultRenderer(Class<?> clazz, TableCellRenderer renderer);

	void addRecord(int idx, Object[] record);

	void addRecord(Object[] record);

	void addRecords(Object[][] data);

	void updateRecord(int idx, Object[] record);

	void addRecords(Vector<Vector<Object>> data);

	void delRecord(int row);

	void delRecords(int[] rows);
}
