/*
 * Checks the per-type cell renderers through a Grid with one column each for Integer, Float,
 * Double, String, Date, Time, Timestamp and Boolean. It covers the text and alignment drawn, the
 * empty text for nulls, the selection marks, that each instance keeps the pattern it was built
 * with, and that setColumnsAlign overrides the default alignment.
 */
package org.weldero.basegui.renderers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;

import org.junit.Test;
import org.weldero.basegui.grid.Grid;

public class RenderersTest {

  private final Class<?>[] CLASSES = { Integer.class, Float.class, Double.class, String.class, Date.class,
      Time.class, Timestamp.class, Boolean.class };

  private Grid newGrid() {
    Grid grid = new Grid(CLASSES, new String[] { "i", "f", "d", "s", "date", "time", "ts", "b" });
    // Boolean cells are drawn by a BooleanRenderer set here explicitly.
    grid.setDefaultRenderer(Boolean.class, new BooleanRenderer());
    // Row 0 has a value in every column; row 1 is null except for a Date carrying a time of day.
    // Calendar months count from 0, so month 2 prints as 03.
    grid.addRecords(new Object[][] {
        { 12, 1.5f, 2.25, "abc", new GregorianCalendar(2024, 2, 5).getTime(), Time.valueOf("00:00:00"),
            Timestamp.valueOf("2024-03-05 10:20:30.123"), Boolean.TRUE },
        { null, null, null, null, new GregorianCalendar(2024, 2, 5, 10, 20, 30).getTime(), null, null, null } });
    return grid;
  }

  private Component draw(Grid grid, int row, int column) {
    JTable table = grid.getTable();
    return table.prepareRenderer(table.getCellRenderer(row, column), row, column);
  }

  private JLabel label(Grid grid, int row, int column) {
    return (JLabel) draw(grid, row, column);
  }

  @Test
  public void eachRendererDrawsItsValue() {
    Grid grid = newGrid();
    // Numbers are drawn with a trailing space and aligned right, strings left, dates and times
    // centred.
    String[] texts = { "12 ", "1.5 ", "2.25 ", "abc", "2024-03-05", "00:00:00", "2024-03-05 10:20:30.123" };
    int[] aligns = { SwingConstants.RIGHT, SwingConstants.RIGHT, SwingConstants.RIGHT, SwingConstants.LEFT,
        SwingConstants.CENTER, SwingConstants.CENTER, SwingConstants.CENTER };
    for (int col = 0; col < texts.length; col++) {
      assertEquals(texts[col], label(grid, 0, col).getText());
      assertEquals(aligns[col], label(grid, 0, col).getHorizontalAlignment());
      // Column 4 is skipped because row 1 holds a Date there, not null.
      if (col != 4) {
        assertEquals("", label(grid, 1, col).getText());
      }
    }
    // The default Date pattern includes the time of day.
    assertEquals("2024-03-05 10:20:30", label(grid, 1, 4).getText());
    assertTrue(((JCheckBox) draw(grid, 0, 7)).isSelected());
    assertFalse(((JCheckBox) draw(grid, 1, 7)).isSelected());
  }

  @Test
  public void selectedAndFocusedCellsAreMarked() {
    Grid grid = newGrid();
    JTable table = grid.getTable();
    IntegerRenderer renderer = new IntegerRenderer();
    // Selected and focused at once: the label takes the selection colour and the selected border.
    renderer.getTableCellRendererComponent(table, 12, true, true, 0, 0);
    assertEquals(renderer.COLOR_selectionBackground, renderer.getBackground());
    assertSame(renderer.BORDER_selected, renderer.getBorder());

    BooleanRenderer bool = new BooleanRenderer();
    // The check box renderer marks selection with its own background and a painted border.
    JCheckBox box = (JCheckBox) bool.getTableCellRendererComponent(table, true, true, true, 0, 7);
    assertEquals(bool.COLOR_BG_selected, box.getBackground());
    assertTrue(box.isBorderPainted());
  }

  @Test
  public void eachRendererKeepsItsOwnFormat() {
    JTable table = newGrid().getTable();
    Date date = new GregorianCalendar(2024, 2, 5, 10, 20, 30).getTime();
    DateRenderer dates = new DateRenderer();
    // Building another renderer with a different pattern must not alter the first one's format;
    // the same holds for Time and Timestamp below.
    new DateRenderer("dd.MM.yyyy");
    assertEquals("2024-03-05 10:20:30",
        ((JLabel) dates.getTableCellRendererComponent(table, date, false, false, 0, 4)).getText());
    TimeRenderer times = new TimeRenderer();
    new TimeRenderer("HH:mm");
    assertEquals("10:20:30",
        ((JLabel) times.getTableCellRendererComponent(table, date, false, false, 0, 5)).getText());
    TimestampRenderer stamps = new TimestampRenderer();
    new TimestampRenderer("yyyy");
    // A plain Date passed to the Timestamp renderer prints zero milliseconds.
    assertEquals("2024-03-05 10:20:30.000",
        ((JLabel) stamps.getTableCellRendererComponent(table, date, false, false, 0, 6)).getText());
  }

  @Test
  public void columnsAlignOverridesTheDefault() {
    Grid grid = newGrid();
    // Two alignments cover columns 0 and 1; column 2 keeps its default right alignment.
    grid.setColumnsAlign(new Integer[] { SwingConstants.LEFT, SwingConstants.CENTER });
    assertEquals(SwingConstants.LEFT, label(grid, 0, 0).getHorizontalAlignment());
    assertEquals(SwingConstants.CENTER, label(grid, 0, 1).getHorizontalAlignment());
    assertEquals(SwingConstants.RIGHT, label(grid, 0, 2).getHorizontalAlignment());
  }
}
