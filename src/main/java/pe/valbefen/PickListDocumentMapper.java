/*
 * Stateless stream mapper that wraps each QuestionTemplate in a new DocumentationItem shown as a
 * pick list; an element of any other type fails the cast.
 */
package pe.valbefen;

import pe.ralvolor.ControlType;
import pe.taltevo.DocumentationItem;
import pe.synevia.QuestionTemplate;

public final class PickListDocumentMapper implements com.annimon.stream.function.Function {
    public static final PickListDocumentMapper INSTANCE = new PickListDocumentMapper();

    @Override
    public final Object apply(Object question) {
        return new DocumentationItem((QuestionTemplate) question, ControlType.PICK_LIST);
    }
}
