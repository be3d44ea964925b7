package pe.ixvenex;

/**
 * Passes the processor to the callback.
 *
 * @see ImageReaderListener#onImageAvailable(android.media.ImageReader)
 */
public final class CompleterRunnable implements Runnable {

    public final f1 processor;
    public final pe.j0.e1.a callback;

    public CompleterRunnable(f1 p, pe.j0.e1.a c) {
        processor = p;
        callback = c;
    }

    @Override
    public void run() {
        // Runs on whichever executor ImageReaderListener was given.
        callback.a(processor);
    }
}
