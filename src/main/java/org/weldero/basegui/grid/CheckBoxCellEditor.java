/*
 * Check-box cell editor for a grid's Boolean column: the two-argument constructor marks the column
 * editable in the model, installs itself as that column's editor and centres the box.
 */
package org.weldero.basegui.grid;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;

public class CheckBoxCellEditor extends DefaultCellEditor  {
    
	private static final long serialVersionUID = 1L;

	public CheckBoxCellEditor() {
        super(new JCheckBox());
    }

    public CheckBoxCellEditor(Grid grid, int column) {
        this();
        GridModel gm = (GridModel) grid.getTable().getModel();
        gm.setColumnEditable(column);
        grid.getTable().getColumnModel().getColumn(column).setCellEditor(this);
        ((JCheckBox)getComponent()).setHorizontalAlignment(JCheckBox.CENTER);
    }
}
