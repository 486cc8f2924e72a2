/*
 * Draws Boolean table cells as one centered checkbox reused for every cell. The class extends
 * AbstractCellEditor, and getCellEditorValue hands back the value kept by the latest rendering
 * call.
 */
package org.weldero.basegui.renderers;

import java.awt.Color;
import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.table.TableCellRenderer;

public class BooleanRenderer extends AbstractCellEditor implements TableCellRenderer {
  private static final long serialVersionUID = 1L;

  protected final Color COLOR_BG_selected = new Color(0xdc, 0xe4, 0xec);
  protected final Color COLOR_NUMBER_negative = new Color(255, 0, 0);
  protected final Color COLOR_foreground = new Color(0x33, 0x33, 0x33);
  protected final Border BORDER_selected = new LineBorder(new Color(0x8e, 0xa9, 0xcc));

  /**
   * Overwritten on each render call and null until the first one.
   */
  Boolean bool;

  private final JCheckBox checkBox = new JCheckBox();

  public BooleanRenderer() {
    checkBox.setHorizontalAlignment(SwingConstants.CENTER);
    checkBox.setBorder(BORDER_selected);
    checkBox.setOpaque(true);
  }

  @Override
  public Object getCellEditorValue() {
    return this.bool;
  }

  @Override
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
      int row, int column) {
    // Any value that is not a Boolean throws ClassCastException here; null shows an unchecked box.
    bool = (Boolean) value;
    checkBox.setSelected(bool != null && bool);
    // Reset first because the same checkbox serves each cell; otherwise a selected cell's color
    // would carry over to the cells drawn after it.
    checkBox.setBackground(Color.white);
    if (isSelected) {
      checkBox.setBackground(COLOR_BG_selected);
    }
    // The border set in the constructor stays in place and is drawn only for the focused cell.
    checkBox.setBorderPainted(hasFocus);

    return checkBox;
  }
}
