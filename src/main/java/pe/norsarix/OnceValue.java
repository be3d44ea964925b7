package pe.norsarix;

import java.util.Collection;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import pe.executor.AppExecutor;

/**
 * Tracks a value of type T that is published only once with the publish method.
 */
public class OnceValue<T> {

    public final CountDownLatch ready = new CountDownLatch(1);
    public T value;
    public Collection<Callback<T>> listeners;

    public OnceValue() {
    }

    /**
     * Publishes the value if it has not been published yet and hands it to the registered
     * listeners through the app executor.
     *
     * @param newValue the value to publish
     */
    public synchronized void publish(final T newValue) {
        boolean isPublished;
        // A zero wait only polls the latch without blocking; an interrupt retries the poll, so the
        // published state is always read before going on.
        do {
            try {
                isPublished = ready.await(0, TimeUnit.MILLISECONDS);
                break;
            } catch (InterruptedException e) {
                // Do nothing
            }
        } while (true);

        // publish is synchronized, so only the first call stores the value and counts down; later
        // calls change nothing.
        if (!isPublished) {
            value = newValue;
            ready.countDown();

            if (listeners != null) {
                AppExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        for (Callback<T> listener : listeners) {
                            listener.accept(newValue);
                        }
                        listeners = null;
                    }
                });
            }
        }
    }
}
