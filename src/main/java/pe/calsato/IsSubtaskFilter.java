/*
 * Singleton stream predicate that passes only ServiceTask instances; null fails the instanceof
 * test, so a following cast to ServiceTask cannot fail.
 */
package pe.calsato;

import com.annimon.stream.function.Predicate;
import pe.synevia.ServiceTask;

public final class IsSubtaskFilter implements Predicate {

    /** IsSubtaskFilter is a singleton. */
    public static final IsSubtaskFilter INSTANCE = new IsSubtaskFilter();

    /** IsSubtaskFilter is a singleton. */
    private IsSubtaskFilter() { }

    @Override
    public final boolean test(Object i) {
        return i instanceof ServiceTask;
    }

}
