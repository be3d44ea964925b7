/*
 * Wraps one iterator with stream-style operations. filter, map and sorted each return a new
 * wrapper whose iterator is built over this one's, while forEach, match, collect and toList drive
 * the iterator themselves until it is used up or decided. A terminal call therefore consumes the
 * shared iterator, and a second terminal call on the same wrapper finds nothing left. The static
 * factories differ only in name, and a null Iterable gives an empty sequence.
 */
package pe.stream;

import com.annimon.stream.Collector;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import pe.evnovel.ArrayIterator;
import pe.evnovel.FilterIterator;
import pe.evnovel.MapIterator;
import pe.evnovel.SortedIterator;

/**
 * A one-pass sequence of elements over an iterator, with the stream operations the app uses.
 * Callers may also take the iterator and drive it themselves.
 */
public class IteratorWrapper<T> {
    /** match kinds: any element matches, all match, none matches. */
    public static final int MATCH_ANY = 0;
    /**
     * Kinds are plain ints; any value other than these three never returns early and, once every
     * element is read, yields true.
     */
    public static final int MATCH_ALL = 1;
    public static final int MATCH_NONE = 2;

    /**
     * Handed as-is to the iterators of derived wrappers, so reading this wrapper directly advances
     * the same iterator they read from.
     */
    public final Iterator<? extends T> iterator;

    public IteratorWrapper(Iterator<? extends T> iterator) {
        this.iterator = iterator;
    }

    public static <T> IteratorWrapper<T> of(Iterable<? extends T> iterable) {
        // A null Iterable becomes an empty iterator, whereas the Iterator overload below stores
        // whatever it is given, null included.
        return new IteratorWrapper<T>(iterable == null ? Collections.<T>emptyIterator() : iterable.iterator());
    }

    public static <T> IteratorWrapper<T> of(Iterator<? extends T> iterator) {
        return new IteratorWrapper<T>(iterator);
    }

    @SafeVarargs
    public static <T> IteratorWrapper<T> of(T... elements) {
        return ofArray(elements);
    }

    /**
     * from, wrap, fromCollection and ofIterable all forward to of(Iterable), null handling
     * included.
     */
    public static <T> IteratorWrapper<T> from(Iterable<? extends T> iterable) {
        return of(iterable);
    }

    public static <T> IteratorWrapper<T> wrap(Iterable<? extends T> iterable) {
        return of(iterable);
    }

    public static <T> IteratorWrapper<T> fromCollection(Collection<? extends T> collection) {
        return of(collection);
    }

    public static <T> IteratorWrapper<T> ofIterable(Iterable<? extends T> iterable) {
        return of(iterable);
    }

    public static <T> IteratorWrapper<T> ofArray(T[] elements) {
        return new IteratorWrapper<T>(new ArrayIterator<>(elements));
    }

    /**
     * Another name for ofArray.
     */
    public static <T> IteratorWrapper<T> fromArray(T[] elements) {
        return ofArray(elements);
    }

    public IteratorWrapper<T> filter(Predicate<? super T> predicate) {
        return new IteratorWrapper<T>(new FilterIterator<T>(iterator, predicate));
    }

    public <R> IteratorWrapper<R> map(Function<? super T, ? extends R> mapper) {
        return new IteratorWrapper<R>(new MapIterator<T, R>(iterator, mapper));
    }

    /** Stable sort; a null comparator sorts by natural order. */
    public IteratorWrapper<T> sorted(Comparator<? super T> comparator) {
        return new IteratorWrapper<T>(new SortedIterator<T>(iterator, comparator));
    }

    public void forEach(Consumer<? super T> action) {
        // Consumes everything left; if action throws, the elements after the failing one stay
        // unread.
        while (iterator.hasNext()) {
            action.accept(iterator.next());
        }
    }

    /**
     * MATCH_ANY: true when some element passes; MATCH_ALL: when every element passes (true for
     * none); MATCH_NONE: when no element passes.
     */
    public boolean match(Predicate<? super T> predicate, int kind) {
        // Stops as soon as the answer is known: over 1, 2, 3 with x > 1, MATCH_ANY returns true on
        // reading 2, MATCH_ALL returns false on 1, and MATCH_NONE returns false on 2, leaving the
        // rest unread.
        while (iterator.hasNext()) {
            boolean passes = predicate.test(iterator.next());
            if (kind == MATCH_ANY && passes) {
                return true;
            }
            if (kind == MATCH_ALL && !passes) {
                return false;
            }
            if (kind == MATCH_NONE && passes) {
                return false;
            }
        }
        // Reached only when no element decided, so an empty sequence gives false for MATCH_ANY and
        // true for MATCH_ALL and MATCH_NONE.
        return kind != MATCH_ANY;
    }

    public <A, R> R collect(Collector<? super T, A, R> collector) {
        // supplier() and finisher() are asked once each, but accumulator() is fetched again for
        // every element.
        A container = collector.supplier().get();
        while (iterator.hasNext()) {
            collector.accumulator().accept(container, iterator.next());
        }
        Function<A, R> finisher = collector.finisher();
        @SuppressWarnings("unchecked")
        R result = finisher != null ? finisher.apply(container) : (R) container;
        return result;
    }

    public List<T> toList() {
        // Always a new ArrayList the caller may change; an exhausted iterator gives an empty list.
        List<T> list = new ArrayList<>();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }
}
