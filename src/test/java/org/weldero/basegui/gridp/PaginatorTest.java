/*
 * Drives Paginator directly: the four navigation buttons and Enter in the page field reach the
 * IPaginator callback only for moves that stay within the pages. Gridp's setLocale switches the
 * label between bundles.
 */
package org.weldero.basegui.gridp;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Locale;

import javax.swing.JButton;

import org.junit.Test;
import org.weldero.basegui.numberfields.IntegerField;

public class PaginatorTest {

    /**
     * Records each callback call in order, one word per call followed by a space.
     */
    private final StringBuilder calls = new StringBuilder();

    private final IPaginator callback = new IPaginator() {
        public void selectFirst() { calls.append("first "); }
        public void selectPrev() { calls.append("prev "); }
        public void selectNext() { calls.append("next "); }
        public void selectLast() { calls.append("last "); }
        public void selectPage(int page) { calls.append("page" + page + " "); }
    };

    private Paginator newPaginator(int page) {
        Paginator paginator = new Paginator(callback);
        // 25 records over 3 pages, with the current page as given.
        paginator.setConfig(new PaginatorConfig(25, 3, page, 10));
        return paginator;
    }

    /**
     * Buttons are found by component name and clicked programmatically.
     */
    private void click(Paginator paginator, String name) {
        for (Component c : paginator.getComponents())
            if (c instanceof JButton && name.equals(c.getName()))
                ((JButton) c).doClick();
    }

    /**
     * Types text into the IntegerField and hands a VK_ENTER press straight to each of its key
     * listeners, with no event queue involved.
     */
    private void enter(Paginator paginator, String text) {
        for (Component c : paginator.getComponents())
            if (c instanceof IntegerField) {
                ((IntegerField) c).setText(text);
                KeyEvent ev = new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n');
                for (KeyListener l : c.getKeyListeners())
                    l.keyPressed(ev);
            }
    }

    @Test
    public void buttonsCallTheCallbackWithinThePages() {
        Paginator middle = newPaginator(2);
        for (String name : new String[] { "first", "prev", "next", "last" })
            click(middle, name);
        assertEquals("first prev next last ", calls.toString());

        calls.setLength(0);
        click(newPaginator(1), "first");
        // Page 1 has no earlier page and page 3 no later one, so these clicks call nothing.
        click(newPaginator(3), "last");
        assertEquals("", calls.toString());
    }

    @Test
    public void enterSelectsAPageInRangeOnly() {
        Paginator paginator = newPaginator(1);
        enter(paginator, "2");
        enter(paginator, "0");
        // 0 and 4 lie outside pages 1 to 3, so only the entry 2 reaches selectPage.
        enter(paginator, "4");
        assertEquals("page2 ", calls.toString());
    }

    @Test
    public void localeSwitchesTheLabel() {
        Gridp gridp = GridpTest.newGridp(callback);
        gridp.setLocale(Locale.ENGLISH);
        // The English label equals the root bundle's text.
        assertEquals(GridpTest.text(Locale.ROOT, "paginator.empty"), GridpTest.label(gridp));
        gridp.setLocale(new Locale("ru"));
        assertEquals(GridpTest.text(new Locale("ru"), "paginator.empty"), GridpTest.label(gridp));
    }
}
