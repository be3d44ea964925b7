/*
 * Orders TaskSchedule objects ascending by getValue() using its natural compareTo; INSTANCE is one
 * shared instance.
 */
package pe.synevia;

import java.util.Comparator;

public final class ByValueComparator implements Comparator<TaskSchedule> {

  public static final ByValueComparator INSTANCE = new ByValueComparator();

  public final int compare(TaskSchedule s1, TaskSchedule s2) {
    return s1.getValue().compareTo(s2.getValue());
  }
}
