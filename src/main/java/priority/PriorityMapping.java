/*
 * Keeps a two-way mapping between three Priority values and the integers 0, 1 and 2, copied once
 * from the HashMap into the SparseArray, and converts either way, throwing when a value has no
 * entry.
 */
package priority;

import android.util.SparseArray;

import messages.MessageBuilder;

import app.transport.event.Priority;

import java.util.HashMap;

public final class PriorityMapping {

  public static final SparseArray<Priority> priorityByValue = new SparseArray<>();
  public static final HashMap<Priority, Integer> valueByPriority = new HashMap<>();

  static {
    valueByPriority.put(Priority.DEFAULT, 0);
    valueByPriority.put(Priority.VERY_LOW, 1);
    valueByPriority.put(Priority.HIGHEST, 2);

    for(Priority priority : valueByPriority.keySet()) {
      // append also accepts keys that arrive out of order, so the HashMap's iteration order does
      // not matter.
      priorityByValue.append(valueByPriority.get(priority), priority);
    }
  }

  public static int priorityToInt(Priority priority) {
    Integer value = valueByPriority.get(priority);
    // Any Priority that was not put above, or null, throws.
    if(value == null) {
      throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }

    return value;
  }

  public static Priority intToPriority(int value) {
    Priority priority = priorityByValue.get(value);
    if(priority == null) {
      throw new IllegalArgumentException(MessageBuilder.append("", value, "Unknown Priority for value "));
    }

    return priority;
  }
}
