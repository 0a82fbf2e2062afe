/*
 * Tests Final under Robolectric with start value 500: the built screen, adding amounts,
 * environments and dispatch, the error alert, the Companion channel and argument type checks. call
 * builds a ModuleMethod on the screen's frame from a raw selector and applies it through applyN,
 * so tests reach frame procedures by number. view reads the layout's children by index, and submit
 * types into Amount and clicks the Submit view.
 */
package com.elmelix.H_Cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.appinventor.components.runtime.EventDispatcher;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FinalTest
{
  /**
   * Each test gets a fresh screen built through onCreate, so $define and Initialize have run and
   * the total starts at 500.
   */
  private final Final screen = Robolectric.buildActivity(Final.class, new Intent().putExtra("APP_INVENTOR_START", "500")).setup().get();
  
  private Object call(int selector, Object... args) throws Throwable
  {
    // args.length is passed as the argument count; the frame's match decides whether the selector
    // accepts it.
    return new ModuleMethod(screen.frame, selector, null, args.length).applyN(args);
  }
  
  private TextView view(int index)
  {
    return (TextView) ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(index);
  }
  
  private void submit(String amount)
  {
    screen.Amount.Text(amount);
    view(2).performClick();
  }
  
  @Test
  public void startsWithItsComponentsAndTheStartValueAsTotal() throws Throwable
  {
    assertSame(screen, Final.Final);
    assertEquals("Final", screen.getTitle());
    String[] texts = {"Amount", "", "Submit", "Total", "500"};
    for (int i = 0; i < texts.length; i++)
      assertEquals(texts[i], view(i).getText().toString());
    assertEquals("Amount", view(1).getHint());
    // Selector 4 looks a name up in the form environment, where both components and the screen are
    // bound.
    assertSame(screen.Submit, call(4, Symbol.valueOf("Submit")));
    assertSame(screen, call(4, Symbol.valueOf("Final")));
  }
  
  @Test
  public void amountsAddUpAndAnEmptyFieldChangesNothing()
  {
    // These add up to 500 + 100 + 12.75 = 612.75, and each success clears the field.
    submit("100");
    submit("12.75");
    assertEquals("612.75", screen.Total.Text());
    assertEquals("", screen.Amount.Text());
    // An empty amount is not a number, so the toast shows and the total stays.
    submit("");
    assertEquals("Enter an amount", ShadowToast.getTextOfLatestToast());
    assertEquals("612.75", screen.Total.Text());
  }
  
  @Test
  public void environmentsAndHandlers() throws Throwable
  {
    Symbol name = Symbol.valueOf("Nothing");
    // An unbound name reads as FALSE through selectors 6 and 4, and selector 4 with a second
    // argument returns that default.
    assertEquals(Boolean.FALSE, call(6, name));
    assertEquals(Boolean.FALSE, call(4, name));
    assertEquals("default", call(4, name, "default"));
    // Selector 15 returns the handler bound as Submit$Click, whose selector is 40.
    assertEquals(40, ((ModuleMethod) call(15, "Submit", "Click")).selector);
    // Selector 7 sets the total to 1, so adding 2 later gives 3.
    call(7, Final.g$total, BigDecimal.ONE);
    EventDispatcher.registerEventForDelegation(screen, "Nothing", "Click");
    // Nothing is unbound, so dispatch returns FALSE and drops that registration.
    assertEquals(Boolean.FALSE, call(14, screen.Submit, "Nothing", "Click", new Object[0]));
    call(3, name, screen.Submit);
    call(3, Symbol.valueOf("Nothing$Click"), call(15, "Submit", "Click"));
    assertEquals(Boolean.TRUE, call(6, name));
    submit("2");
    assertEquals("3", screen.Total.Text());
  }
  
  @Test
  public void errorsReachTheAlertAndTheCompanion() throws Throwable
  {
    call(13, new IllegalStateException("boom"));
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Runtime Error", shadowOf(alert).getTitle());
    assertEquals("boom", shadowOf(alert).getMessage());
    alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    // The dialog queues its button work on the main looper; idling runs it before isFinishing is
    // read.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());
    // Selector 12 forwards to RetValManager, which logs under its own tag.
    call(12, "lost");
    assertEquals("lost", ShadowLog.getLogsForTag("RetValManager").get(0).msg);
  }
  
  @Test
  public void aWrongArgumentTypeIsAWrongType()
  {
    // A 3 as the third argument fails the frame's type check, which is reported by argument
    // number.
    WrongType wrongType = assertThrows(WrongType.class, () -> call(14, screen.Submit, "Submit", 3, new Object[0]));
    assertTrue(wrongType.getMessage().contains("#3"));
  }
}
