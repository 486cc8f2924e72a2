/*
 * Toolbar placed below the grid, with first, previous, next and last buttons around an editable
 * page number, followed by a label telling which records are shown. Clicks and Enter in the page
 * field go to the IPaginator callback; this class never changes the current page itself. What it
 * shows comes from the PaginatorConfig passed to setConfig. The label texts are format templates
 * loaded from a resource bundle for the current locale, which is Russian by default.
 */
package org.weldero.basegui.gridp;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JToolBar;

import org.weldero.basegui.numberfields.IntegerField;

public class Paginator extends JToolBar {

    private static final long serialVersionUID = 1L;

    private IPaginator callback = null;
    private IntegerField page = null;
    private JLabel lblRecords = null;
    private PaginatorConfig pageconf = null;
    
    /**
     * Index in ITEMS whose null entry is replaced by the page field; the other indices match the
     * switch cases in listener.
     */
    private final int PAGE_IDX = 2;
    /**
     * Each row holds a button name and its icon resource path; the name lets listener map a click
     * back to its index.
     */
    private final String[][] ITEMS = {
            { "first", "images/first.png" },
            { "prev",  "images/prev.png" },
            { null,    null },
            { "next",  "images/next.png" },
            { "last",  "images/last.png" }
    };

    private ResourceBundle resources  = null;
    private final String RESOURCES = "properties/paginator";

    /**
     * Prefix that renders the label text as HTML in normal weight.
     */
    private final String HTML_records = "<html><span style=\"font-weight:normal;\">";
    private String TEMPL_empty = null;
    private String TEMPL_page = null;
    private String TEMPL_pages = null;
    private final String EMPTY = "";
    private final String LOCALE_ru = "ru";
    /**
     * Text of a spacer label placed between the buttons and the record label.
     */
    private final String HTML_space = "<html>";
    
    private final String TEMPL_empty_key = "paginator.empty";
    private final String TEMPL_page_key = "paginator.page";
    private final String TEMPL_pages_key = "paginator.pages";

    public Paginator(IPaginator callback) {
        this.callback = callback;

        setBackground(new Color(240, 240, 240));
        setMargin(new Insets(-1, 0, -1, 0));
        // Loads the text templates now. The label stays unchanged until a config exists, because
        // setText returns early without one.
        setLocale(new Locale(LOCALE_ru));
        
        setBorderPainted(true);
        setRollover(true);
        setFloatable(false);

        for (int i=0; i<ITEMS.length; i++) {
            if (i != PAGE_IDX)
                add(createButton(i));
            else {
                page = new IntegerField();
                // A fixed 40 by 20 size keeps the field from stretching across the toolbar.
                Dimension dim = new Dimension(40, 20);
                page.setSize(dim);
                page.setMaximumSize(dim);
                page.setPreferredSize(dim);
                page.setHorizontalAlignment(JTextField.CENTER);
                add(page);

                page.addKeyListener(new KeyListener() {
                    public void keyPressed(KeyEvent kevent) {
                        if (kevent.getKeyCode() == KeyEvent.VK_ENTER) {
                            // Text that does not parse leaves num at 0, which fails the range
                            // check below, so nothing happens. A valid number from 1 to pages goes
                            // to the callback, and neither the field nor the config is changed
                            // here.
                            int num = 0;
                            try {
                                num = Integer.valueOf(page.getText().trim());
                            } catch (Exception e) {}

                            if (pageconf != null && num >= 1 && num <= pageconf.getPages())
                                callback.selectPage(num);
                        }
                    }
                    public void keyReleased(KeyEvent kevent) {}
                    public void keyTyped(KeyEvent kevent) {}
                });  
            }
        }
        
        lblRecords = new JLabel(EMPTY);
        add(new JLabel(HTML_space));
        add(lblRecords);
    }

    private ImageIcon getImage(String name) {
        ImageIcon image = null;
        try {
            // Resources are found through the class loader, so paths are relative to the classpath
            // root. Any failure is printed and null is returned, which leaves the button without
            // an icon.
            image = new ImageIcon( getClass().getClassLoader().getResource(name) );
        } catch (Exception e) {
        	System.err.println(e.getMessage());
        }
        return(image);
    }

    private JButton createButton(int idx) {
        JButton button = new JButton();
        button.addActionListener(listener);
        button.setName(ITEMS[idx][0]);
        button.setIcon(getImage(ITEMS[idx][1]));
        button.setBorderPainted(false);
        button.setSize(12, 12);
        return button;
    }

    public void setLocale(Locale locale) {
        // getBundle throws MissingResourceException when no bundle is found, and getString does
        // the same for a missing key.
        resources = ResourceBundle.getBundle(RESOURCES, locale);
        if (resources != null) {
            TEMPL_empty = resources.getString(TEMPL_empty_key);
            TEMPL_page = resources.getString(TEMPL_page_key);
            TEMPL_pages = resources.getString(TEMPL_pages_key);
            setText();
        }
    }

    public void setConfig(PaginatorConfig pageconf) {
        this.pageconf = pageconf;
        // Page 0 means there are no records, so the field is blanked and disabled.
        if (pageconf.getPage() > 0) {
        	page.setText( String.valueOf( pageconf.getPage() ) );
        	page.setEnabled(true);
        } else {
        	page.setText(EMPTY);
        	page.setEnabled(false);
        }
        setText();
    }

    public PaginatorConfig getConfig() {
        return pageconf;
    }
    
    public void setText() {
        // There is nothing to show before setConfig, and lblRecords is still null while the
        // constructor's setLocale call runs.
        if (pageconf == null || lblRecords == null) return;

        String comment = EMPTY;
        // Three cases: no records gives the empty text, one page gives the total and page count,
        // and several pages give the shown range. For example, page 3 at 10 per page with 4 rows
        // held and 24 in total gives start = 2*10+1 = 21 and end = 21+4-1 = 24. If the page is 0
        // or no rows are held, the label shows only the prefix.
        if (pageconf.getRecords_max() == 0)
            comment = TEMPL_empty;
        else if (pageconf.getPages() == 1)
            comment = String.format(TEMPL_page, pageconf.getRecords_max(), pageconf.getPages());
        else
            if (pageconf.getPage() > 0 && pageconf.getRecordsCount() > 0) {
                int start = (pageconf.getPage()-1)*pageconf.getPage_records() + 1;
                int end = start + pageconf.getRecordsCount() - 1;
                comment = String.format(TEMPL_pages, start, end, pageconf.getRecords_max(), pageconf.getPages());
            }
        lblRecords.setText(HTML_records + comment);
    }

    ActionListener listener = new ActionListener() {
        public void actionPerformed(ActionEvent event) {
            JButton button = (JButton) event.getSource();
            int idx = -1;
            for (int i=0; i<ITEMS.length; i++) {
                // Names match case-insensitively, and the null entry at PAGE_IDX is skipped.
                if (ITEMS[i][0] != null && ITEMS[i][0].equalsIgnoreCase( button.getName() )) {
                    idx = i;
                    break;
                }
            }
            if (idx == -1) return;

            if (callback != null && pageconf != null)
	            switch (idx) {
	                case 0: 
	                    if (pageconf.getPage() > 1) callback.selectFirst();
	                    break;
	                case 1:
	                    callback.selectPrev();
	                    break;
	                case 3:
	                    callback.selectNext();
	                    break;
	                case 4:
	                    if (pageconf.getPage() < pageconf.getPages()) callback.selectLast();
	                    break;
	            }
        }
    };

}
