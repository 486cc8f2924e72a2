package org.weldero.basegui.grid;

import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

public class BooleanListener implements TableModelListener {

	private int column;
	private Grid grid;
	
	public BooleanListener(Grid grid, int column) {
		this.grid = grid;
		this.column = column;
	}

	// Flips the stored Boolean of the watched column whenever one of its cells is updated
	public void tableChanged(TableModelEvent ev) {
		// Header events have a negative first row, and column-wide events never equal a real
		// index, so only single-cell updates in the watched column toggle.
		if (ev.getColumn() == column && ev.getFirstRow() >= 0) {
			int col = ev.getColumn();
			int row = ev.getFirstRow();
			GridModel gm = (GridModel) grid.getTable().getModel();
			Boolean bool = (Boolean) gm.getValueAt(row, col);
			bool = !bool;
			Vector<Vector<Object>> v = gm.getTableData();
			// Writes straight into the row vector so no further update event fires.
			v.get(row).set(col, bool);
		}
	}
}
