/*
 * Checks Grid's record operations, caption localisation and the renderer chosen for String
 * columns, reading every result back through the JTable.
 */
package org.weldero.basegui.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Properties;

import javax.swing.JTable;

import org.junit.Test;
import org.weldero.basegui.renderers.StringRenderer;

public class GridTest {

	private Grid newGrid() {
		return new Grid(new Class<?>[] { Integer.class, String.class },
				new String[] { "id", "name" }, new String[] { "Id", "Name" });
	}

	/**
	 * Joins the name column of every row, so the row order can be checked as one string.
	 */
	private String names(JTable table) {
		StringBuilder sb = new StringBuilder();
		for (int row = 0; row < table.getRowCount(); row++) {
			sb.append(table.getValueAt(row, 1));
		}
		return sb.toString();
	}

	@Test
	public void recordsAreAddedUpdatedAndDeleted() {
		Grid grid = newGrid();
		JTable table = grid.getTable();
		grid.addRecords(new Object[][] { { 1, "a" }, { 2, "b" } });
		grid.addRecord(new Object[] { 3, "c" });
		// The index form inserts before row 1, giving a, d, b, c.
		grid.addRecord(1, new Object[] { 4, "d" });
		assertEquals("adbc", names(table));

		// updateRecord replaces the whole of row 2, id included.
		grid.updateRecord(2, new Object[] { 5, "e" });
		assertEquals(5, table.getValueAt(2, 0));
		assertEquals("adec", names(table));

		grid.delRecord(0);
		assertEquals("dec", names(table));
		// Both indexes refer to rows before this call: from d, e, c, rows 0 and 2 go and e
		// remains.
		grid.delRecords(new int[] { 0, 2 });
		assertEquals("e", names(table));
	}

	@Test
	public void localeReplacesOnlyTheCaptionsItHolds() {
		Grid grid = newGrid();
		Properties props = new Properties();
		props.setProperty("name", "Имя");
		// The properties hold only the key name, so the Id caption stays as it was.
		grid.setLocale(props);
		assertEquals("Id", grid.getTable().getColumnName(0));
		assertEquals("Имя", grid.getTable().getColumnName(1));

		// A grid built from a model alone has no captions, so its column name itself is the key
		// looked up.
		Grid fromModel = new Grid(new GridModel(new Class<?>[] { String.class }, new String[] { "name" }));
		fromModel.setLocale(props);
		assertEquals("Имя", fromModel.getTable().getColumnName(0));
	}

	@Test
	public void stringColumnIsDrawnByStringRenderer() {
		Grid grid = newGrid();
		grid.addRecord(new Object[] { 1, "a" });
		assertTrue(grid.getTable().getCellRenderer(0, 1) instanceof StringRenderer);
	}
}
