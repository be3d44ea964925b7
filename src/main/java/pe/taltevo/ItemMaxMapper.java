/*
 * Mapping function from a DocumentationItemModel to its model's id; getItemKeys uses it for the
 * ids it lists.
 */
package pe.taltevo;

public final class ItemMaxMapper implements com.annimon.stream.function.Function {
    public static final ItemMaxMapper INSTANCE;

    static {
        INSTANCE = new ItemMaxMapper();
    }

    @Override
    public final Object apply(Object obj) {
        // The id of the item's service documentation.
        return ((DocumentationItemModel) obj).model.getId();
    }
}
