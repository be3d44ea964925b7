// Stands in for CameraX's ImageInfo: the metadata of a frame.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
