/*
 * Raw predicate over tasks: it casts each value to InstructionInfo and defers to
 * Category.isPrnFilter, so a value of any other type throws ClassCastException.
 */
package filters.adapters;

import com.annimon.stream.function.Predicate;

import filters.tasks.InstructionInfo;

/** Category filter predicate: PRN orders (see CategoryFilterItem.Category.isPrnFilter). */
public final class PrnFilter implements Predicate {
    public static final PrnFilter INSTANCE = new PrnFilter();

    @Override
    public boolean test(Object obj) {
        return CategoryFilterItem.Category.isPrnFilter((InstructionInfo) obj);
    }
}
