/*
 * Shared stateless mapper whose result is read through the item's entry field, so a stream of
 * documentation items becomes a stream of plain id values.
 */
package pe.valbefen;

import pe.taltevo.DocumentationItem;

/**
 * Maps a DocumentationItem to its question's id.
 */
public final class ResponseDescriptionMapper implements com.annimon.stream.function.Function {
    public static final ResponseDescriptionMapper INSTANCE = new ResponseDescriptionMapper();

    @Override
    public final Object apply(Object item) {
        return ((DocumentationItem) item).entry.getQuestionId();
    }
}
