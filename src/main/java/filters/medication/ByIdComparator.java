/*
 * Orders Task2 objects ascending by the scheduled date of their schedule, using that date's own
 * compareTo; one shared INSTANCE is enough because the comparator holds no state.
 */
package filters.medication;

import java.util.Comparator;

public final class ByIdComparator implements Comparator
{
    //region Fields
    public static final ByIdComparator INSTANCE = new ByIdComparator();
    //endregion


    //region Comparator Methods
    @Override
    public final int compare(Object lhs, Object rhs)
    {
        return ((Task2)lhs).getSchedule().getScheduledDate().compareTo(((Task2)rhs).getSchedule().getScheduledDate());
    }
    //endregion
}
