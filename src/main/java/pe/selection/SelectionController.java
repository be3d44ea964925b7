package pe.selection;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pe.u5.Describable;

/**
 * Filters a list by a search text and hands each result to its listener. An item matches when
 * its text (describe() for a Describable, else toString()) contains the search text; ignoring
 * case unless built with ignoreCase false. An empty search text matches every item.
 */
public class SelectionController<T> extends Filter {
    /** Receives the items that match. */
    public interface ListFilterListener<T> {
        void onFiltered(List<T> items);
    }

    public interface Listener<T> extends ListFilterListener<T> {
    }

    public final List<T> items;
    public final ListFilterListener<T> listener;
    public final boolean ignoreCase;

    public SelectionController(List<T> items, ListFilterListener<T> listener, boolean ignoreCase) {
        this.items = items;
        this.listener = listener;
        this.ignoreCase = ignoreCase;
    }

    public SelectionController(List<T> items, ListFilterListener<T> listener) {
        this(items, listener, true);
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        List<T> matches = new ArrayList<>();
        String query = constraint == null ? "" : constraint.toString().trim();
        if (ignoreCase) {
            query = query.toLowerCase(Locale.getDefault());
        }
        synchronized (items) {
            for (T item : items) {
                String text = item instanceof Describable ? ((Describable) item).describe() : String.valueOf(item);
                if (text == null) {
                    text = "";
                }
                if (ignoreCase) {
                    text = text.toLowerCase(Locale.getDefault());
                }
                if (query.isEmpty() || text.contains(query)) {
                    matches.add(item);
                }
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void publishResults(CharSequence constraint, FilterResults results) {
        if (listener != null) {
            listener.onFiltered((List<T>) results.values);
        }
    }
}
