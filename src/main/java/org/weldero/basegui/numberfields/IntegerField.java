/*
 * A text field for whole numbers whose document lets only digits and, when allowed, a leading
 * minus sign into the text, dropping any insertion that breaks this. createDefaultModel installs
 * the document with negatives on, and setNegativeAccepted toggles them. Two pairs of accessors
 * convert the text: getInt and setInt with int, getValue and setValue with Integer.
 */
package org.weldero.basegui.numberfields;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * text field expandedclas for accepted values types: Integer 
 * 
 */
public class IntegerField extends JTextField {

  private static final long serialVersionUID = 1L;

  public IntegerField() {
  }

  public IntegerField(int columns) {
    super(columns);
  }

  public int getInt() {
    String text = getText();
    // Empty text gives 0, the same as a typed zero. Text the filter passes can still make
    // Integer.parseInt throw NumberFormatException, such as "-" alone or "3000000000", which
    // exceeds the int range.
    if (text != null && text.length() != 0) {
      return Integer.parseInt(text);
    }
    return 0;
  }

  public void setInt(int value) {
    setText(String.valueOf(value));
  }

  public Integer getValue() {
    String text = getText();
    // Like getInt, returns 0 rather than null for empty text.
    if (text != null && text.length() != 0) {
      return Integer.parseInt(text);
    }
    return 0;
  }

  public void setValue(Integer value) {
    setText(String.valueOf(value));
  }

  /**
   * The cast holds only for the IntegerDocument from createDefaultModel; another document set
   * later throws ClassCastException.
   */
  public void setNegativeAccepted(boolean negativeaccepted) {
    ((IntegerDocument) getDocument()).setNegativeAccepted(negativeaccepted);
  }

  @Override
  protected Document createDefaultModel() {
    IntegerDocument id = new IntegerDocument();
    id.setNegativeAccepted(true);
    return id;
  }

  static class IntegerDocument extends PlainDocument {

    private static final long serialVersionUID = 1L;

    public static final String CHARS = "0123456789";
    protected String acceptedChars = null;
    protected boolean negativeAccepted = false;

    public IntegerDocument() {
      this(CHARS);
    }

    public IntegerDocument(String acceptedchars) {
      this.acceptedChars = acceptedchars;
    }

    public void setNegativeAccepted(boolean negativeaccepted) {
      // Toggles only between "0123456789" and "0123456789-"; a document built with any other set
      // ignores the call.
      if (!this.negativeAccepted && this.acceptedChars.equals(CHARS)) {
        this.negativeAccepted = negativeaccepted;
        if (negativeaccepted) {
          this.acceptedChars = this.acceptedChars + "-";
        }
      } else if (this.negativeAccepted && this.acceptedChars.equals(CHARS + "-")) {
        this.negativeAccepted = negativeaccepted;
        if (!negativeaccepted) {
          this.acceptedChars = CHARS;
        }
      }
    }

    @Override
    public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {

      if (str == null) {
        return;
      }

      // The dot is not accepted, so pasting "1.5" inserts nothing at all.
      for (int i = 0; i < str.length(); i++) {
        if (this.acceptedChars.indexOf(String.valueOf(str.charAt(i))) == -1) {
          return;
        }
      }

      // A minus is kept only as the first character of text inserted at offset 0, so "-7" typed
      // from the start works, but "7-" does not.
      if (this.negativeAccepted && str.indexOf("-") != -1 && (str.indexOf("-") != 0 || offset != 0)) {
        return;
      }

      super.insertString(offset, str, attr);
    }
  }
}
