package filters.medication;

import java.util.Comparator;

import com.annimon.stream.function.Predicate;

/**
 * Keeps the items that are set: last order administration ids, required observations.
 */
public final class NonNullFilter implements Predicate {
    public static final NonNullFilter INSTANCE = new NonNullFilter();

    @Override
    public final boolean test(Object einput) {
        return einput != null;
    }
}
