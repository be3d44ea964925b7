// Stands in for CameraX's CameraX: its camera executor, and the init task, which finds the stand-in
// camera ready at once and completes the init future.
package androidx.camera.core;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class CameraX {
    public final Executor cameraExecutor = Executors.newSingleThreadExecutor();

    public static final class InitTask implements Runnable {
        private final CallbackToFutureAdapter.Completer<Void> completer;

        public InitTask(CameraX cameraX, Context context, Executor executor,
                CallbackToFutureAdapter.Completer<Void> completer, long startMs) {
            this.completer = completer;
        }

        @Override
        public void run() {
            completer.set(null);
        }
    }
}
