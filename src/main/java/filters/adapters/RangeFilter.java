package filters.adapters;

import com.annimon.stream.function.Predicate;

import filters.tasks.InstructionInfo;

/** Category filter predicate: tasks due in a time range (see CategoryFilterItem.Category.isTimeFilter). */
public final class RangeFilter implements Predicate {
    public static final RangeFilter INSTANCE = new RangeFilter();

    @Override
    public boolean test(Object obj) {
        return CategoryFilterItem.Category.isTimeFilter((InstructionInfo) obj);
    }
}
