/*
 * Comparator that orders two tasks by TaskSchedule.ScheduleOrder.DEFAULT only when both schedules
 * are of type DURATION; otherwise it treats them as equal.
 */
package filters.tasks;

import java.util.Comparator;

import pe.synevia.TaskSchedule;
import pe.synevia.TaskSchedule.ScheduleType;

/**
 * Orders tasks with a duration schedule by their schedule; all other tasks are equal.
 */
public final class DurationComparator implements Comparator {
    public static final DurationComparator INSTANCE = new DurationComparator();

    @Override
    public final int compare(Object first, Object second) {
        InstructionInfo firstTask = (InstructionInfo) first;
        InstructionInfo secondTask = (InstructionInfo) second;
        Comparator<InstructionInfo> defaultOrder = InstructionInfo.Comparators.DEFAULT_ORDER;
        int result;
        // A mixed pair, such as one DURATION task and one SCHEDULED task, returns 0. As the last
        // tie-breaker in TaskGroupComparator, it therefore leaves such pairs tied.
        if (firstTask.getSchedule().getType() == ScheduleType.DURATION && secondTask.getSchedule().getType() == ScheduleType.DURATION) {
            result = TaskSchedule.ScheduleOrder.DEFAULT.compare(firstTask.getSchedule(), secondTask.getSchedule());
        } else {
            result = 0;
        }

        return result;
    }
}
