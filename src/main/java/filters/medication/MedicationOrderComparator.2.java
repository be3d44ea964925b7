package filters.medication;

import java.util.Comparator;

/**
 * A {@link Comparator} implementation, which sorts tasks by the type of their schedule.
 */
public final class MedicationOrderComparator implements Comparator
{
    //region Fields
    public static final MedicationOrderComparator INSTANCE = new MedicationOrderComparator();
    //endregion


    //region Comparator Methods
    @Override
    public final int compare(Object lhs, Object rhs)
    {
        // Raw comparator: both arguments must be Task2 objects with a schedule and a type, or the
        // cast or call throws.
        return ((Task2)lhs).getSchedule().getType().compareTo(((Task2)rhs).getSchedule().getType());
    }
    //endregion
}
