/*
 * Predicate over QuestionTemplate inputs that returns the isBehavioral flag of the question's
 * type; any other input type throws ClassCastException.
 */
package filters.tasks;

import pe.synevia.QuestionTemplate;

/**
 * Matches behavioral questions
 */
public final class BehavioralPredicate implements com.annimon.stream.function.Predicate {
    public static final BehavioralPredicate INSTANCE = new BehavioralPredicate();

    @Override
    public final boolean test(Object input) {
        QuestionTemplate question = (QuestionTemplate) input;
        return question.getQuestionType().isBehavioral();
    }
}
