/*
 * Supplies new FirstListItem objects and empty batch lists through one shared instance.
 */
package filters.factories;

import java.util.ArrayList;
import java.util.List;

import filters.entries.FirstListItem;
import filters.model.ItemListBase;
import pe.peldenor.LogSupplier;

public class FirstListFactory implements LogSupplier<FirstListItem> {
    public static final FirstListFactory INSTANCE = new FirstListFactory();
    @Override public FirstListItem newItem() { return new FirstListItem(); };
    /**
     * The list comes back empty; numberOfLogs only sets its starting capacity, and a negative
     * count makes the ArrayList constructor throw.
     */
    @Override public List<FirstListItem> takeBatch(int numberOfLogs) { return new ArrayList<>(numberOfLogs); }
}
