/*
 * A vertical LinearLayout activity whose onCreate builds the screen through $define, then fires
 * Initialize.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * Stand-in for App Inventor's Form, the Activity that a screen extends: a vertical arrangement of
 * its components, built by the screen's $define, then the screen's Initialize event.
 */
public abstract class Form extends Activity implements Component
{
  LinearLayout layout;
  
  public void onCreate(Bundle icicle)
  {
    super.onCreate(icicle);
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    $define();
    EventDispatcher.dispatchEvent(this, "Initialize");
  }
  
  public abstract void $define();
  
  public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
  
  public void Title(String title)
  {
    setTitle(title);
  }
  
  /** 1 left, 2 right, 3 centre. */
  public void AlignHorizontal(int alignment)
  {
    layout.setGravity(new int[] {Gravity.NO_GRAVITY, Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL}[alignment]);
  }
  
  public void BackgroundColor(int argb)
  {
    layout.setBackgroundColor(argb);
  }
  
  /** The text that the opening screen put in the Intent, "" when there is none. */
  public String getStartValue()
  {
    String value = getIntent().getStringExtra("APP_INVENTOR_START");
    return value == null ? "" : value;
  }
  
  public void dispatchErrorOccurredEvent(Component component, String functionName, int errorNumber, String message)
  {
    EventDispatcher.dispatchEvent(this, "ErrorOccurred", component, functionName, errorNumber, message);
  }
}
