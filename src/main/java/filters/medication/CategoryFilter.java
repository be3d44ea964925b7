/*
 * Stream predicate that keeps a Task2 only when its order summary's category is MEDICATION,
 * SUPPLEMENT, OTHER or LABORATORY, which drops DIAGNOSTIC and ENTERAL_FEED orders.
 */
package filters.medication;

import com.annimon.stream.function.Predicate;

public final class CategoryFilter implements Predicate
{
    //region Fields
    public static final CategoryFilter INSTANCE = new CategoryFilter();
    //endregion


    //region Predicate Methods
    @Override
    public final boolean test(Object obj)
    {
        // The summary is fetched again for each comparison; a null category matches none of the
        // four, so the task is rejected.
        return Task2.getOrderSummary((Task2)obj).getCategory() == DrugOrderSummary.OrderCategory.MEDICATION ||
        Task2.getOrderSummary((Task2)obj).getCategory() == DrugOrderSummary.OrderCategory.SUPPLEMENT ||
        Task2.getOrderSummary((Task2)obj).getCategory() == DrugOrderSummary.OrderCategory.OTHER ||
        Task2.getOrderSummary((Task2)obj).getCategory() == DrugOrderSummary.OrderCategory.LABORATORY;
    }
    //endregion
}
