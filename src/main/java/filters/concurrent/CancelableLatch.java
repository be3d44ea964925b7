package filters.concurrent;

import java.util.concurrent.CountDownLatch;

/** A count-down latch that can be released at once, or cancelled (released and marked). */
public class CancelableLatch extends CountDownLatch {

    private volatile boolean cancelled;

    public CancelableLatch(int count) {
        super(count);
    }

    /** Counts down to zero, so every waiter goes on. */
    public void releaseAll() {
        while (getCount() > 0) {
            countDown();
        }
    }

    /** Releases the waiters and marks the work as cancelled. */
    public void cancel() {
        cancelled = true;
        releaseAll();
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
