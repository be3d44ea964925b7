/*
 * Adapts the platform ImageReader callback to the proxy-level listener. Each event becomes a
 * CompleterRunnable queued on the stored executor, so the callback receives the stored
 * AndroidImageReaderProxy and runs on that executor's thread.
 */
package pe.ixvenex;

import androidx.camera.core.AndroidImageReaderProxy;
import androidx.camera.core.impl.ImageReaderProxy;

import android.media.ImageReader;

import java.util.concurrent.Executor;

/**
 * Hands each image-available event to the callback on the given executor.
 */
public final class ImageReaderListener implements ImageReader.OnImageAvailableListener {

    public final AndroidImageReaderProxy processor;
    public final Executor executor;
    public final ImageReaderProxy.OnImageAvailableListener callback;

    public ImageReaderListener(AndroidImageReaderProxy p, Executor e, ImageReaderProxy.OnImageAvailableListener c) {
        processor = p;
        executor = e;
        callback = c;
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        // The raw reader argument is not passed on; only the stored proxy is.
        executor.execute(new CompleterRunnable(processor, callback));
    }
}
