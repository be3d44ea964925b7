package filters.listeners;

import pe.teldania.SortableItem;

/**
 * Sortable item that can also supply a label for an int argument.
 */
public interface ItemLabelProvider<T extends Comparable<T>> extends SortableItem<T> {
    String getLabel(int i);

    /** The key a list marks the item selected under: its sort key. */
    default T getId() {
        return getSortKey();
    }
}
