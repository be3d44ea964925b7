package filters.iteration;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/** Iterates a list by index, from the first element to the last. */
public class ListSource<T> implements Iterator<T> {
    public final List<? extends T> list;
    public int index;

    public ListSource(List<? extends T> list) {
        this.list = list;
    }

    /** Any other collection (a map's entry set...) is iterated in its own order, copied first. */
    public ListSource(java.util.Collection<? extends T> items) {
        this.list = new java.util.ArrayList<>(items);
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(index++);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove not supported");
    }
}
