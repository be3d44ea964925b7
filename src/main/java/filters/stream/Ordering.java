package filters.stream;

import java.util.Comparator;

/**
 * A sort order handed to the sorted iterators: the wrapped comparator, as given.
 */
public class Ordering<T> implements Comparator<T> {
    public static final int DEFAULT_ORDER = 0;

    public final Comparator<? super T> comparator;

    public Ordering(Comparator<? super T> comparator) {
        this.comparator = comparator;
    }

    @Override
    public int compare(T a, T b) {
        return comparator.compare(a, b);
    }
}
