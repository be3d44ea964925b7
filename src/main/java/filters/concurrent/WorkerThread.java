package filters.concurrent;

import android.os.Handler;
import android.os.HandlerThread;

/** A named background thread with a message loop; tasks posted to it run one after another. */
public class WorkerThread extends HandlerThread {

    private Handler handler;

    public WorkerThread(String name) {
        super(name);
    }

    /** Queues the task on this thread; the thread must have been started. */
    public synchronized boolean post(Runnable task) {
        if (handler == null) {
            handler = new Handler(getLooper());
        }
        return handler.post(task);
    }
}
