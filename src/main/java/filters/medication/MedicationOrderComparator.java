/*
 * Sorts medication tasks through a chain of keys, each consulted only when the keys before it tie:
 * PRN group key, timing type, priority, barcode, and a final tie-break that depends on schedule
 * type. Each step returns as soon as it finds a difference.
 */
package filters.medication;

import java.util.Comparator;

import pe.synevia.TaskSchedule;
import filters.tasks.TimingTypeComparator;

public final class MedicationOrderComparator implements Comparator<Task2> {

    public static final MedicationOrderComparator INSTANCE = new MedicationOrderComparator();

    @Override
    public final int compare(Task2 task2, Task2 task22) {
        // compare parent tasks instead of their children
        if (task2.hasParent()) {
            task2 = (Task2) task2.getParent();
        }
        if (task22.hasParent()) {
            task22 = (Task2) task22.getParent();
        }
        // The group key is compared before timing only when both tasks are PRN, so PRN tasks
        // cluster by group. With group keys "a" and "b", the first task sorts ahead whatever its
        // timing or priority.
        if (task2.getSchedule().getType() == TaskSchedule.ScheduleType.PRN && task22.getSchedule().getType() == TaskSchedule.ScheduleType.PRN) {
            int compareTo = task2.getGroupKey().compareTo(task22.getGroupKey());
            if (compareTo != 0) {
                return compareTo;
            }
        }
        int compare2 = TimingTypeComparator.INSTANCE.compare(task2, task22);
        if (compare2 != 0) {
            return compare2;
        }
        int compare3 = filters.tasks.PriorityComparator.INSTANCE.compare(task2, task22);
        if (compare3 != 0) {
            return compare3;
        }
        int compare4 = BarcodeComparator.INSTANCE.compare(task2, task22);
        if (compare4 != 0) {
            return compare4;
        }
        // The final tie-break needs both tasks to share a schedule type: it uses the id for
        // SCHEDULED, the time range for TIME_RANGE and the sort key for PRN.
        if (task2.getSchedule().getType() == TaskSchedule.ScheduleType.SCHEDULED && task22.getSchedule().getType() == TaskSchedule.ScheduleType.SCHEDULED) {
            return ByIdComparator.INSTANCE.compare(task2, task22);
        }
        if (task2.getSchedule().getType() == TaskSchedule.ScheduleType.TIME_RANGE && task22.getSchedule().getType() == TaskSchedule.ScheduleType.TIME_RANGE) {
            return Task2.OrderItemComparators.byTimeRange.compare(task2, task22);
        }
        if (task2.getSchedule().getType() == TaskSchedule.ScheduleType.PRN && task22.getSchedule().getType() == TaskSchedule.ScheduleType.PRN) {
            return task2.getSortKey().compareTo(task22.getSortKey());
        }
        // Tasks of different schedule types that tie on every earlier key compare as equal.
        return 0;
    }

    /**
     * The schedule-type order of the second copy of this class (MedicationOrderComparator.2),
     * which sorted tasks by the type of their schedule.
     */
    public static int compareScheduleType(Object lhs, Object rhs)
    {
        // Orders tasks by the declaration order of the ScheduleType constants, as Enum.compareTo
        // does; both arguments must be Task2 or the cast throws.
        return ((Task2)lhs).getSchedule().getType().compareTo(((Task2)rhs).getSchedule().getType());
    }
}
