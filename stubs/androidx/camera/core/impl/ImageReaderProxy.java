// Stands in for CameraX's ImageReaderProxy (camera-core impl): a source of images with a listener.
package androidx.camera.core.impl;

public interface ImageReaderProxy {
    void clearOnImageAvailableListener();

    interface OnImageAvailableListener {
        void onImageAvailable(ImageReaderProxy imageReader);
    }
}
