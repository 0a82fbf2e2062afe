/*
 * Routes Kawa procedure calls for the Final screen to Java code by the integer selector that each
 * ModuleMethod carries. Each matchN method checks the argument types for a selector, stores the
 * arguments in the CallContext and sets pc to the argument count. The applyN method with the same
 * count casts the arguments and calls either a static Final.lambdaN or a method on the screen held
 * in $main. Selectors not handled here fall through to ModuleBody. Void targets are reported as
 * Values.empty and boolean results as Boolean objects.
 */
package com.elmelix.H_Cash;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Dispatches Kawa module method calls of the Final screen by their selector.
 */
public class Final$frame extends ModuleBody
{
  /**
   * Screen instance that the non-static cases call into. It must be set before selectors 40, 23 or
   * 17 are applied, or before any one- to four-argument selector handled here, or those calls
   * throw NullPointerException. The Final.lambdaN cases are static and do not use it.
   */
  Final $main;
  
  /**
   * Runs a zero-argument procedure. Most selectors from 16 to 54 call a static Final.lambdaN. Only
   * 17, 23 and 40 go through $main. The lambda number does not follow the selector: for example 19
   * calls lambda5 and 20 calls lambda4, so read each case rather than working out one number from
   * the other.
   */
  public Object apply0(ModuleMethod method) throws Throwable
  {
    switch (method.selector) {
    // Any selector not listed here, including those used only by the one-, two- and four-argument
    // methods, is passed to ModuleBody to handle.
    default: 
      return super.apply0(method);
    case 54: 
      return Final.lambda36();
    case 53: 
      return Final.lambda35();
    case 52: 
      return Final.lambda34();
    case 51: 
      return Final.lambda33();
    case 50: 
      return Final.lambda32();
    case 49: 
      return Final.lambda31();
    case 48: 
      return Final.lambda30();
    case 47: 
      return Final.lambda29();
    case 46: 
      return Final.lambda28();
    case 45: 
      return Final.lambda27();
    case 44: 
      return Final.lambda26();
    case 43: 
      return Final.lambda25();
    case 42: 
      return Final.lambda24();
    case 41: 
      return Final.lambda23();
    // Submit$Click's result is returned as is, unlike $define below, whose call is followed by an
    // explicit empty result.
    case 40: 
      return this.$main.Submit$Click();
    case 39: 
      return Final.lambda22();
    case 38: 
      return Final.lambda21();
    case 37: 
      return Final.lambda20();
    case 36: 
      return Final.lambda19();
    case 35: 
      return Final.lambda18();
    case 34: 
      return Final.lambda17();
    case 33: 
      return Final.lambda16();
    case 32: 
      return Final.lambda15();
    case 31: 
      return Final.lambda14();
    case 30: 
      return Final.lambda13();
    case 29: 
      return Final.lambda12();
    case 28: 
      return Final.lambda11();
    case 27: 
      return Final.lambda10();
    case 26: 
      return Final.lambda9();
    case 25: 
      return Final.lambda8();
    case 24: 
      return Final.lambda7();
    case 23: 
      return this.$main.Final$Initialize();
    case 21: 
      return Final.lambda6();
    case 20: 
      return Final.lambda4();
    case 19: 
      return Final.lambda5();
    case 18: 
      return Final.lambda3();
    case 17: 
      // $define yields nothing usable, so Values.empty is returned as the call's result, as with
      // every void target in this class.
      this.$main.$define();
      return Values.empty;
    case 16: 
      return Final.lambda2();
    }
  }
  
  /**
   * Handles one-argument selectors. Where the target needs a Symbol or Bundle, the argument is
   * cast first. A ClassCastException is rethrown as WrongType, naming the Scheme procedure and
   * argument position 1, so the error reports the procedure name rather than a bare Java cast
   * failure. A null argument passes these casts and reaches the target.
   */
  public Object apply1(ModuleMethod method, Object arg) throws Throwable
  {
    switch (method.selector) {
    default: 
      return super.apply1(method, arg);
    case 13: 
      // processException gets the argument uncast here, although match1 accepts only a Throwable
      // for this selector.
      this.$main.processException(arg);
      return Values.empty;
    case 12: 
      this.$main.sendError(arg);
      return Values.empty;
    case 11: 
      this.$main.addToFormDoAfterCreation(arg);
      return Values.empty;
    case 6: 
    {
      Symbol symbol;
      try {
        symbol = (Symbol)arg;
      } catch (ClassCastException e) {
        throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
      }
      // The primitive boolean becomes one of the shared Boolean constants because the dispatch
      // result must be an Object.
      return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
    }
    case 4: 
    {
      Symbol symbol;
      try {
        symbol = (Symbol)arg;
      } catch (ClassCastException e) {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg);
      }
      // Selector 4 is also handled by apply2, which passes a second argument to
      // lookupInFormEnvironment, so the argument count decides which overload runs.
      return this.$main.lookupInFormEnvironment(symbol);
    }
    case 2: 
      this.$main.androidLogForm(arg);
      return Values.empty;
    case 1: 
    {
      Bundle bundle;
      try {
        bundle = (Bundle)arg;
      } catch (ClassCastException e) {
        throw new WrongType(e, "onCreate", 1, arg);
      }
      this.$main.onCreate(bundle);
      return Values.empty;
    }
    }
  }
  
  /**
   * Handles two-argument selectors. Only the first argument is ever type-checked, and only for
   * selectors 3, 4 and 7, whose targets take a Symbol. The second argument always goes through
   * uncast.
   */
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable
  {
    switch (method.selector) {
    default: 
      return super.apply2(method, arg1, arg2);
    case 8: 
      this.$main.addToEvents(arg1, arg2);
      return Values.empty;
    case 7: 
    {
      Symbol symbol;
      try {
        symbol = (Symbol)arg1;
      } catch (ClassCastException e) {
        throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
      }
      this.$main.addToGlobalVarEnvironment(symbol, arg2);
      return Values.empty;
    }
    case 15: 
      // lookupHandler's result is returned directly. Selector 4 is the only other two-argument
      // case here that yields a value rather than Values.empty.
      return this.$main.lookupHandler(arg1, arg2);
    case 10: 
      this.$main.addToGlobalVars(arg1, arg2);
      return Values.empty;
    case 4: 
    {
      Symbol symbol;
      try {
        symbol = (Symbol)arg1;
      } catch (ClassCastException e) {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
      }
      return this.$main.lookupInFormEnvironment(symbol, arg2);
    }
    case 3: 
    {
      Symbol symbol;
      try {
        symbol = (Symbol)arg1;
      } catch (ClassCastException e) {
        throw new WrongType(e, "add-to-form-environment", 1, arg1);
      }
      this.$main.addToFormEnvironment(symbol, arg2);
      return Values.empty;
    }
    }
  }
  
  /**
   * Handles four-argument selectors 9, 14 and 22. Only 14 checks types. It casts each argument in
   * order, so the first bad one raises WrongType with its position, from 1 to 4, and any later
   * argument is not examined.
   */
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable
  {
    switch (method.selector) {
    default: 
      return super.apply4(method, arg1, arg2, arg3, arg4);
    case 22: 
      // ErrorOccurred receives all four arguments uncast, and its result is returned as is.
      return this.$main.Final$ErrorOccurred(arg1, arg2, arg3, arg4);
    case 14: 
    {
      Component component;
      try {
        component = (Component)arg1;
      } catch (ClassCastException e) {
        throw new WrongType(e, "dispatchEvent", 1, arg1);
      }
      String componentName;
      try {
        componentName = (String)arg2;
      } catch (ClassCastException e) {
        throw new WrongType(e, "dispatchEvent", 2, arg2);
      }
      String eventName;
      try {
        eventName = (String)arg3;
      } catch (ClassCastException e) {
        throw new WrongType(e, "dispatchEvent", 3, arg3);
      }
      Object[] args;
      try {
        args = (Object[])arg4;
      } catch (ClassCastException e) {
        throw new WrongType(e, "dispatchEvent", 4, arg4);
      }
      return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
    }
    case 9: 
      // addToComponents yields nothing, so the call returns Values.empty.
      this.$main.addToComponents(arg1, arg2, arg3, arg4);
      return Values.empty;
    }
  }
  
  /**
   * Accepts every zero-argument selector that apply0 handles, with no checks since there are no
   * arguments. For each it records the method in context.proc, sets pc to the argument count 0 and
   * returns 0 to report a match. Unknown selectors are left to ModuleBody.
   */
  public int match0(ModuleMethod method, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match0(method, context);
    case 54: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 53: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 52: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 51: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 50: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 49: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 48: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 47: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 46: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 45: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 44: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 43: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 42: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 41: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 40: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 39: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 38: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 37: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 36: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 35: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 34: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 33: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 32: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 31: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 30: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 29: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 28: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 27: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 26: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 25: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 24: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 23: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 21: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 20: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 19: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 18: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 17: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 16: 
      context.proc = method;
      context.pc = 0;
      return 0;
    }
  }
  
  /**
   * Mirrors apply1's type needs with instanceof tests. Selectors 13, 6, 4 and 1 need a Throwable,
   * Symbol, Symbol and Bundle, while 12, 11 and 2 accept anything. On a match the argument goes to
   * value1, pc becomes 1 and 0 is returned. On a failed test the context is left untouched and
   * -786431 is returned.
   */
  public int match1(ModuleMethod method, Object arg, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match1(method, arg, context);
    case 13: 
      if (arg instanceof Throwable)
      {
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      }
      return -786431;
    case 12: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 11: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 6: 
      // instanceof is false for null, so a null argument fails here, even though the cast in
      // apply1 would let it through.
      if (arg instanceof Symbol)
      {
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      }
      return -786431;
    case 4: 
      if (arg instanceof Symbol)
      {
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      }
      return -786431;
    case 2: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 1: 
      // The Bundle test matches the cast that apply1 does before onCreate, so a value that passes
      // here will not raise WrongType there.
      if (arg instanceof Bundle)
      {
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      }
      return -786431;
    }
  }
  
  /**
   * Stores both arguments in value1 and value2 and sets pc to 2. Selectors 7, 4 and 3 first
   * require arg1 to be a Symbol, matching the casts in apply2. If that test fails they return
   * -786431 without touching the context.
   */
  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match2(method, arg1, arg2, context);
    case 15: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 10: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 8: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 7: 
      if (arg1 instanceof Symbol)
      {
        context.value1 = arg1;
        context.value2 = arg2;
        context.proc = method;
        context.pc = 2;
        return 0;
      }
      return -786431;
    case 4: 
      if (arg1 instanceof Symbol)
      {
        context.value1 = arg1;
        context.value2 = arg2;
        context.proc = method;
        context.pc = 2;
        return 0;
      }
      return -786431;
    case 3: 
      if (arg1 instanceof Symbol)
      {
        context.value1 = arg1;
        context.value2 = arg2;
        context.proc = method;
        context.pc = 2;
        return 0;
      }
      return -786431;
    }
  }
  
  /**
   * Selectors 22 and 9 accept any four arguments. Selector 14 tests its arguments in order,
   * Component, String, String, then Object[], and stops at the first failure. The value returned
   * rises by one for each later position, from -786431 for argument 1 to -786428 for argument 4.
   */
  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match4(method, arg1, arg2, arg3, arg4, context);
    case 22: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.value3 = arg3;
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 14: 
      if (arg1 instanceof Component)
      {
        // Each accepted argument is stored before the next one is tested. So on a failure at
        // argument 3, value1 and value2 already hold the new arguments while proc and pc are
        // unchanged.
        context.value1 = arg1;
        if (arg2 instanceof String)
        {
          context.value2 = arg2;
          if (arg3 instanceof String)
          {
            context.value3 = arg3;
            // Any reference array, such as a String[], passes this test because Java arrays are
            // covariant. A primitive array or a collection fails it.
            if (arg4 instanceof Object[])
            {
              context.value4 = arg4;
              context.proc = method;
              context.pc = 4;
              return 0;
            }
            return -786428;
          }
          return -786429;
        }
        return -786430;
      }
      return -786431;
    // No check is made here, matching apply4, which passes all four arguments to addToComponents
    // unchanged.
    case 9: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.value3 = arg3;
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    }
  }
}
