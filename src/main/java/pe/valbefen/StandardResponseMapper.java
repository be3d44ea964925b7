package pe.valbefen;

import pe.taltevo.DocumentationItem;
import pe.synevia.QuestionTemplate;
import pe.ralvolor.ControlType;

/**
 * Converts a question template into a documentation item, using a Pick List for selecting the
 * standard answer.
 */
public final class StandardResponseMapper implements com.annimon.stream.function.Function {
    public static final StandardResponseMapper INSTANCE = new StandardResponseMapper();

    @Override
    public final Object apply(final Object o) {
        final QuestionTemplate item = (QuestionTemplate) o;
        return new DocumentationItem(item, ControlType.PICK_LIST);
    }
}
