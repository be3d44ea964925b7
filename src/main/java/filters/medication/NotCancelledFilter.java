/*
 * Predicate that keeps Task2 items whose isCancelled() is false; any other input type throws
 * ClassCastException at the cast.
 */
package filters.medication;

import com.annimon.stream.function.Predicate;

public final class NotCancelledFilter implements Predicate {
    public static final NotCancelledFilter INSTANCE = new NotCancelledFilter();

    @Override
    public final boolean test(Object einput) {
        final Task2 task = (Task2) einput;
        return !task.isCancelled();
    }
}
