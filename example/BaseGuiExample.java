/*
 * Builds a demo window with four panels laid out two by two: an editable table with a button that
 * prints its checked rows, a paginated table fed one page at a time from rows held in memory, a
 * tree built from id and parent-id records whose callback prints a node's name, and integer and
 * double input fields. Pages owns the paginated data. The Gridp it drives is assigned after Pages
 * is constructed, because Gridp's constructor takes the paginator itself, so selectFirst may only
 * run once that field is set.
 */
import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Arrays;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.weldero.basegui.grid.Grid;
import org.weldero.basegui.gridp.Gridp;
import org.weldero.basegui.gridp.IPaginator;
import org.weldero.basegui.gridp.PaginatorConfig;
import org.weldero.basegui.numberfields.DoubleField;
import org.weldero.basegui.numberfields.IntegerField;
import org.weldero.basegui.tree.Tree;
import org.weldero.basegui.tree.TreeRecord;

public class BaseGuiExample {

	public static void main(String[] args) {
		// Swing components are meant to be created on the event dispatch thread, so the window is
		// built there rather than on the main thread.
		SwingUtilities.invokeLater(BaseGuiExample::open);
	}

	private static void open() {
		Grid grid = new Grid(new Class<?>[] { Integer.class, String.class, Boolean.class, Double.class, Date.class },
				new String[] { "Id", "Name", "Done", "Sum", "Date" });
		grid.addRecords(new Object[][] {
				{ 1, "Bolts", false, 12.5, new Date() },
				{ 2, "Nuts", true, 7.25, new Date() },
				{ 3, "Washers", false, 3.0, new Date() } });
		// Column 2 is the Boolean Done column.
		grid.addCheckBoxEditor(2);
		JButton checked = new JButton("Checked rows");
		checked.addActionListener(e -> System.out.println(Arrays.toString(grid.getCheckedRows())));
		JPanel gridPanel = new JPanel(new BorderLayout());
		gridPanel.add(grid, BorderLayout.CENTER);
		gridPanel.add(checked, BorderLayout.SOUTH);

		Pages pages = new Pages();
		pages.gridp = new Gridp(pages, new Class<?>[] { Integer.class, String.class },
				new String[] { "id", "name" }, new String[] { "Id", "Name" });
		pages.selectFirst();

		Tree tree = new Tree(node -> System.out.println(node.getName()));
		tree.loadData(Arrays.asList(new TreeRecord(1, 0, "Store"), new TreeRecord(2, 1, "Hardware"),
				new TreeRecord(3, 2, "Bolts"), new TreeRecord(4, 1, "Tools")));

		JPanel fields = new JPanel(new GridLayout(4, 1));
		fields.add(new JLabel("Integer"));
		fields.add(new IntegerField());
		fields.add(new JLabel("Double"));
		fields.add(new DoubleField());
		JPanel fieldsPanel = new JPanel(new BorderLayout());
		fieldsPanel.add(fields, BorderLayout.NORTH);

		JFrame frame = new JFrame("basegui");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setLayout(new GridLayout(2, 2));
		frame.add(gridPanel);
		frame.add(pages.gridp);
		frame.add(tree.asWidget());
		frame.add(fieldsPanel);
		frame.setSize(900, 600);
		frame.setVisible(true);
	}

	// pages through 25 rows held in memory, 10 a page
	static class Pages implements IPaginator {
		private static final int PAGE_records = 10;
		private final Object[][] rows = new Object[25][];
		/**
		 * Ceiling division: 25 rows at 10 a page gives (25 + 9) / 10 = 3 pages.
		 */
		private final int count = (rows.length + PAGE_records - 1) / PAGE_records;
		private Gridp gridp;
		private int page;

		Pages() {
			for (int i = 0; i < rows.length; i++) {
				rows[i] = new Object[] { i + 1, "Row " + (i + 1) };
			}
		}

		private void show(int number) {
			// Clamps to 1..count, so selectPrev on page 1 asks for 0 and stays on 1, and
			// selectNext on page 3 asks for 4 and stays on 3.
			page = Math.max(1, Math.min(number, count));
			PaginatorConfig conf = gridp.getPaginatorConfig();
			conf.setPage(page);
			// Page 3 starts at row 20 and its end is capped at 25, so it holds only the last 5
			// rows.
			int from = (page - 1) * PAGE_records;
			gridp.addRecords(Arrays.copyOfRange(rows, from, Math.min(rows.length, from + PAGE_records)));
		}

		public void selectFirst() {
			// The totals are set before the first page is shown.
			PaginatorConfig conf = gridp.getPaginatorConfig();
			conf.setRecords_max(rows.length);
			conf.setPages(count);
			show(1);
		}

		public void selectPrev() {
			show(page - 1);
		}

		public void selectNext() {
			show(page + 1);
		}

		public void selectLast() {
			show(count);
		}

		public void selectPage(int number) {
			show(number);
		}
	}
}
