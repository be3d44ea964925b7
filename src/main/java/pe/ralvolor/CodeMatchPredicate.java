/*
 * Matches documentation items whose entry id equals the rule's subject question id;
 * NarrativeBuilder uses it to find the rule's single subject item.
 */
package pe.ralvolor;

import pe.synevia.QuestionRule;
import pe.taltevo.DocumentationItem;

public final class CodeMatchPredicate implements com.annimon.stream.function.Predicate<DocumentationItem> {

    public final QuestionRule question;


    public CodeMatchPredicate(QuestionRule question) {
        this.question = question;
    }

    @Override
    public boolean test(DocumentationItem it) {
        return it.getEntryId().equals(question.getSubjectQuestionId());
    }
}
