/*
 * Keeps answer options whose value, converted with toString, appears in the rule's object range;
 * for example, value 2 passes when the range holds "2".
 */
package pe.ralvolor;

import pe.synevia.AnswerOption;
import pe.synevia.QuestionRule;

public final class AnswerInListPredicate implements com.annimon.stream.function.Predicate<AnswerOption> {

    public final QuestionRule question;


    public AnswerInListPredicate(QuestionRule question) {
        this.question = question;
    }

    @Override
    public boolean test(AnswerOption it) {
        return question.getObjectRange().contains(it.getValue().toString());
    }
}
