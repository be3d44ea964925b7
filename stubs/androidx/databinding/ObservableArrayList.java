// Stands in for the data binding runtime's ObservableArrayList: an ArrayList that tells its
// listeners (bindings, adapters) about every change.
package androidx.databinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Copies the callback list before each notification, so a callback removed by another during that
 * notification still gets it, unlike the data binding runtime's registry, which skips callbacks
 * removed mid-notification.
 */
public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
    private final List<OnListChangedCallback> callbacks = new ArrayList<>();

    @Override
    public void addOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        if (!callbacks.contains(callback)) callbacks.add(callback);
    }

    @Override
    public void removeOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        callbacks.remove(callback);
    }

    @SuppressWarnings("unchecked")
    private void notify(int kind, int start, int count) {
        for (OnListChangedCallback c : new ArrayList<>(callbacks)) {
            if (kind == 0) c.onItemRangeInserted(this, start, count);
            else if (kind == 1) c.onItemRangeRemoved(this, start, count);
            else c.onItemRangeChanged(this, start, count);
        }
    }

    @Override public boolean add(T item) { super.add(item); notify(0, size() - 1, 1); return true; }
    @Override public void add(int index, T item) { super.add(index, item); notify(0, index, 1); }

    @Override public boolean addAll(Collection<? extends T> items) {
        int start = size();
        boolean changed = super.addAll(items);
        if (changed) notify(0, start, size() - start);
        return changed;
    }

    @Override public boolean addAll(int index, Collection<? extends T> items) {
        boolean changed = super.addAll(index, items);
        if (changed) notify(0, index, items.size());
        return changed;
    }

    @Override public void clear() {
        int n = size();
        super.clear();
        if (n != 0) notify(1, 0, n);
    }

    @Override public T remove(int index) { T old = super.remove(index); notify(1, index, 1); return old; }

    @Override public boolean remove(Object item) {
        int index = indexOf(item);
        if (index < 0) return false;
        remove(index);
        return true;
    }

    @Override public T set(int index, T item) { T old = super.set(index, item); notify(2, index, 1); return old; }

    @Override protected void removeRange(int from, int to) { super.removeRange(from, to); notify(1, from, to - from); }
}
