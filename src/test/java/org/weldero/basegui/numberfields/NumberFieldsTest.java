/*
 * Checks what the numeric text fields let into their documents and what getValue returns.
 */
package org.weldero.basegui.numberfields;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.swing.JTextField;
import javax.swing.text.BadLocationException;

import org.junit.Test;

public class NumberFieldsTest {

  /**
   * Inserts through the document, as typing does, so the field's filtering applies; returns the
   * text afterwards.
   */
  private String type(JTextField field, int offset, String str) throws BadLocationException {
    field.getDocument().insertString(offset, str, null);
    return field.getText();
  }

  @Test
  public void integerFieldTakesDigitsAndALeadingMinus() throws Exception {
    IntegerField field = new IntegerField();
    assertEquals(Integer.valueOf(0), field.getValue());
    assertEquals("12", type(field, 0, "12"));
    assertEquals("12", type(field, 2, "a"));
    assertEquals("12", type(field, 2, "."));
    // A minus is refused anywhere but offset 0, and letters and points are refused in an integer
    // field.
    assertEquals("12", type(field, 1, "-"));
    assertEquals("-12", type(field, 0, "-"));
    assertEquals(Integer.valueOf(-12), field.getValue());

    // With negatives turned off, even a leading minus is refused.
    field.setText("");
    field.setNegativeAccepted(false);
    assertEquals("", type(field, 0, "-"));
  }

  @Test
  public void decimalFieldsTakeOnePoint() throws Exception {
    FloatField floatField = new FloatField();
    // An empty decimal field yields null, while a new IntegerField yields 0.
    assertNull(floatField.getValue());
    assertEquals("1.5", type(floatField, 0, "1.5"));
    // A second point is refused.
    assertEquals("1.5", type(floatField, 3, "."));
    assertEquals(Float.valueOf(1.5f), floatField.getValue());

    DoubleField doubleField = new DoubleField();
    assertNull(doubleField.getValue());
    assertEquals("2.5", type(doubleField, 0, "2.5"));
    assertEquals("2.5", type(doubleField, 3, "."));
    assertEquals(Double.valueOf(2.5), doubleField.getValue());
  }
}
