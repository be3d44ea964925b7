// Stands in for CameraX's CameraSelector (androidx.camera:camera-core): names the camera to bind.
package androidx.camera.core;

public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();
}
