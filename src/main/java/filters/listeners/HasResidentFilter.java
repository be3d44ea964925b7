/*
 * Predicate that keeps non-null QuestionResponse values; anything of another type makes the cast
 * throw.
 */
package filters.listeners;

import app.documentation.QuestionResponse;

public final class HasResidentFilter implements com.annimon.stream.function.Predicate {
    public static final HasResidentFilter INSTANCE = new HasResidentFilter();

    @Override
    public final boolean test(Object obj) {
        QuestionResponse response = (QuestionResponse) obj;
        return response != null;
    }
}
