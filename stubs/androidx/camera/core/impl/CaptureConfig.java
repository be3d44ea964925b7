// Stands in for CameraX's CaptureConfig: a capture request and the callbacks told of it.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public final class CaptureConfig {
    public final List<CameraCaptureCallback> callbacks;

    CaptureConfig(List<CameraCaptureCallback> callbacks) {
        this.callbacks = callbacks;
    }

    public static final class Builder {
        private final List<CameraCaptureCallback> callbacks = new ArrayList<>();

        public void addCameraCaptureCallback(CameraCaptureCallback callback) {
            callbacks.add(callback);
        }

        public CaptureConfig build() {
            return new CaptureConfig(new ArrayList<>(callbacks));
        }
    }
}
