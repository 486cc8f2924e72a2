/*
 * Swing panel that shows a single-selection table over a GridpModel with a Paginator toolbar below
 * it, and keeps the paging counters in step as rows are added or removed. Gridp and its Paginator
 * share one PaginatorConfig. Gridp updates the record total and page count, and the Paginator
 * reads them to draw its page field and record label. Button clicks and Enter presses are passed
 * to the IPaginator given at construction, so this class never loads a page itself. Column
 * captions can be swapped from a Properties object keyed by colNames while the current column
 * widths are kept.
 */
package org.weldero.basegui.gridp;

import java.awt.BorderLayout;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

import org.weldero.basegui.renderers.DateRenderer;
import org.weldero.basegui.renderers.DoubleRenderer;
import org.weldero.basegui.renderers.FloatRenderer;
import org.weldero.basegui.renderers.IntegerRenderer;
import org.weldero.basegui.renderers.StringRenderer;
import org.weldero.basegui.renderers.TimeRenderer;
import org.weldero.basegui.renderers.TimestampRenderer;

public class Gridp extends JPanel implements IGridp {

    private static final long serialVersionUID = 1L;

    private GridpModel model = null;
    private String[] colNames = null;
    private JTable table = null;
    private Paginator paginator = null;
	private PaginatorConfig pageconf = null;
    /**
     * Row height in pixels, applied to every table this class creates.
     */
    private final int ROW_height = 19;
    /**
     * Default page size written into the PaginatorConfig; correctPages divides by it.
     */
    private final int RECORDS_ON_PAGE = 10;

    /**
     * Shared setup for the public constructors: builds the table over the given model, or an empty
     * table when the model is null, then sets row height and single selection. It does not add the
     * table to the panel; callers do that.
     */
    private Gridp(GridpModel grd_model) {
		setLayout(new BorderLayout());
		if (grd_model == null) 
			table = new JTable();
		else {
			this.model = grd_model;
			table = new JTable(grd_model);
		}
		table.setRowHeight(ROW_height);
		table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    /**
     * Grid without a model or renderers: the model field stays null until setModel is called, so
     * the record methods need setModel first.
     */
    public Gridp(IPaginator parent) {
    	this((GridpModel )null);
        table.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
        paginator = new Paginator(parent);
        add(new JScrollPane(table), BorderLayout.CENTER);
        add(paginator, BorderLayout.SOUTH);
        createPaginatorConfig();
    }

    public Gridp(IPaginator parent, Class<?>[] classes, String[] columnsCaption) {
    	// The private constructor already built a table, but it is replaced below, so row height
    	// and selection mode must be set again on the new table.
    	this(new GridpModel(classes, columnsCaption));
    	// Captions double as the Properties keys used by setLocale(Properties).
    	this.colNames = columnsCaption;
		table = new JTable(model);
		// JTable picks renderers by the model's column class, so each column is drawn by the
		// renderer for the Class given in classes.
		table.setDefaultRenderer(String.class, new StringRenderer());
		table.setDefaultRenderer(Float.class, new FloatRenderer());
		table.setDefaultRenderer(Double.class, new DoubleRenderer());
		table.setDefaultRenderer(Integer.class, new IntegerRenderer());
		table.setDefaultRenderer(Date.class, new DateRenderer());
		table.setDefaultRenderer(Time.class, new TimeRenderer());
		table.setDefaultRenderer(Timestamp.class, new TimestampRenderer());
		table.setRowHeight(ROW_height);
		table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        paginator = new Paginator(parent);
        add(new JScrollPane(table), BorderLayout.CENTER);
        add(paginator, BorderLayout.SOUTH);
        createPaginatorConfig();
    }

    /**
     * colNames are the keys looked up by setLocale(Properties); columnsCaption is what the header
     * shows at first.
     */
    public Gridp(IPaginator parent, Class<?>[] classes, String[] colNames, String[] columnsCaption) {
    	this(parent, classes, columnsCaption);
        this.colNames = colNames;
    }

    public PaginatorConfig getPaginatorConfig() {
    	return pageconf;
    }
        
    /**
     * Starts with zero records, one page, page 1 and RECORDS_ON_PAGE rows per page. The same
     * object is handed to the Paginator, so both see later changes.
     */
    private void createPaginatorConfig() {
        pageconf = new PaginatorConfig(this);
        pageconf.setRecords_max(0);
        pageconf.setPages(1);
        pageconf.setPage(1);
        pageconf.setPage_records(RECORDS_ON_PAGE);
        paginator.setConfig(pageconf);
    }

    /**
     * The captions also become the localization keys. The page counters in pageconf are left as
     * they are.
     */
    public void setModel(Class<?>[] classes, String[] columns) {
        this.colNames = columns;
        model = new GridpModel(classes, columns);
        table.setModel(model);
    }

    public void setModel(Class<?>[] classes, String[] colNames, String[] columns) {
        this.colNames = colNames;
        model = new GridpModel(classes, columns);
        table.setModel(model);
    }

    /**
     * Copies each row into its own Vector; each row keeps its own length, so ragged input stays
     * ragged.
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

    /**
     * Uses whatever model the table holds now, which after setModel is the new one.
     */
    private void updateData() {
        GridpModel gridpModel = (GridpModel) table.getModel();
        gridpModel.fireTableDataChanged();
    }

    /**
     * Replaces all rows rather than appending. records_max and pages are not recomputed here;
     * reapplying pageconf only refreshes the page field and record label.
     */
    public void addRecords(Object[][] data) {
        Vector<Vector<Object>> vdata = array2Vector(data);
        model.setTableData(vdata);
        paginator.setConfig(pageconf);
        updateData();
    }

    public void addRecords(Vector<Vector<Object>> data) {
        // Clearing the old vector also empties any outside reference to it, such as one taken from
        // getTableData, before the new vector is installed.
        model.getTableData().clear();
        model.setTableData(data);
        paginator.setConfig(pageconf);
        updateData();
    }

    public void addRecord(int idx, Object[] record) {
        GridpModel tableModel = (GridpModel) table.getModel();
        Vector<Object> data = new Vector<Object>();
        for (int i = 0; i < record.length; i++)
            data.add(record[i]);
        // Vector.add inserts the row and shifts later rows down; idx must be between 0 and the row
        // count.
        tableModel.getTableData().add(idx, data);
        // Counts the new row toward the total, which may add a page: 10 rows at 10 per page become
        // 11 rows and 2 pages.
        correctPages(1);
        updateData();
    }

    public void addRecord(Object[] record) {
        GridpModel tableModel = (GridpModel) table.getModel();
        Vector<Object> data = new Vector<Object>();
        for (int i=0; i<record.length; i++)
            data.add(record[i]);
        tableModel.getTableData().add(data);
        correctPages(1);
        updateData();
    }

    public void updateRecord(int idx, Object[] record) {
    	GridpModel tableModel = (GridpModel) table.getModel();
		// Overwrites the existing row in place, one value per current column. record must have at
		// least that many entries, and extra entries are ignored. The row count does not change,
		// so paging is not touched.
		Vector<Object> data = tableModel.getTableData().get(idx);
        for (int i=0; i<data.size(); i++)
            data.set(i, record[i]);
        updateData();
    }

    public void setColumnsWidth(int[] width) {
        TableColumnModel columnModel = table.getColumnModel();
        // Entries beyond the column count are ignored, and columns without an entry keep their
        // width.
        for (int col=0; col<(columnModel.getColumnCount()); col++)
            if (col < width.length)
                columnModel.getColumn(col).setPreferredWidth( width[col] );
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

    public void setLocale(Locale locale)
    {
        setLocale(locale, null);
    }

    public void setLocale(Locale locale, Properties props)
    {
        // The Locale only changes the paginator's text; header captions come from props.
        if (locale != null) {
            if (paginator != null)
                paginator.setLocale(locale);
        }
        setLocale(props);
    }
    
    public void setLocale(Properties props)
    {
        if (props == null) return;

        // Each colNames key found in props replaces the caption at the same index; keys not found
        // keep the current caption.
        GridpModel gridpModel = (GridpModel) table.getModel();
    	for (int i = 0; i < colNames.length; i++) {
    		if (props.containsKey(colNames[i]))
    			gridpModel.setColumnCaption(i, props.getProperty(colNames[i]));
    	}
    	
    	// Widths are saved first because fireTableStructureChanged makes the JTable rebuild its
    	// columns from the model, which drops widths set by the user or by setColumnsWidth.
    	TableColumnModel columnModel = table.getColumnModel();
    	int[] width = new int[columnModel.getColumnCount()];
    	for (int col=0; col<(columnModel.getColumnCount()); col++)
    		width[col] = columnModel.getColumn(col).getWidth();

        gridpModel.fireTableStructureChanged();
        
        setColumnsWidth(width);
    }

    public void setColumnsAlign(Integer[] align) {
        GridpModel gridpModel = (GridpModel) table.getModel();
        gridpModel.setColumnsAlign(align);
    }

    // Adjusts the record total and page count after records were added or removed
    private void correctPages(int records) {
        // records is a signed delta. pages is the total divided by the page size, rounded up: 21
        // records at 10 per page gives 21/10 = 2, plus 1 for the remainder, so 3. page_records
        // must not be zero.
        PaginatorConfig pconf = paginator.getConfig();
        pconf.setRecords_max(pconf.getRecords_max() + records);

        int pages = pconf.getRecords_max() / pconf.getPage_records();
        if (pconf.getRecords_max() % pconf.getPage_records() > 0) pages++;
        pconf.setPages(pages);

        // With no records left, the current page becomes 0, which Paginator.setConfig shows as a
        // blank, disabled field. Otherwise the current page is kept, even if it now exceeds pages.
        if (pages == 0) pconf.setPage( pages );

        paginator.setText();
    }

    public void delRecord(int row) {
        GridpModel gridpModel = (GridpModel) table.getModel();
        gridpModel.getTableData().remove(row);
        correctPages(-1);
        updateData();
    }

    public void delRecords(int[] rows) {
        GridpModel gridpModel = (GridpModel) table.getModel();
        // Removing from the last index back keeps earlier indices valid, so rows must be sorted
        // ascending, as JTable.getSelectedRows returns them. For {1, 3}, row 3 is removed first,
        // then row 1.
        for (int i=rows.length-1; i>=0; i--)
        	gridpModel.getTableData().remove(rows[i]);
        correctPages(rows.length * (-1));
        updateData();
    }

    /**
     * Rows the model holds now; PaginatorConfig reports this count to the Paginator for its range
     * text.
     */
    public int getRecordsCount() {
        GridpModel gridpModel = (GridpModel) table.getModel();
        return gridpModel.getTableData().size();
    }

    public GridpModel getModel() {
        return (GridpModel) table.getModel();
    }
}
