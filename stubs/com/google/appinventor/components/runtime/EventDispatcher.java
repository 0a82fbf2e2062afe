/*
 * Keeps per-form registrations and offers each event to every form registered for that event name.
 */
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in for App Inventor's EventDispatcher: hands a component's event to each form registered
 * for it, under the name that the form registered.
 */
public final class EventDispatcher
{
  private static final Map<Form, Set<List<String>>> registry = new WeakHashMap<>();
  
  public static void registerEventForDelegation(Form form, String componentName, String eventName)
  {
    registry.computeIfAbsent(form, key -> new LinkedHashSet<>()).add(Arrays.asList(componentName, eventName));
  }
  
  public static void unregisterEventForDelegation(Form form, String componentName, String eventName)
  {
    registry.getOrDefault(form, new LinkedHashSet<>()).remove(Arrays.asList(componentName, eventName));
  }
  
  /** Returns whether a form handled the event. */
  public static boolean dispatchEvent(Component component, String eventName, Object... args)
  {
    boolean handled = false;
    for (Map.Entry<Form, Set<List<String>>> entry : new ArrayList<>(registry.entrySet()))
      for (List<String> names : new ArrayList<>(entry.getValue()))
        if (names.get(1).equals(eventName))
          handled |= entry.getKey().dispatchEvent(component, names.get(0), eventName, args);
    return handled;
  }
}
