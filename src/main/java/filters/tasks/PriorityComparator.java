/*
 * Comparator that orders tasks by ascending integer priority. For either side whose priority
 * wrapper reports c() as false, it uses 0 instead of the value from a().
 */
package filters.tasks;

import java.util.Comparator;

/**
 * Priority ordering strategy for tasks; a missing priority counts as 0.
 */
public final class PriorityComparator implements Comparator {
    public static final PriorityComparator INSTANCE = new PriorityComparator();

    @Override
    public final int compare(Object first, Object second) {
        InstructionInfo firstTask = (InstructionInfo) first;
        InstructionInfo secondTask = (InstructionInfo) second;
        Comparator<InstructionInfo> defaultOrder = InstructionInfo.Comparators.DEFAULT_ORDER;
        int firstPriority;
        // When c() is true, the value from a() is unboxed to int. Example: priority 5 against a
        // task falling back to 0 gives Integer.compare(5, 0) > 0, so the 0 task sorts first.
        if (firstTask.getPriority().c()) {
            firstPriority = (Integer) firstTask.getPriority().a();
        } else {
            firstPriority = 0;
        }

        int secondPriority;
        if (secondTask.getPriority().c()) {
            secondPriority = (Integer) secondTask.getPriority().a();
        } else {
            secondPriority = 0;
        }

        return Integer.compare(firstPriority, secondPriority);
    }
}
