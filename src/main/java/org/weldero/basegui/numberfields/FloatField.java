/*
 * A text field for Float values whose document filters every insertion. It lets in only digits,
 * one dot and, when negatives are on, a minus at the start. createDefaultModel installs that
 * document with negatives on, setNegativeAccepted toggles them, and getValue and setValue move
 * between the text and a Float.
 */
package org.weldero.basegui.numberfields;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * text field expandedclas for accepted values types: Float
 * 
 */
public class FloatField extends JTextField {

  private static final long serialVersionUID = 1L;

  public Float getValue() {
    String text = getText();
    // Returns null for empty text. Float.parseFloat throws NumberFormatException for text the
    // filter passes that is not a number, such as "." or "-" alone.
    if (text != null && text.length() != 0) {
    return Float.parseFloat(text);  
    }
    return null;
  }

  public void setValue(Float value) {
    if(value!=null){
      setText(String.valueOf(value));  
    }else{
      setText("");
    }
    
  }
  /**
   * The cast needs the document made by createDefaultModel; a document swapped in with setDocument
   * throws ClassCastException here.
   */
  public void setNegativeAccepted(boolean negativeaccepted) {
    ((FloatDocument) getDocument()).setNegativeAccepted(negativeaccepted);
  }

  @Override
  protected Document createDefaultModel() {
    FloatDocument fd = new FloatDocument();
    fd.setNegativeAccepted(true);
    return fd;
  }

  static class FloatDocument extends PlainDocument {

    private static final long serialVersionUID = 1L;
    public static final String CHARS = "0123456789.";
    protected String acceptedChars = null;
    protected boolean negativeAccepted = false;

    public FloatDocument() {
      this(CHARS);
    }

    public FloatDocument(String acceptedchars) {
      this.acceptedChars = acceptedchars;
    }

    public void setNegativeAccepted(boolean negativeaccepted) {
      // Only the exact default sets change: "0123456789." gains "-" when negatives turn on, and
      // "0123456789.-" loses it when they turn off. Any other set of accepted characters ignores
      // the call.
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

      // If any character is outside acceptedChars, nothing is inserted; a paste of "2e5" is
      // dropped in full.
      for (int i = 0; i < str.length(); i++) {
        if (this.acceptedChars.indexOf(String.valueOf(str.charAt(i))) == -1) {
          return;
        }
      }

      if (this.acceptedChars.equals(CHARS) || (this.acceptedChars.equals(CHARS + "-") && this.negativeAccepted)) {
        // A dot in the new text is refused once the document already holds one, so "3.1" cannot
        // become "3.1.".
        if (str.indexOf(".") != -1 && getText(0, getLength()).indexOf(".") != -1) {
          return;
        }
      }

      // "-" passes only as the leading character at offset 0; typing it after a digit does
      // nothing.
      if (this.negativeAccepted && str.indexOf("-") != -1 && (str.indexOf("-") != 0 || offset != 0)) {
        return;
      }

      super.insertString(offset, str, attr);
    }
  }
}
