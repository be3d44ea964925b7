/*
 * Shared stateless predicate that keeps documentation items whose type is the progress note
 * question type, compared by identity with ==.
 */
package filters.medpass;

import pe.taltevo.DocumentationItem;
import pe.synevia.QuestionType;

public final class ProgressNoteFilter implements com.annimon.stream.function.Predicate {
    public static final ProgressNoteFilter INSTANCE = new ProgressNoteFilter();

    @Override
    public final boolean test(Object obj) {
        DocumentationItem item = (DocumentationItem) obj;
        return item.getType() == QuestionType.PROGRESS_NOTE;
    }
}
