/*
 * Untyped predicate that casts each element to LastRecordedEntry and keeps the ones whose type is
 * set.
 */
package filters.medication;

import com.annimon.stream.function.Predicate;

public final class StandardPromptPredicate implements Predicate {
    public static final StandardPromptPredicate INSTANCE = new StandardPromptPredicate();

    @Override
    public final boolean test(Object prompt) {
        return MedicationTask.isStandardPromptWithValue((LastRecordedEntry)prompt);
    }

}
