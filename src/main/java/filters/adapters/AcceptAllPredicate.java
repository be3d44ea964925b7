package filters.adapters;

import com.annimon.stream.function.Predicate;

/** Used when no category is checked: every task passes. */
public final class AcceptAllPredicate implements Predicate {
    public static final AcceptAllPredicate INSTANCE = new AcceptAllPredicate();

    @Override
    public boolean test(Object obj) {
        return true;
    }
}
