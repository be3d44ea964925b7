package filters.stream;

import com.annimon.stream.function.Function;

import java.util.Comparator;

/**
 * Orders items by the key the function gives each (natural order of the keys).
 */
public class KeyComparator<T, K extends Comparable<? super K>> implements Comparator<T> {
    public final Function<? super T, ? extends K> key;

    public KeyComparator(Function<? super T, ? extends K> key) {
        this.key = key;
    }

    @Override
    public int compare(T a, T b) {
        return key.apply(a).compareTo(key.apply(b));
    }
}
