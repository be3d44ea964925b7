/*
 * Serializable holder for one value that never changes after construction, read directly or
 * through getValue. toString delegates to String.valueOf, so a null value prints as "null".
 */
package pe.ixtafen;

import java.io.Serializable;

public final class ValueHolder<T> implements ValueProvider<T>, Serializable {
    public final T value;

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }

    public ValueHolder(T value) {
        this.value = value;
    }

    @Override
    public T getValue() {
        return this.value;
    }
}
