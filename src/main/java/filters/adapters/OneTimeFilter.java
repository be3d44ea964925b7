/*
 * Raw predicate over tasks: it casts each value to InstructionInfo and defers to
 * Category.isOneTimeFilter, so a value of any other type throws ClassCastException.
 */
package filters.adapters;

import com.annimon.stream.function.Predicate;

import filters.tasks.InstructionInfo;

/** Category filter predicate: one-time tasks (see CategoryFilterItem.Category.isOneTimeFilter). */
public final class OneTimeFilter implements Predicate {
    public static final OneTimeFilter INSTANCE = new OneTimeFilter();

    @Override
    public boolean test(Object obj) {
        return CategoryFilterItem.Category.isOneTimeFilter((InstructionInfo) obj);
    }
}
