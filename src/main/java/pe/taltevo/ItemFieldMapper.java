/*
 * Mapping function that unwraps a DocumentationItemModel to its model; other types throw
 * ClassCastException.
 */
package pe.taltevo;

public final class ItemFieldMapper implements com.annimon.stream.function.Function {
    public static final ItemFieldMapper instance;

    static {
        instance = new ItemFieldMapper();
    }

    @Override
    public final Object apply(Object obj) {
        return ((DocumentationItemModel) obj).model;
    }
}
