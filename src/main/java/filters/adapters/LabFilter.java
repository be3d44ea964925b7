/*
 * Raw predicate over tasks: it casts each value to InstructionInfo and defers to
 * Category.isLabFilter, so a value of any other type throws ClassCastException.
 */
package filters.adapters;

import com.annimon.stream.function.Predicate;

import filters.tasks.InstructionInfo;

/** Category filter predicate: lab (COVID) results (see CategoryFilterItem.Category.isLabFilter). */
public final class LabFilter implements Predicate {
    public static final LabFilter INSTANCE = new LabFilter();

    @Override
    public boolean test(Object obj) {
        return CategoryFilterItem.Category.isLabFilter((InstructionInfo) obj);
    }
}
