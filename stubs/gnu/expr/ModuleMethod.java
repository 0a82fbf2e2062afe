/*
 * Calls a module's procedure by selector through its frame's match and apply methods.
 */
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

/**
 * Stand-in for Kawa's module method: a procedure of a module, applied through the module's frame
 * by its selector. numArgs, the number of arguments, is left to the frame's matchN to check.
 */
public class ModuleMethod
{
  public final ModuleBody module;
  public final int selector;
  public final Object name;
  
  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs)
  {
    this.module = module;
    this.selector = selector;
    this.name = name;
  }
  
  public Object apply0() throws Throwable
  {
    return module.apply0(this);
  }
  
  /**
   * The generic call: the module's matchN checks the arguments and stores them in a CallContext,
   * then the call is applied by the context's pc. A bad type's code is 0xFFF40000 plus the
   * argument's number.
   */
  public Object applyN(Object[] args) throws Throwable
  {
    CallContext context = new CallContext();
    int code = ModuleBody.NO_MATCH;
    // Three or five-plus arguments stay NO_MATCH here, where Kawa matches those counts too.
    switch (args.length) {
    case 0: 
      code = module.match0(this, context);
      break;
    case 1: 
      code = module.match1(this, args[0], context);
      break;
    case 2: 
      code = module.match2(this, args[0], args[1], context);
      break;
    case 4: 
      code = module.match4(this, args[0], args[1], args[2], args[3], context);
    }
    if ((code & 0xFFFF0000) == 0xFFF40000)
      throw new WrongType(new ClassCastException(), String.valueOf(name), code & 0xFFFF, args[(code & 0xFFFF) - 1]);
    if (code != 0)
      throw ModuleBody.wrongArguments(this);
    switch (context.pc) {
    case 0: 
      return module.apply0(this);
    case 1: 
      return module.apply1(this, context.value1);
    case 2: 
      return module.apply2(this, context.value1, context.value2);
    default: 
      return module.apply4(this, context.value1, context.value2, context.value3, context.value4);
    }
  }
}
