/*
 * Singleton stream predicate that keeps instruction items which are both service tasks and
 * currently due; an element that is not an InstructionInfo throws ClassCastException at the cast.
 */
package pe.calsato;

import com.annimon.stream.function.Predicate;
import filters.tasks.InstructionInfo;

public final class ActiveTaskFilter implements Predicate {

    /** ActiveTaskFilter is a singleton. */
    public static final ActiveTaskFilter INSTANCE = new ActiveTaskFilter();

    /** ActiveTaskFilter is a singleton. */
    private ActiveTaskFilter() { }

    @Override
    public final boolean test(Object i) {
        final InstructionInfo i1 = (InstructionInfo) i;
        return i1.isServiceTask() && i1.isDue();
    }

}
