/*
 * Runs a screen that keeps a running cash total: each Submit click adds the typed amount to a
 * BigDecimal global and shows the sum. run queues handlers, events, components, a global and
 * property thunks as ModuleMethods on frame, each keyed by a selector. $define then builds them in
 * a fixed order: bind the screen, register events, create components by reflection, compute
 * globals, run form thunks, run component thunks. Events come back through dispatchEvent, which
 * finds the handler named "component$event" in formEnvironment. State lives in formEnvironment
 * (handlers, components, the screen) and globalVarEnvironment (the total).
 */
package com.elmelix.H_Cash;

import android.app.AlertDialog;
import android.graphics.Color;
import android.util.Log;
import android.widget.Toast;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.TextBox;
import com.google.appinventor.components.runtime.util.RetValManager;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Final screen: keeps a running cash total that each submitted amount adds to.
 */
public class Final extends Form
{
  /**
   * This is the key of the running total in globalVarEnvironment; Symbol.valueOf interns, so every
   * lookup by this name finds the same key.
   */
  static final Symbol g$total = Symbol.valueOf("g$total");
  /**
   * This holds the screen that $define last set up. The static lambdas reach the components only
   * through it, so calling one before $define runs gives a NullPointerException.
   */
  public static Final Final;
  /**
   * Every ModuleMethod made here is applied through this frame by its selector number.
   */
  public final Final$frame frame = new Final$frame();
  public Label AmountLabel;
  public TextBox Amount;
  public Button Submit;
  public Label TotalLabel;
  public Label Total;
  /**
   * This maps names to handlers, components and the screen itself; an unbound name looks up as
   * Boolean.FALSE.
   */
  final Map<Symbol, Object> formEnvironment = new HashMap<>();
  final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
  /**
   * These are {component name, event name} pairs, registered with EventDispatcher by $define.
   */
  final List<Object[]> eventsToRegister = new ArrayList<>();
  /**
   * These are {container name, class simple name, field name, init thunk} rows, created in list
   * order.
   */
  final List<Object[]> componentsToCreate = new ArrayList<>();
  /**
   * These are {name, value thunk} rows, evaluated only after all components exist.
   */
  final List<Object[]> globalVarsToCreate = new ArrayList<>();
  /**
   * These thunks run once after the globals and before the component init thunks.
   */
  final List<Object> formDoAfterCreation = new ArrayList<>();
  
  {
    // An instance initializer links the frame to this screen before onCreate calls $define.
    frame.$main = this;
  }
  
  /**
   * The module body: binds the handlers and lists the events, globals, components and thunks that
   * $define then puts in place.
   */
  public void run()
  {
    // Each row holds component, event, selector on frame and argument count. ErrorOccurred takes
    // four arguments (component, function name, error number, message); the others take none.
    Object[][] handlers = {{"Final", "ErrorOccurred", 22, 4}, {"Final", "Initialize", 23, 0}, {"Submit", "Click", 40, 0}};
    for (Object[] handler : handlers) {
      // Handlers are bound as "component$event", the name that lookupHandler builds, e.g.
      // Submit$Click.
      String name = handler[0] + "$" + handler[1];
      addToFormEnvironment(Symbol.valueOf(name), new ModuleMethod(frame, (Integer) handler[2], name, (Integer) handler[3]));
      addToEvents(handler[0], handler[1]);
    }
    // The total is not computed here: the selector-18 thunk runs in $define, once the components
    // exist.
    addToGlobalVars(g$total, new ModuleMethod(frame, 18, null, 0));
    // This array holds field name and class simple name pairs: index 2i is the name and 2i+1 the
    // type, so i = 2 gives Submit and Button. This order fixes the order in which the views are
    // created.
    String[] components = {"AmountLabel", "Label", "Amount", "TextBox", "Submit", "Button", "TotalLabel", "Label", "Total", "Label"};
    // Every component's container is the screen named Final, and their init thunks take selectors
    // 24 to 28.
    for (int i = 0; i < 5; i++)
      addToComponents("Final", components[2 * i + 1], components[2 * i], new ModuleMethod(frame, 24 + i, null, 0));
    // The remaining selectors become form-wide thunks. The loop skips 22, 23 and 40 (handlers) and
    // 24 to 28 (component thunks), leaving 19–21, 29–39 and 41–54, which is 28 thunks in all.
    for (int selector = 19; selector <= 54; selector++)
      if (selector < 22 || selector > 28 && selector != 40)
        addToFormDoAfterCreation(new ModuleMethod(frame, selector, null, 0));
  }
  
  public void $define()
  {
    // If run throws, its lists stay partly filled; the exception is reported and $define goes on
    // with whatever was queued.
    try {
      run();
    } catch (Exception exception) {
      logAndProcess(exception);
    }
    // The static Final must be set before any thunk runs, since the lambdas reach the screen only
    // through it.
    Final = this;
    // Binding the screen's own name lets the component loop find the container "Final". Unbound,
    // the lookup would give Boolean.FALSE, which the Form constructor cannot take.
    addToFormEnvironment(Symbol.valueOf("Final"), this);
    // One failure anywhere below stops every later step, and logAndProcess shows the alert.
    try {
      for (Object[] event : eventsToRegister)
        EventDispatcher.registerEventForDelegation(this, (String) event[0], (String) event[1]);
      // This entry is appended after g$total, so it is evaluated second.
      addToGlobalVars(Symbol.valueOf("*the-null-value*"), new ModuleMethod(frame, 16, null, 0));
      for (Object[] component : componentsToCreate) {
        Object container = lookupInFormEnvironment(Symbol.valueOf((String) component[0]));
        // The runtime class is found from its simple name and built with its one-Form constructor.
        Object object = Class.forName("com.google.appinventor.components.runtime." + component[1]).getConstructor(Form.class).newInstance(container);
        // getField sees only public fields, so each component field must be public and named
        // exactly as in the list.
        getClass().getField((String) component[2]).set(this, object);
        addToFormEnvironment(Symbol.valueOf((String) component[2]), object);
      }
      // Each global thunk's result is stored under its symbol; the thunks run after components and
      // event registrations.
      for (Object[] global : globalVarsToCreate)
        addToGlobalVarEnvironment((Symbol) global[0], ((ModuleMethod) global[1]).apply0());
      for (Object thunk : formDoAfterCreation)
        ((ModuleMethod) thunk).apply0();
      for (Object[] component : componentsToCreate)
        ((ModuleMethod) component[3]).apply0();
    } catch (Throwable exception) {
      logAndProcess(exception);
    }
  }
  
  /**
   * This routes an event registered under registeredName. An unbound name is unregistered so later
   * dispatches skip it, and a bound name that is not this component gives false. Otherwise the
   * handler registeredName$eventName gets args, and true means it returned; a throwing handler is
   * reported by alert and gives false.
   */
  public boolean dispatchEvent(Component component, String registeredName, String eventName, Object[] args)
  {
    Symbol registered = Symbol.valueOf(registeredName);
    if (!isBoundInFormEnvironment(registered)) {
      EventDispatcher.unregisterEventForDelegation(this, registeredName, eventName);
      return false;
    }
    // This is an identity check: only the object bound under this name may fire its events here.
    if (lookupInFormEnvironment(registered) != component)
      return false;
    try {
      ((ModuleMethod) lookupHandler(registeredName, eventName)).applyN(args);
      return true;
    } catch (Throwable exception) {
      logAndProcess(exception);
      return false;
    }
  }
  
  public Object lookupHandler(Object component, Object event)
  {
    // For example, ("Submit", "Click") looks up Submit$Click.
    return lookupInFormEnvironment(Symbol.valueOf(component + "$" + event));
  }
  
  public void addToFormEnvironment(Symbol name, Object object)
  {
    androidLogForm("Adding " + name + " to the form environment with value " + object);
    formEnvironment.put(name, object);
  }
  
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    // A name bound to null gives null, not defaultValue.
    return formEnvironment.getOrDefault(name, defaultValue);
  }
  
  public Object lookupInFormEnvironment(Symbol name)
  {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }
  
  public boolean isBoundInFormEnvironment(Symbol name)
  {
    // This is true even when the bound value is null or Boolean.FALSE.
    return formEnvironment.containsKey(name);
  }
  
  public void addToGlobalVarEnvironment(Symbol name, Object object)
  {
    androidLogForm("Adding " + name + " to the global var environment with value " + object);
    // A put replaces any earlier value, which is how Submit$Click updates the total.
    globalVarEnvironment.put(name, object);
  }
  
  public void addToEvents(Object component, Object event)
  {
    eventsToRegister.add(new Object[] {component, event});
  }
  
  public void addToComponents(Object container, Object type, Object name, Object initThunk)
  {
    componentsToCreate.add(new Object[] {container, type, name, initThunk});
  }
  
  public void addToGlobalVars(Object name, Object valueThunk)
  {
    globalVarsToCreate.add(new Object[] {name, valueThunk});
  }
  
  public void addToFormDoAfterCreation(Object thunk)
  {
    formDoAfterCreation.add(thunk);
  }
  
  public void androidLogForm(Object message)
  {
    Log.i("YAIL", String.valueOf(message));
  }
  
  void logAndProcess(Throwable exception)
  {
    androidLogForm(exception);
    processException(exception);
  }
  
  /** The runtime error alert: its button ends the screen. */
  public void processException(Object exception)
  {
    // exception must be a Throwable or the cast throws. The neutral button closes this screen
    // through finish.
    new AlertDialog.Builder(this).setTitle("Runtime Error").setMessage(((Throwable) exception).getMessage())
        .setNeutralButton("End Application", (dialog, which) -> finish()).show();
  }
  
  public void sendError(Object error)
  {
    RetValManager.sendError(String.valueOf(error));
  }
  
  public Object Final$Initialize()
  {
    // A start value, when present, replaces the total's initial value: start "500" makes the total
    // 500. A start that is not a number throws NumberFormatException here, which dispatchEvent
    // catches and shows as the alert.
    if (!getStartValue().equals(""))
      addToGlobalVarEnvironment(g$total, new BigDecimal(getStartValue()));
    // toPlainString never uses exponent notation, so a start of "1E+3" shows as "1000".
    Total.Text(((BigDecimal) globalVarEnvironment.get(g$total)).toPlainString());
    return Values.empty;
  }
  
  public Object Submit$Click()
  {
    BigDecimal total;
    try {
      // The sum keeps the larger scale: 500 + 100 = 600, then 600 + 12.75 = 612.75. An empty or
      // non-numeric field throws NumberFormatException.
      total = ((BigDecimal) globalVarEnvironment.get(g$total)).add(new BigDecimal(Amount.Text()));
    } catch (NumberFormatException exception) {
      // This fires this screen's ErrorOccurred, which toasts "Enter an amount"; the total and the
      // field stay as they were.
      dispatchErrorOccurredEvent(Submit, "Click", 0, "Enter an amount");
      return Values.empty;
    }
    // The field is cleared only when the sum succeeded.
    addToGlobalVarEnvironment(g$total, total);
    Total.Text(total.toPlainString());
    Amount.Text("");
    return Values.empty;
  }
  
  public Object Final$ErrorOccurred(Object component, Object functionName, Object errorNumber, Object message)
  {
    // Only the message is shown, as a short toast.
    Toast.makeText(this, String.valueOf(message), Toast.LENGTH_SHORT).show();
    return Values.empty;
  }
  
  static Object lambda2() { return null; }
  /**
   * This returns zero as a BigDecimal, the type that both handlers cast g$total to.
   */
  static Object lambda3() { return BigDecimal.ZERO; }
  /**
   * These static thunks act on the screen held in Final, so they work only after $define has set
   * it.
   */
  static Object lambda4() { Final.Title("Final"); return Values.empty; }
  /**
   * 3 is centre in Form's AlignHorizontal mapping.
   */
  static Object lambda5() { Final.AlignHorizontal(3); return Values.empty; }
  static Object lambda6() { Final.BackgroundColor(Color.WHITE); return Values.empty; }
  static Object lambda7() { Final.AmountLabel.Text("Amount"); return Values.empty; }
  static Object lambda8() { Final.Amount.Hint("Amount"); return Values.empty; }
  static Object lambda9() { Final.Submit.Text("Submit"); return Values.empty; }
  static Object lambda10() { Final.TotalLabel.Text("Total"); return Values.empty; }
  static Object lambda11() { Final.Total.Text("0"); return Values.empty; }
  static Object lambda12() { Final.AmountLabel.FontSize(18); return Values.empty; }
  static Object lambda13() { Final.AmountLabel.FontBold(true); return Values.empty; }
  static Object lambda14() { Final.AmountLabel.TextColor(Color.DKGRAY); return Values.empty; }
  /**
   * -2 is fill parent in the Width mapping.
   */
  static Object lambda15() { Final.AmountLabel.Width(-2); return Values.empty; }
  /**
   * This limits typing to decimal numbers; an empty field still reaches Submit$Click.
   */
  static Object lambda16() { Final.Amount.NumbersOnly(true); return Values.empty; }
  static Object lambda17() { Final.Amount.FontSize(18); return Values.empty; }
  static Object lambda18() { Final.Amount.Width(-2); return Values.empty; }
  static Object lambda19() { Final.Amount.BackgroundColor(0xFFEEEEEE); return Values.empty; }
  static Object lambda20() { Final.Amount.TextColor(Color.BLACK); return Values.empty; }
  /**
   * 1 is centre in the TextAlignment mapping.
   */
  static Object lambda21() { Final.Amount.TextAlignment(1); return Values.empty; }
  static Object lambda22() { Final.Submit.FontSize(18); return Values.empty; }
  static Object lambda23() { Final.Submit.FontBold(true); return Values.empty; }
  static Object lambda24() { Final.Submit.BackgroundColor(0xFF2E7D32); return Values.empty; }
  static Object lambda25() { Final.Submit.TextColor(Color.WHITE); return Values.empty; }
  static Object lambda26() { Final.Submit.Width(-2); return Values.empty; }
  static Object lambda27() { Final.TotalLabel.FontSize(18); return Values.empty; }
  static Object lambda28() { Final.TotalLabel.FontBold(true); return Values.empty; }
  static Object lambda29() { Final.TotalLabel.TextColor(Color.DKGRAY); return Values.empty; }
  static Object lambda30() { Final.TotalLabel.Width(-2); return Values.empty; }
  static Object lambda31() { Final.Total.FontSize(24); return Values.empty; }
  static Object lambda32() { Final.Total.FontBold(true); return Values.empty; }
  static Object lambda33() { Final.Total.TextColor(0xFF2E7D32); return Values.empty; }
  static Object lambda34() { Final.Total.Width(-2); return Values.empty; }
  static Object lambda35() { Final.Total.TextAlignment(1); return Values.empty; }
  static Object lambda36() { Final.Total.BackgroundColor(0xFFEEEEEE); return Values.empty; }
}
