/*
 * Interns names in one static table.
 */
package gnu.mapping;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Kawa's symbol: interned, so one name gives one Symbol.
 */
public final class Symbol
{
  private static final Map<String, Symbol> table = new HashMap<>();
  
  private final String name;
  
  private Symbol(String name)
  {
    this.name = name;
  }
  
  public static synchronized Symbol valueOf(String name)
  {
    return table.computeIfAbsent(name, Symbol::new);
  }
  
  public String toString()
  {
    return name;
  }
}
