package filters.runtime;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * An iterable backed by an {@link ArrayDeque} whose iterator works on a snapshot of the
 * items taken when the iterator is created.
 */
public final class SnapshotQueue<T> implements Iterable<T> {
    @Override public final synchronized Iterator<T> iterator() {
        // Iterates a copy, so later changes to items don't disturb a running loop.
        return items.clone().iterator();
    }

    public final ArrayDeque<T> items = new ArrayDeque<T>();
}
