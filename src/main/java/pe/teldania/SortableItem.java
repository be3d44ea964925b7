/*
 * Item with a comparable sort key and a test for matching a given key.
 */
package pe.teldania;

public interface SortableItem<T extends Comparable<T>> {
	T getSortKey();

	boolean matchesKey(T key);
}
