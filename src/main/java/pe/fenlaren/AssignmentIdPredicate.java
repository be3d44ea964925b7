/*
 * Stream filter that keeps an Assignment whose id equals targetId; a null id throws
 * NullPointerException when unboxed.
 */
package pe.fenlaren;

import com.annimon.stream.function.Predicate;

public final class AssignmentIdPredicate implements Predicate {
    public final int targetId;

    @Override
    public final boolean test(Object item) {
        return ((Assignment) item).getAssignmentId().intValue() == targetId;
    }

    public AssignmentIdPredicate(int targetId) {
        this.targetId = targetId;
    }
}
