package filters.categories;

/**
 * Told of a change of the chosen update categories. CategoryFiltersView holds one; nothing in the
 * view calls it.
 */
public interface CategoryListener {
}
