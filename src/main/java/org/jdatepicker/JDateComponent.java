/*
 * Defines a date component contract that exposes its model and manages action listener
 * registration.
 */
package org.jdatepicker;

import java.awt.event.ActionListener;

public interface JDateComponent {
	
	public DateModel<?> getModel();

	public void addActionListener(ActionListener listener);
	
	public void removeActionListener(ActionListener listener);
}
