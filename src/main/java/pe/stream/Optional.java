/*
 * Wraps a value that may be null, with null standing for absence, so that callers test and read it
 * instead of checking for null themselves. Every query reads the public value field directly, and
 * any instance holding null acts as empty, whether or not it is the shared EMPTY. The map method
 * chains transformations and stops at the first null result.
 */
package pe.stream;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;

import java.util.NoSuchElementException;

/** A value that may be absent. */
public class Optional<T> {
    @SuppressWarnings("rawtypes")
    public static final Optional EMPTY = new Optional<>(null);

    public final T value;

    public Optional(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        // The unchecked cast works for any T because EMPTY holds no value at all.
        return (Optional<T>) EMPTY;
    }

    public static <T> Optional<T> of(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return new Optional<>(value);
    }

    public static <T> Optional<T> ofNullable(T value) {
        return value == null ? Optional.<T>empty() : new Optional<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    public boolean isEmpty() {
        return value == null;
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    /** isPresent() and get() under the short names some callers use. */
    public boolean c() {
        return isPresent();
    }

    public T a() {
        return get();
    }

    public T orElse(T other) {
        return value != null ? value : other;
    }

    public void ifPresent(Consumer<? super T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }

    public <U> Optional<U> map(Function<? super T, ? extends U> mapper) {
        // A mapper that returns null also yields empty, so map never wraps null in a fresh
        // instance.
        return value == null ? Optional.<U>empty() : Optional.<U>ofNullable(mapper.apply(value));
    }

    @Override
    public boolean equals(Object o) {
        // Equality compares the held values, so new Optional<>(null) equals EMPTY.
        return o instanceof Optional && (value == null ? ((Optional<?>) o).value == null : value.equals(((Optional<?>) o).value));
    }

    @Override
    public int hashCode() {
        // Empty hashes to 0, which keeps hashCode consistent with equals.
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return value == null ? "Optional.empty" : "Optional[" + value + "]";
    }
}
