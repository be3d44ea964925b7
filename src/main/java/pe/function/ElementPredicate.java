/*
 * A stream filter predicate that passes an element only when it is not null.
 */
package pe.function;

import com.annimon.stream.function.Predicate;

/** Keeps the non-null elements. */
public final class ElementPredicate<T> implements Predicate<T> {
    @Override
    public boolean test(T value) {
        return value != null;
    }
}
