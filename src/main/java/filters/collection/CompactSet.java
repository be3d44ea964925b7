package filters.collection;

import java.util.LinkedHashSet;

/** A set that keeps its elements in the order they were first added. */
public class CompactSet<E> extends LinkedHashSet<E> {

    public CompactSet(int initialCapacity) {
        super(Math.max(initialCapacity, 1));
    }
}
