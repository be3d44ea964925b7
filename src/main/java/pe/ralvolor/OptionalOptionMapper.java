/*
 * Maps a documentation item to an IteratorWrapper over its selectedOptions, so the selections of
 * many items can be flattened into one stream.
 */
package pe.ralvolor;

import pe.taltevo.DocumentationItem;

public final class OptionalOptionMapper implements com.annimon.stream.function.Function<DocumentationItem, pe.stream.IteratorWrapper> {

    public static final OptionalOptionMapper INSTANCE = new OptionalOptionMapper();


    @Override
    public pe.stream.IteratorWrapper apply(DocumentationItem item) {
        return pe.stream.IteratorWrapper.of(item.selectedOptions);
    }
}
