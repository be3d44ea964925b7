// Stands in for CameraX's Camera: the stand-in device has one control.
package androidx.camera.core;

public final class Camera {
    final CameraControl control = new CameraControl();

    public CameraControl getCameraControl() {
        return control;
    }
}
