/*
 * Comparator that returns 0 unless both tasks' schedules report hasTime(). Two TIME_RANGE
 * schedules are then compared with TaskSchedule.ScheduleOrder.DEFAULT, and any other timed pair
 * with ByKeyComparator.INSTANCE.
 */
package filters.tasks;

import java.util.Comparator;

import pe.synevia.ByKeyComparator;
import pe.synevia.TaskSchedule;
import pe.synevia.TaskSchedule.ScheduleType;

/**
 * Orders tasks that both have a time by their schedule; time ranges are compared with the
 * schedule order, everything else with the key comparator.
 */
public final class TimingComparator implements Comparator {
    public static final TimingComparator INSTANCE = new TimingComparator();

    @Override
    public final int compare(Object first, Object second) {
        InstructionInfo firstTask = (InstructionInfo) first;
        InstructionInfo secondTask = (InstructionInfo) second;
        Comparator<InstructionInfo> defaultOrder = InstructionInfo.Comparators.DEFAULT_ORDER;
        // Example: a task with a time against one without gives 0, so the two count as equal on
        // timing.
        if (firstTask.getSchedule().hasTime() && secondTask.getSchedule().hasTime()) {
            // Mixed timed pairs, such as TIME_RANGE against SCHEDULED, go through ByKeyComparator
            // rather than ScheduleOrder.
            if (firstTask.getSchedule().getType() == ScheduleType.TIME_RANGE && secondTask.getSchedule().getType() == ScheduleType.TIME_RANGE) {
                return TaskSchedule.ScheduleOrder.DEFAULT.compare(firstTask.getSchedule(), secondTask.getSchedule());
            } else {
                Comparator<TaskSchedule> scheduleOrder = TaskSchedule.ScheduleOrder.DEFAULT;
                return ByKeyComparator.INSTANCE.compare(firstTask.getSchedule(), secondTask.getSchedule());
            }
        } else {
            return 0;
        }
    }
}
