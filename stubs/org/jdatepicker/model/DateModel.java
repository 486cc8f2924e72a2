// Stand-in for JDatePicker's date model (org.jdatepicker.model.DateModel),
// which no package served here holds under this name.
package org.jdatepicker.model;

public interface DateModel<T> {
}
