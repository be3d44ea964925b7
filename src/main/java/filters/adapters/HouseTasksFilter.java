/*
 * Raw predicate over tasks: it casts each value to InstructionInfo and defers to
 * Category.isHouseTasksFilter, so a value of any other type throws ClassCastException.
 */
package filters.adapters;

import com.annimon.stream.function.Predicate;

import filters.tasks.InstructionInfo;

/** Category filter predicate: house tasks (see CategoryFilterItem.Category.isHouseTasksFilter). */
public final class HouseTasksFilter implements Predicate {
    public static final HouseTasksFilter INSTANCE = new HouseTasksFilter();

    @Override
    public boolean test(Object obj) {
        return CategoryFilterItem.Category.isHouseTasksFilter((InstructionInfo) obj);
    }
}
