/*
 * Singleton stream predicate that keeps instruction items not yet done; any element that is not an
 * InstructionInfo throws ClassCastException at the cast.
 */
package pe.calsato;

import com.annimon.stream.function.Predicate;
import filters.tasks.InstructionInfo;

public final class NotDoneFilter implements Predicate {

    /** NotDoneFilter is a singleton. */
    public static final NotDoneFilter INSTANCE = new NotDoneFilter();

    /** NotDoneFilter is a singleton. */
    private NotDoneFilter() { }

    @Override
    public final boolean test(Object i) {
        return !((InstructionInfo) i).isDone();
    }

}
