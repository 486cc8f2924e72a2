package org.jdatepicker;

import java.awt.event.ActionListener;

import org.jdatepicker.model.DateModel;

public interface JDateComponent {
	
	public DateModel<?> getModel();

	public void addActionListener(ActionListener listener);
	
	public void removeActionListener(ActionListener listener);
}
