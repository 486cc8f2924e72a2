/*
 * Shows timestamp values in table cells through a SimpleDateFormat, "yyyy-MM-dd HH:mm:ss.SSS" by
 * default, centered unless the grid model sets the column's alignment. Text ending in "00:00:00"
 * is cut to its first ten characters, and null gives an empty cell.
 */
package org.weldero.basegui.renderers;

import java.awt.Color;
import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.table.TableCellRenderer;

public class TimestampRenderer extends BaseRenderer implements TableCellRenderer {
  private static final long serialVersionUID = 1L;

  public SimpleDateFormat sdf = null;

  public TimestampRenderer() {
    this("yyyy-MM-dd HH:mm:ss.SSS");
  }

  public TimestampRenderer(String format) {
    sdf = new SimpleDateFormat(format);
  }

  @Override
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
      int row, int column) {
    setFont(table.getFont());
    // Because the one label draws every cell, the background, foreground and border are reset here
    // on each call.
    setBackground(Color.white);
    setOpaque(true);

    if (isSelected) {
      setBackground(COLOR_selectionBackground);
    }

    if (value != null) {
      setForeground(COLOR_foreground);
    }

    if (hasFocus) {
      setBorder(BORDER_selected);
    } else {
      setBorder(new LineBorder(null, 0));
    }

    setHorizontalAlignment(getAlignment(table, column, SwingConstants.CENTER));

    String text = EMPTY;
    if (value != null) {
      // Accepts java.util.Date and its subclasses, such as java.sql.Timestamp; other types throw
      // ClassCastException.
      text = sdf.format((Date) value);
      // midnight: show only the date part
      if (text.endsWith("00:00:00")) {
        // With a format such as "yyyy-MM-dd HH:mm:ss", a midnight value keeps only "yyyy-MM-dd";
        // substring needs at least 10 characters of text.
        text = text.substring(0, 10).trim();
      }
    }
    setText(text);

    return this;
  }
}
