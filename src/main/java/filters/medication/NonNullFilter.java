package filters.medication;

import java.util.Comparator;

import com.annimon.stream.function.Predicate;

/**
 * Keeps TypedSlidingScale wrappers whose sliding scale is set. The input must be a
 * TypedSlidingScale.
 */
public final class NonNullFilter implements Predicate {
    public static final NonNullFilter INSTANCE = new NonNullFilter();

    @Override
    public final boolean test(Object einput) {
        final TypedSlidingScale slidingScaleWrapper = (TypedSlidingScale) einput;
        final Comparator<MedicationTask> defaultComparator = MedicationTask.defaultComparator;
        return slidingScaleWrapper.getSlidingScale() != null;
    }
}
