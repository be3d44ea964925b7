/*
 * Stream mapping function that casts each element to an AnswerOption and wraps it in a new
 * QuestionOption. It keeps no state, so one shared INSTANCE serves all callers.
 */
package pe.valbefen;

import pe.synevia.AnswerOption;
import app.documentation.QuestionOption;

/**
 * Wraps an answer option as a behavior option.
 */
public final class BehaviorModelMapper implements com.annimon.stream.function.Function {
    public static final BehaviorModelMapper INSTANCE = new BehaviorModelMapper();

    @Override
    public final Object apply(final Object o) {
        final AnswerOption option = (AnswerOption) o;
        return new QuestionOption(option);
    }
}
