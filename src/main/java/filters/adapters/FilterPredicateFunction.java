/*
 * Maps a category chip item to its category's task predicate, whether or not the chip is checked.
 * The single stateless INSTANCE is shared by all callers.
 */
package filters.adapters;

import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;

import filters.tasks.InstructionInfo;

/** A category chip's task predicate. */
public final class FilterPredicateFunction implements Function<CategoryFilterItem, Predicate<InstructionInfo>> {
    public static final FilterPredicateFunction INSTANCE = new FilterPredicateFunction();

    @Override
    public Predicate<InstructionInfo> apply(CategoryFilterItem item) {
        return item.category.getFilterPredicate();
    }
}
