package pe.calsato;

import pe.l3.i;
import filters.tasks.InstructionInfo;

/**
 * Keeps tasks whose isDone is false.
 */
public final class NotDoneFilter implements i {

    /** NotDoneFilter is a singleton. */
    public static final NotDoneFilter INSTANCE = new NotDoneFilter();

    /** NotDoneFilter is a singleton. */
    private NotDoneFilter() { }

    @Override
    public final boolean test(Object i) {
        // Throws ClassCastException for anything that is not an InstructionInfo.
        return !((InstructionInfo) i).isDone();
    }

}
