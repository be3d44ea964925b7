/*
 * Predicate that accepts a ServiceTask whose schedule type is SCHEDULED, DURATION or QSHIFT and
 * rejects every other type. getSchedule() is called again for each comparison.
 */
package pe.synevia;

import com.annimon.stream.function.Predicate;

public final class ScheduledFilter implements Predicate<ServiceTask> {

  public static final ScheduledFilter INSTANCE = new ScheduledFilter();

  public final boolean test(ServiceTask serviceTask) {
    return serviceTask.getSchedule().getType() == TaskSchedule.ScheduleType.SCHEDULED
        || serviceTask.getSchedule().getType() == TaskSchedule.ScheduleType.DURATION
        || serviceTask.getSchedule().getType() == TaskSchedule.ScheduleType.QSHIFT;
  }
}
