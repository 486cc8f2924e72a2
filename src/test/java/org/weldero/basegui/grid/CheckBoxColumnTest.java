/*
 * Checks Grid.addCheckBoxEditor: a click flips the Boolean cell, and getCheckedRows lists the rows
 * whose cell is true, in row order. It also checks that a column made editable later keeps its
 * edits, and that a second Boolean column or a non-Boolean one gets no editor.
 */
package org.weldero.basegui.grid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JCheckBox;
import javax.swing.JTable;

import org.junit.Test;

public class CheckBoxColumnTest {

	private Grid newGrid() {
		Grid grid = new Grid(new Class<?>[] { Integer.class, String.class, Boolean.class, Boolean.class },
				new String[] { "id", "name", "done", "paid" });
		// Only row 2 starts with done set, so the checked rows begin as {2}.
		grid.addRecords(new Object[][] { { 1, "a", false, false }, { 2, "b", false, false }, { 3, "c", true, false } });
		return grid;
	}

	/**
	 * editCellAt succeeds only on an editable cell; doClick on the editor's JCheckBox then toggles
	 * the value as a user click would.
	 */
	private void click(JTable table, int row, int column) {
		assertTrue(table.editCellAt(row, column));
		((JCheckBox) table.getEditorComponent()).doClick();
	}

	@Test
	public void clickFlipsTheCellAndCheckedRowsFollow() {
		Grid grid = newGrid();
		JTable table = grid.getTable();
		grid.addCheckBoxEditor(2);
		assertArrayEquals(new int[] { 2 }, grid.getCheckedRows());

		click(table, 0, 2);
		assertEquals(Boolean.TRUE, table.getValueAt(0, 2));
		assertArrayEquals(new int[] { 0, 2 }, grid.getCheckedRows());

		// Unticking row 2 removes it, leaving only row 0.
		click(table, 2, 2);
		assertEquals(Boolean.FALSE, table.getValueAt(2, 2));
		assertArrayEquals(new int[] { 0 }, grid.getCheckedRows());
	}

	@Test
	public void firstColumnCheckBoxAndOtherEditableColumnsKeepTheirEdits() {
		Grid grid = new Grid(new Class<?>[] { Boolean.class, Integer.class, String.class, String.class },
				new String[] { "done", "id", "name", "note" });
		grid.addRecords(new Object[][] { { false, 1, "a", "" } });
		JTable table = grid.getTable();
		grid.addCheckBoxEditor(0);
		click(table, 0, 0);
		assertEquals(Boolean.TRUE, table.getValueAt(0, 0));

		((GridModel) table.getModel()).setColumnEditable(3);
		table.setValueAt("kept", 0, 3);
		assertEquals("kept", table.getValueAt(0, 3));
	}

	@Test
	public void onlyTheFirstBooleanColumnGetsAnEditor() {
		Grid grid = newGrid();
		grid.addCheckBoxEditor(2);
		grid.addCheckBoxEditor(3);
		// Column 3 is Boolean too, yet the second call gives it no editor.
		assertFalse(grid.getTable().isCellEditable(0, 3));

		Grid other = newGrid();
		other.addCheckBoxEditor(1);
		// Column 1 holds Strings, so no editor is made and no row counts as checked.
		assertFalse(other.getTable().isCellEditable(0, 1));
		assertArrayEquals(new int[0], other.getCheckedRows());
	}
}
