package filters.function;

import com.annimon.stream.function.Predicate;

/** Passes what either predicate passes (a task shown by any checked category). */
public class CompositePredicate<T> implements Predicate<T> {
    public final Predicate<? super T> first;
    public final Predicate<? super T> second;

    public CompositePredicate(Predicate<? super T> first, Predicate<? super T> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean test(T value) {
        return first.test(value) || second.test(value);
    }
}
