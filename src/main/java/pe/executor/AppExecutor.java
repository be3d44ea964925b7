/*
 * Posts runnables to a Handler on the main looper, so queued work runs later on the UI thread.
 */
package pe.executor;

import android.os.Handler;
import android.os.Looper;

/** Hands work to the main thread. */
public final class AppExecutor {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AppExecutor() {
    }

    public static void post(Runnable action) {
        MAIN.post(action);
    }
}
