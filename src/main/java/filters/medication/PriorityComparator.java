/*
 * Orders tasks by priority in ascending order, so lower numbers sort first; a task with priority 2
 * sorts after one with no priority and before one with priority 5.
 */
package filters.medication;

import java.util.Comparator;

public final class PriorityComparator implements Comparator<Task2> {

    public static final PriorityComparator INSTANCE = new PriorityComparator();

    @Override
    public final int compare(Task2 t1, Task2 t2) {
        // a missing priority counts as 0
        return Integer.compare(t1.getPriority().isPresent() ? ((Integer) t1.getPriority().get()).intValue() : 0,
                t2.getPriority().isPresent() ? ((Integer) t2.getPriority().get()).intValue() : 0);
    }
}
