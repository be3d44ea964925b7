// Stands in for CameraX's ImageCapture use case: its default config and the capture callback that
// completes a take-picture future when the capture completes.
package androidx.camera.core;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ImageCapture extends UseCase {
    public static final Defaults DEFAULT_CONFIG = new Defaults();

    public static final class Defaults {
    }

    public static final class CaptureCallback extends CameraCaptureCallback {
        private final CallbackToFutureAdapter.Completer<Void> completer;

        public CaptureCallback(ImageCapture imageCapture, CallbackToFutureAdapter.Completer<Void> completer) {
            this.completer = completer;
        }

        @Override
        public void onCaptureCompleted() {
            completer.set(null);
        }
    }
}
