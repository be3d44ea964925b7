package pe.ralvolor;

import pe.taltevo.DocumentationItem;

/**
 * Maps each item to its own selectedOptions.
 */
public final class OptionalOptionMapper implements pe.l3.c<DocumentationItem, pe.k3.o> {

    public static final OptionalOptionMapper INSTANCE = new OptionalOptionMapper();


    @Override
    public pe.k3.o apply(DocumentationItem item) {
        return pe.k3.o.h(item.selectedOptions);
    }
}
