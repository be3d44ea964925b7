// Stands in for CameraX's SafeCloseImageReaderProxy: a reader that closes once no image it handed out
// is open; its state is guarded by lock.
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;

public final class SafeCloseImageReaderProxy {
    public final Object lock = new Object();
    public int outstandingImages;
    public boolean isClosed;
    public final ImageReaderProxy imageReaderProxy;
    public boolean released;

    public SafeCloseImageReaderProxy(ImageReaderProxy imageReaderProxy) {
        this.imageReaderProxy = imageReaderProxy;
    }

    public void close() {
        synchronized (lock) {
            released = true;
        }
    }
}
