/*
 * Orders TaskSchedule objects ascending by getKey() using its natural compareTo; INSTANCE is one
 * shared instance.
 */
package pe.synevia;

import java.util.Comparator;

public final class ByKeyComparator implements Comparator<TaskSchedule> {

  public static final ByKeyComparator INSTANCE = new ByKeyComparator();

  public final int compare(TaskSchedule s1, TaskSchedule s2) {
    return s1.getKey().compareTo(s2.getKey());
  }
}
