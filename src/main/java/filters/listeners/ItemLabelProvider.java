package filters.listeners;

import pe.teldania.SortableItem;

/**
 * Sortable item that can also supply a label for an int argument.
 */
public interface ItemLabelProvider<T extends Comparable<T>> extends SortableItem<T> {
    String getLabel(int i);
}
