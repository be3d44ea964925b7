/*
 * Accepts only non-empty strings; the input must be a non-null String, or the cast or the isEmpty
 * call throws.
 */
package pe.garsano;

import com.annimon.stream.function.Predicate;

/** Filter out empty strings */
public final class NonEmptyStringPredicate implements Predicate {
    public static final NonEmptyStringPredicate INSTANCE = new NonEmptyStringPredicate();

    @Override
    public boolean test(final Object input) {
        final String data = (String) input;
        return !data.isEmpty();
    }
}
