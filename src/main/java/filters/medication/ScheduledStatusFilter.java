/*
 * Predicate that accepts a Task2 whose schedule type is SCHEDULED, TIME_RANGE, ONE_TIME, QSHIFT or
 * PRN and rejects every other type; the input must be a Task2 with a non-null schedule, or the
 * cast or the type lookup throws.
 */
package filters.medication;

import com.annimon.stream.function.Predicate;
import pe.synevia.TaskSchedule;

public final class ScheduledStatusFilter implements Predicate {
    public static final ScheduledStatusFilter INSTANCE = new ScheduledStatusFilter();

    @Override
    public final boolean test(Object einput) {
        final Task2 task = (Task2) einput;
        return task.getSchedule().getType() == TaskSchedule.ScheduleType.SCHEDULED
                || task.getSchedule().getType() == TaskSchedule.ScheduleType.TIME_RANGE
                || task.getSchedule().getType() == TaskSchedule.ScheduleType.ONE_TIME
                || task.getSchedule().getType() == TaskSchedule.ScheduleType.QSHIFT
                || task.getSchedule().getType() == TaskSchedule.ScheduleType.PRN;
    }
}
