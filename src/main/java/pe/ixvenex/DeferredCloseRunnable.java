package pe.ixvenex;

import androidx.camera.core.SafeCloseImageReaderProxy;

public final class DeferredCloseRunnable implements Runnable {
    public final SafeCloseImageReaderProxy owner;

    public DeferredCloseRunnable(SafeCloseImageReaderProxy owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SafeCloseImageReaderProxy o = owner;
        // All updates and the check of o.outstandingImages happen under o.lock, so close sees one consistent state.
        synchronized (o.lock) {
            o.isClosed = true;
            o.imageReaderProxy.clearOnImageAvailableListener();
            if (o.outstandingImages == 0) {
                o.close();
            }
        }
    }
}
