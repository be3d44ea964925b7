/*
 * Passes only rules whose rule type is RuleLevel.ERROR, compared by reference as enum constants;
 * all other levels fail.
 */
package pe.ralvolor;

import pe.synevia.QuestionRule;
import pe.synevia.RuleLevel;

public final class ErrorQuestionPredicate implements com.annimon.stream.function.Predicate<QuestionRule> {

    public static final ErrorQuestionPredicate INSTANCE = new ErrorQuestionPredicate();


    @Override
    public boolean test(QuestionRule it) {
        return it.getRuleType() == RuleLevel.ERROR;
    }
}
