/*
 * Defaults that reject every call: matches give NO_MATCH and applies throw
 * IllegalArgumentException.
 */
package gnu.expr;

import gnu.mapping.CallContext;

/**
 * Stand-in for Kawa's module body: the defaults that a module's frame falls back on for a selector
 * it doesn't know.
 */
public abstract class ModuleBody
{
  static final int NO_MATCH = -1;
  
  public Object apply0(ModuleMethod method) throws Throwable
  {
    throw wrongArguments(method);
  }
  
  public Object apply1(ModuleMethod method, Object arg) throws Throwable
  {
    throw wrongArguments(method);
  }
  
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable
  {
    throw wrongArguments(method);
  }
  
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable
  {
    throw wrongArguments(method);
  }
  
  public int match0(ModuleMethod method, CallContext context)
  {
    return NO_MATCH;
  }
  
  public int match1(ModuleMethod method, Object arg, CallContext context)
  {
    return NO_MATCH;
  }
  
  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
  {
    return NO_MATCH;
  }
  
  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
  {
    return NO_MATCH;
  }
  
  static IllegalArgumentException wrongArguments(ModuleMethod method)
  {
    return new IllegalArgumentException("wrong number of arguments to " + method.name);
  }
}
