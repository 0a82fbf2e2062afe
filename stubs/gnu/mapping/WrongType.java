/*
 * Builds a wrong-type message and cause.
 */
package gnu.mapping;

/**
 * Stand-in for Kawa's WrongType: a procedure's argument of the wrong type, by its 1-based number.
 */
public class WrongType extends ClassCastException
{
  public WrongType(ClassCastException cause, String procedureName, int argNumber, Object argValue)
  {
    super("Argument #" + argNumber + " (" + argValue + ") to '" + procedureName + "' has the wrong type");
    initCause(cause);
  }
}
