/*
 * Stream predicate that passes a Task2 when it has no flag at all or when its flag is true, so
 * only tasks whose flag is set to false are dropped.
 */
package filters.medication;

import com.annimon.stream.function.Predicate;

public final class BooleanFlagFilter implements Predicate
{
    //region Fields
    public static final BooleanFlagFilter INSTANCE = new BooleanFlagFilter();
    //endregion


    //region Predicate Methods
    @Override
    public final boolean test(Object obj)
    {
        return !((Task2)obj).hasFlag() || ((Task2)obj).getFlag();
    }
    //endregion
}
