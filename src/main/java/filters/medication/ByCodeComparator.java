package filters.medication;

import java.util.Comparator;

/**
 * A {@link Comparator} implementation, which sorts tasks by their scheduled end date.
 */
public final class ByCodeComparator implements Comparator
{
    //region Fields
    public static final ByCodeComparator INSTANCE = new ByCodeComparator();
    //endregion


    //region Comparator Methods
    @Override
    public final int compare(Object lhs, Object rhs)
    {
        // Both arguments must be Task2 objects whose schedule has a non-null end date, or the cast
        // or call throws.
        return ((Task2)lhs).getSchedule().getScheduledEndDate().compareTo(((Task2)rhs).getSchedule().getScheduledEndDate());
    }
    //endregion
}
