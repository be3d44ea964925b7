/*
 * Raw predicate over tasks: it casts each value to InstructionInfo and defers to
 * Category.isScheduledFilter, so a value of any other type throws ClassCastException.
 */
package filters.adapters;

import com.annimon.stream.function.Predicate;

import filters.tasks.InstructionInfo;

/** Category filter predicate: scheduled tasks (see CategoryFilterItem.Category.isScheduledFilter). */
public final class ScheduledFilter implements Predicate {
    public static final ScheduledFilter INSTANCE = new ScheduledFilter();

    @Override
    public boolean test(Object obj) {
        return CategoryFilterItem.Category.isScheduledFilter((InstructionInfo) obj);
    }
}
