/*
 * Stores matched call arguments.
 */
package gnu.mapping;

/**
 * Stand-in for Kawa's call context: the procedure that matched a call and its stored arguments.
 */
public class CallContext
{
  public Object proc;
  public int pc;
  public Object value1;
  public Object value2;
  public Object value3;
  public Object value4;
}
