package pe.mitevan;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A callback for back presses, holding whether it is enabled and the
 * {@link Cancellable}s tied to it.
 *
 * @see BackPressedOwner#getOnBackPressedDispatcher()
 */
public abstract class BackPressedCallback {
    /**
     * A copy-on-write list can be iterated while cancellables are added or removed without
     * ConcurrentModificationException.
     */
    public CopyOnWriteArrayList<Cancellable> callbacks = new CopyOnWriteArrayList<>();
    public boolean enabled;

    /**
     * Constructor for the callback.
     *
     * @param enabled Control whether the callback should be called or not
     */
    public BackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Called to handle a back press.
     */
    public abstract void handleOnBackPressed();
}
