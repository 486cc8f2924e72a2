/*
 * Draws any table cell value as text, left-aligned unless getAlignment says otherwise. The same
 * component serves every cell, so each call resets the background, border and text left by the
 * previous cell.
 */
package org.weldero.basegui.renderers;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.table.TableCellRenderer;

public class StringRenderer extends BaseRenderer implements TableCellRenderer {
  private static final long serialVersionUID = 1L;

  @Override
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
      int row, int column) {
    setFont(table.getFont());
    setOpaque(true);
    setBackground(Color.white);

    if (isSelected) {
      setBackground(COLOR_selectionBackground);
    }
    if (hasFocus) {
      setBorder(BORDER_selected);
    } else {
      // A zero-width border clears the focus border that a previously focused cell left on this
      // shared component.
      setBorder(new LineBorder(null, 0));
    }
    if (value != null) {
      setForeground(COLOR_foreground);
    }

    setHorizontalAlignment(getAlignment(table, column, SwingConstants.LEFT));

    // Null shows EMPTY rather than the text "null" that String.valueOf would give.
    if (value == null) {
      setText(EMPTY);
    } else {
      setText(String.valueOf(value));
    }

    return this;
  }
}
