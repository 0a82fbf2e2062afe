/*
 * An EditText component with hint and numeric-input settings.
 */
package com.google.appinventor.components.runtime;

import android.text.InputType;
import android.widget.EditText;

/** Stand-in for App Inventor's TextBox: a field that the user types into. */
public class TextBox extends AndroidViewComponent
{
  public TextBox(Form container)
  {
    super(container, new EditText(container));
  }
  
  public void Hint(String hint)
  {
    view.setHint(hint);
  }
  
  public void NumbersOnly(boolean numbersOnly)
  {
    view.setInputType(numbersOnly ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_TEXT);
  }
}
