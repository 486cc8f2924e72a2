/*
 * Checks how Gridp keeps its PaginatorConfig and paginator label in step with the rows: totals and
 * page counts after adds and deletes, the label after a caller loads one page, models supplied
 * after construction, caption-based localisation and column alignment. Labels are compared with
 * texts formatted from the properties/paginator bundle.
 */
package org.weldero.basegui.gridp;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;

import org.junit.Test;

public class GridpTest {

    /**
     * Callback that ignores every navigation request, for tests that only read state.
     */
    static final IPaginator NONE = new IPaginator() {
        public void selectFirst() {}
        public void selectPrev() {}
        public void selectNext() {}
        public void selectLast() {}
        public void selectPage(int page) {}
    };

    static Gridp newGridp(IPaginator callback) {
        return new Gridp(callback, new Class<?>[] { Integer.class, String.class },
                new String[] { "id", "name" }, new String[] { "Id", "Name" });
    }

    /**
     * Finds the Paginator among Gridp's direct children, or null if there is none.
     */
    static Paginator paginator(Gridp gridp) {
        for (Component c : gridp.getComponents())
            if (c instanceof Paginator)
                return (Paginator) c;
        return null;
    }

    /**
     * The label is the paginator's last child; HTML tags are stripped so only its text is
     * compared.
     */
    static String label(Gridp gridp) {
        Component[] items = paginator(gridp).getComponents();
        return ((JLabel) items[items.length - 1]).getText().replaceAll("<[^>]*>", "");
    }

    /**
     * Formats the bundle pattern for the key in the given locale with the given arguments.
     */
    static String text(Locale locale, String key, Object... args) {
        return String.format(ResourceBundle.getBundle("properties/paginator", locale).getString(key), args);
    }

    private String ru(String key, Object... args) {
        return text(new Locale("ru"), key, args);
    }

    @Test
    public void addingAndDeletingKeepTheTotalAndPages() {
        Gridp gridp = newGridp(NONE);
        PaginatorConfig conf = gridp.getPaginatorConfig();
        assertEquals(ru("paginator.empty"), label(gridp));

        for (int i = 0; i < 11; i++)
            gridp.addRecord(new Object[] { i, "r" + i });
        assertEquals(11, conf.getRecords_max());
        // 11 records make 2 pages, and the pages text is filled with 1, 11, 11 and 2.
        assertEquals(2, conf.getPages());
        assertEquals(ru("paginator.pages", 1, 11, 11, 2), label(gridp));

        gridp.delRecord(0);
        gridp.delRecords(new int[] { 0, 1 });
        // One deletion plus two leave 8 records on a single page, so the single-page text with 8
        // and 1 is shown.
        assertEquals(8, conf.getRecords_max());
        assertEquals(1, conf.getPages());
        assertEquals(ru("paginator.page", 8, 1), label(gridp));
    }

    @Test
    public void addRecordsShowsThePageTheCallerLoaded() {
        Gridp gridp = newGridp(NONE);
        PaginatorConfig conf = gridp.getPaginatorConfig();
        // The caller sets total, page count and current page before handing over that page's rows.
        conf.setRecords_max(25);
        conf.setPages(3);
        conf.setPage(2);
        Object[][] rows = new Object[10][];
        for (int i = 0; i < rows.length; i++)
            rows[i] = new Object[] { 11 + i, "r" };
        // addRecords shows the 10 rows and leaves the config as set, so page 2 of 3 is labelled
        // with 11, 20, 25 and 3.
        gridp.addRecords(rows);
        assertEquals(10, gridp.getTable().getRowCount());
        assertEquals(ru("paginator.pages", 11, 20, 25, 3), label(gridp));
    }

    @Test
    public void gridWithoutColumnsTakesItsModelLater() {
        // Without classes or captions the grid has no columns until setModel supplies them.
        Gridp gridp = new Gridp(NONE);
        gridp.setModel(new Class<?>[] { Integer.class, String.class }, new String[] { "Id", "Name" });
        gridp.addRecords(new Object[][] { { 1, "a" }, { 2, "b" } });
        assertEquals(2, gridp.getTable().getRowCount());
        assertEquals("b", gridp.getTable().getValueAt(1, 1));
        gridp.addRecord(new Object[] { 3, "c" });
        // The two rows from addRecords do not count toward the total; only the one addRecord does,
        // giving 1.
        assertEquals(1, gridp.getPaginatorConfig().getRecords_max());
    }

    @Test
    public void captionsServeAsNamesWhenNoNamesAreGiven() {
        Properties props = new Properties();
        props.setProperty("Name", "Имя");
        // With no separate names array the captions double as names, so the key Name matches the
        // second column.
        Gridp gridp = new Gridp(NONE, new Class<?>[] { Integer.class, String.class }, new String[] { "Id", "Name" });
        gridp.setLocale(props);
        assertEquals("Имя", gridp.getTable().getColumnName(1));

        Gridp later = new Gridp(NONE);
        // setModel likewise uses its captions as names.
        later.setModel(new Class<?>[] { String.class }, new String[] { "Name" });
        later.setLocale(props);
        assertEquals("Имя", later.getTable().getColumnName(0));
    }

    @Test
    public void columnsAlignReachesTheRenderer() {
        Gridp gridp = newGridp(NONE);
        gridp.addRecord(new Object[] { 1, "a" });
        // The array gives an alignment for the first column only.
        gridp.setColumnsAlign(new Integer[] { SwingConstants.CENTER });
        JTable table = gridp.getTable();
        JLabel cell = (JLabel) table.prepareRenderer(table.getCellRenderer(0, 0), 0, 0);
        assertEquals(SwingConstants.CENTER, cell.getHorizontalAlignment());
    }
}
