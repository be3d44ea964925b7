/*
 * Comparator that orders tasks by the compareTo of their ScheduleType values. TaskOrderComparator
 * lists it after TimingComparator and before NameComparator.
 */
package filters.tasks;

import java.util.Comparator;

import pe.synevia.TaskSchedule;

/**
 * Orders tasks by the type of their schedule.
 */
public final class TimingTypeComparator implements Comparator {
    public static final TimingTypeComparator INSTANCE = new TimingTypeComparator();

    @Override
    public final int compare(Object first, Object second) {
        InstructionInfo firstTask = (InstructionInfo) first;
        InstructionInfo secondTask = (InstructionInfo) second;
        Comparator<InstructionInfo> defaultOrder = InstructionInfo.Comparators.DEFAULT_ORDER;
        Comparator<TaskSchedule> scheduleOrder = TaskSchedule.ScheduleOrder.DEFAULT;
        TaskSchedule firstSchedule = firstTask.getSchedule();
        TaskSchedule secondSchedule = secondTask.getSchedule();
        Comparator<TaskSchedule> scheduleOrderAgain = TaskSchedule.ScheduleOrder.DEFAULT;
        // Only the type is compared, so two schedules of the same type tie whatever their times
        // are.
        return firstSchedule.getType().compareTo(secondSchedule.getType());
    }
}
