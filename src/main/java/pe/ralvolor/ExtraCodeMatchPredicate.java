/*
 * Matches documentation items whose entry id equals the rule's object question id;
 * NarrativeBuilder uses it to find the rule's single second item.
 */
package pe.ralvolor;

import pe.synevia.QuestionRule;
import pe.taltevo.DocumentationItem;

public final class ExtraCodeMatchPredicate implements com.annimon.stream.function.Predicate<DocumentationItem> {

    public final QuestionRule question;


    public ExtraCodeMatchPredicate(QuestionRule question) {
        this.question = question;
    }

    @Override
    public boolean test(DocumentationItem it) {
        return it.getEntryId().equals(question.getObjectQuestionId());
    }
}
