/*
 * A deferred call that, when run, passes the stored proxy to the stored listener's
 * onImageAvailable. ImageReaderListener creates one for each image event, so the listener runs on
 * that listener's executor.
 */
package pe.ixvenex;

import androidx.camera.core.AndroidImageReaderProxy;
import androidx.camera.core.impl.ImageReaderProxy;

/**
 * Passes the processor to the callback.
 *
 * @see ImageReaderListener#onImageAvailable(android.media.ImageReader)
 */
public final class CompleterRunnable implements Runnable {

    public final AndroidImageReaderProxy processor;
    public final ImageReaderProxy.OnImageAvailableListener callback;

    public CompleterRunnable(AndroidImageReaderProxy p, ImageReaderProxy.OnImageAvailableListener c) {
        processor = p;
        callback = c;
    }

    @Override
    public void run() {
        callback.onImageAvailable(processor);
    }
}
