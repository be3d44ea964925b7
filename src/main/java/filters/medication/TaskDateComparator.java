/*
 * Untyped comparator that casts both arguments to MedicationTask and orders them by schedule start
 * date.
 */
package filters.medication;

import java.util.Comparator;

public final class TaskDateComparator implements Comparator {
    public static final TaskDateComparator INSTANCE = new TaskDateComparator();

    @Override
    public final int compare(Object first, Object second) {
        return MedicationTask.compareByTaskDate((MedicationTask)first, (MedicationTask)second);
    }
}
