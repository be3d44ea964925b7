/*
 * Keeps answer options whose value's toString appears in the rule's subject range;
 * NarrativeBuilder uses it to list the subject item's descriptions.
 */
package pe.ralvolor;

import pe.synevia.AnswerOption;
import pe.synevia.QuestionRule;

public final class OptionMatchPredicate implements com.annimon.stream.function.Predicate<AnswerOption> {

    public final QuestionRule question;


    public OptionMatchPredicate(QuestionRule question) {
        this.question = question;
    }

    @Override
    public boolean test(AnswerOption it) {
        return question.getSubjectRange().contains(it.getValue().toString());
    }
}
