/*
 * Taps fire Click events.
 */
package com.google.appinventor.components.runtime;

/** Stand-in for App Inventor's Button: a click fires its Click event. */
public class Button extends AndroidViewComponent
{
  public Button(Form container)
  {
    super(container, new android.widget.Button(container));
    view.setOnClickListener(clicked -> EventDispatcher.dispatchEvent(this, "Click"));
  }
}
