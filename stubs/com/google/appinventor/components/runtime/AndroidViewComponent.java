/*
 * Puts a TextView into the form's layout and sets its properties directly.
 */
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

/**
 * Stand-in for App Inventor's visible component: a text view in its form, with the designer
 * properties that the screen sets.
 */
public abstract class AndroidViewComponent implements Component
{
  protected final TextView view;
  
  protected AndroidViewComponent(Form container, TextView view)
  {
    this.view = view;
    container.layout.addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
  }
  
  public String Text()
  {
    return view.getText().toString();
  }
  
  public void Text(String text)
  {
    view.setText(text);
  }
  
  public void FontSize(float size)
  {
    view.setTextSize(size);
  }
  
  public void FontBold(boolean bold)
  {
    view.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
  }
  
  public void TextColor(int argb)
  {
    view.setTextColor(argb);
  }
  
  public void BackgroundColor(int argb)
  {
    view.setBackgroundColor(argb);
  }
  
  /** 0 left, 1 centre, 2 right. */
  public void TextAlignment(int alignment)
  {
    view.setGravity(new int[] {Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT}[alignment]);
  }
  
  /** -1 automatic, -2 fill parent, else pixels. */
  public void Width(int width)
  {
    // Percent widths, -1000 and below in App Inventor, are not handled here.
    view.getLayoutParams().width = width == -1 ? LayoutParams.WRAP_CONTENT : width == -2 ? LayoutParams.MATCH_PARENT : width;
    view.requestLayout();
  }
}
