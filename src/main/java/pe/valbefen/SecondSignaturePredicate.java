/*
 * Stream predicate that accepts a QuestionResponse only when its control type is SECOND_SIGNATURE.
 * It keeps no state, so one shared INSTANCE is used.
 */
package pe.valbefen;

import pe.synevia.QuestionType;
import app.documentation.QuestionResponse;

/**
 * Predicate to find a second signature response.
 */
public final class SecondSignaturePredicate implements com.annimon.stream.function.Predicate {
    public static final SecondSignaturePredicate INSTANCE = new SecondSignaturePredicate();

    @Override
    public final boolean test(final Object o) {
        final QuestionResponse item = (QuestionResponse) o;
        return item.getControlType() == QuestionType.SECOND_SIGNATURE;
    }
}
