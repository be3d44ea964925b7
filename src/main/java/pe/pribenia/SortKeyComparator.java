/*
 * Comparator that orders items by their description text through ViewUtils2.compareText; each item
 * is cast to TypedDescribedEntry, so other types throw ClassCastException.
 */
package pe.pribenia;

import java.util.Comparator;

import filters.medication.TypedDescribedEntry;
import pe.view.ViewUtils2;

public final class SortKeyComparator <T> implements Comparator <T> {
    @Override
    public final int compare(T x, T y) {
        return ViewUtils2.compareText(((TypedDescribedEntry)x).getDescription(), ((TypedDescribedEntry)y).getDescription());
    }
}
