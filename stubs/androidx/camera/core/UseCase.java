// Stands in for CameraX's UseCase: the camera a use case is bound to (null while unbound).
package androidx.camera.core;

public abstract class UseCase {
    Camera camera;

    public Camera getCamera() {
        return camera;
    }
}
