/*
 * Stream predicate over Task2.FollowUpStatus values rather than tasks; it keeps every status
 * except REFERENCE, and a null status passes.
 */
package filters.medication;

import com.annimon.stream.function.Predicate;

public final class NotReferenceFilter implements Predicate
{
    //region Fields
    public static final NotReferenceFilter INSTANCE = new NotReferenceFilter();
    //endregion


    //region Predicate Methods
    @Override
    public final boolean test(Object obj)
    {
        return ((Task2.FollowUpStatus)obj) != Task2.FollowUpStatus.REFERENCE;
    }
    //endregion
}
