package pe.observer;

import androidx.lifecycle.Observer;

/**
 * A live-data observer whose implementations receive each value in accept.
 */
public interface DataObserver<T> extends Observer<T> {
    void accept(T value);

    @Override
    default void onChanged(T value) {
        accept(value);
    }
}
