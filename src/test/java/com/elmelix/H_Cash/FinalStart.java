/*
 * Launches Final through Robolectric with a launcher Intent and prints the title, then each view's
 * text with its hint in brackets when there is one.
 */
package com.elmelix.H_Cash;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches Final as Android launches the app, with -Dstart= as the start value that an
 * opening screen would hand on, and prints the screen's title and each view's text in order.
 */
@RunWith(RobolectricTestRunner.class)
public class FinalStart
{
  @Test
  public void start()
  {
    Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    // Without -Dstart no extra is added, so getStartValue gives "" and the total keeps its initial
    // value.
    if (System.getProperty("start") != null)
      intent.putExtra("APP_INVENTOR_START", System.getProperty("start"));
    Final screen = Robolectric.buildActivity(Final.class, intent).setup().get();
    System.out.println(screen.getTitle());
    // The content frame's first child is the form's vertical layout, whose children are the
    // components in creation order.
    ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    for (int i = 0; i < layout.getChildCount(); i++) {
      // Labels, the EditText and the Button are all TextViews, so the cast holds for every child.
      TextView view = (TextView) layout.getChildAt(i);
      System.out.println(view.getText() + (view.getHint() == null ? "" : "[" + view.getHint() + "]"));
    }
  }
}
