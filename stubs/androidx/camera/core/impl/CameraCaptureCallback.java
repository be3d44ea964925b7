// Stands in for CameraX's CameraCaptureCallback: told when a capture request completes.
package androidx.camera.core.impl;

public abstract class CameraCaptureCallback {
    public void onCaptureCompleted() {
    }
}
