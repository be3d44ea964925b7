package pe.ixvenex;

import android.media.ImageReader;

import java.util.concurrent.Executor;

/**
 * Hands each image-available event to the callback on the given executor.
 */
public final class ImageReaderListener implements ImageReader.OnImageAvailableListener {

    public final f1 processor;
    public final Executor executor;
    public final pe.j0.e1.a callback;

    public ImageReaderListener(f1 p, Executor e, pe.j0.e1.a c) {
        processor = p;
        executor = e;
        callback = c;
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        // Each event queues one task. The reader is not passed on, and only the processor reaches
        // the callback, on the executor's thread.
        executor.execute(new CompleterRunnable(processor, callback));
    }
}
