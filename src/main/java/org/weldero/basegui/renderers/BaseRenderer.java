/*
 * Base label for table cell renderers; subclasses return this same label for each cell after
 * setting its text and look. The constructor reads the table colors from the UIManager look and
 * feel once, so a later look-and-feel change does not reach a renderer already built. getAlignment
 * lets a grid model set each column's alignment.
 */
package org.weldero.basegui.renderers;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.table.TableModel;

import org.weldero.basegui.grid.GridModel;
import org.weldero.basegui.gridp.GridpModel;

public class BaseRenderer extends JLabel {
  private static final long serialVersionUID = 1L;
  protected final String EMPTY = "";
  protected final String SPACE = " ";
  protected Color COLOR_selectionBackground = null;
  protected Color COLOR_selectionForeground = null;
  protected Color COLOR_foreground = null;
  protected Color COLOR_background = null;

  protected final Color COLOR_NUMBER_negative = new Color(255, 0, 0);
  protected final Color COLOR_lightgray = new Color(0xe8, 0xe8, 0xe8);
  protected final Border BORDER_selected = new LineBorder(new Color(0x8e, 0xa9, 0xcc));

  protected BaseRenderer() {
    // UIManager.getColor returns null for a key the current look and feel lacks, so any of these
    // four fields may be null.
    COLOR_background = UIManager.getColor("Table.background");
    COLOR_foreground = UIManager.getColor("Table.foreground");
    COLOR_selectionForeground = UIManager.getColor("Table.selectionForeground");
    COLOR_selectionBackground = UIManager.getColor("Table.selectionBackground");
  }

  // the alignment set for the column in the table's model, else the renderer's own
  protected int getAlignment(JTable table, int column, int alignment) {
    Integer[] align = null;
    TableModel model = table.getModel();
    if (model instanceof GridModel) {
      align = ((GridModel) model).getColumnsAlign();
    } else if (model instanceof GridpModel) {
      align = ((GridpModel) model).getColumnsAlign();
    }
    // The table reports view columns, which move when columns are reordered, while the alignments
    // are indexed by model column.
    int col = table.convertColumnIndexToModel(column);
    // Model columns past the end of the array fall back to the default: with three alignments,
    // model column 4 gets the renderer's own alignment.
    if (align != null && col < align.length) {
      return align[col];
    }
    return alignment;
  }
}
