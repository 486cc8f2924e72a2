/*
 * Contract for a paging grid widget: access to its panel, table and model, column setup and header
 * localization, and operations to add, update and delete rows. In Gridp, colNames are localization
 * keys and columns are the captions.
 */
package org.weldero.basegui.gridp;

import java.util.Locale;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;

public interface IGridp {

	public JPanel asWidget();
	public JTable getTable();
    public GridpModel getModel();
    public void setModel(Class<?>[] classes, String[] columns);
    public void setModel(Class<?>[] classes, String[] colNames, String[] columns);

    public PaginatorConfig getPaginatorConfig();
    public void setColumnsAlign(Integer[] align);
    public void setColumnsWidth(int[] width);
    public void setReorderingAllowed(boolean allowed);
    public void setLocale(Properties props);
    public void setLocale(Locale locale);
    public void setLocale(Locale locale, Properties props);

    public void addRecord(int idx, Object[] record);
    public void addRecord(Object[] record);
    public void addRecords(Object[][] data);
    public int  getRecordsCount();
    public void addRecords(Vector<Vector<Object>> data);
    public void updateRecord(int idx, Object[] record);
    public void delRecord(int row);
    public void delRecords(int[] rows);

}
