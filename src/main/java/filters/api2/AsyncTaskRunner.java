/*
 * ViewModel that runs posted tasks on one lazily started worker thread and counts request
 * completions on a latch created by initLatch; release and onResponse count it down, while an
 * unauthorized response cancels it instead.
 */
package filters.api2;

import filters.concurrent.CancelableLatch;
import filters.concurrent.WorkerThread;
import pe.network.BaseResponse;
import filters.tracking.ActivationTracker;
import pe.calnovan.AppUtils;

/**
 * Runs tasks on a worker thread and tracks request completion with a latch.
 */
public class AsyncTaskRunner extends androidx.lifecycle.ViewModel {

    public WorkerThread workerThread;

    public ActivationTracker cancelable;

    public CancelableLatch latch;

    @Override
    public void onCleared() {
        // Either field stays null if never used; clearing deactivates the tracker and stops the
        // worker thread.
        if (cancelable != null) {
            cancelable.setActive(false);
        }
        if (workerThread != null) {
            workerThread.quit();
        }
    }

    /**
     * Called by client to mark task as complete.
     */
    public void release() {
        if (latch != null) {
            latch.countDown();
        }
    }

    public void onResponse(BaseResponse response) {
        // Without a prior initLatch call the response is ignored.
        if (latch != null) {
            if (AppUtils.isUnauthorized(response)) {
                //cancel the latch if unauthorized
                latch.cancel();
            } else {
                latch.countDown();
            }
        }
    }

    public ActivationTracker getCancelable() {
        if (cancelable == null) {
            cancelable = new ActivationTracker() {
                @Override
                public Object getKey() {
                    return AsyncTaskRunner.this;
                }
            };
        }
        return cancelable;
    }

    public void post(Runnable task) {
        // The thread is created once, named after the runtime class, and reused by every later
        // post.
        if (workerThread == null) {
            workerThread = new WorkerThread(this.getClass().getSimpleName());
            workerThread.start();
        }
        workerThread.post(task);
    }

    /**
     * Init a latch.
     *
     * @param count latch's count.
     */
    public void initLatch(int count) {
        // Replaces any earlier latch, so later countdowns and cancels go only to the new one.
        latch = new CancelableLatch(count);
    }
}
