package pe.ixvenex;

import androidx.camera.core.ImageProxy;

/**
 * Provides one time {@link #close()} functionality to the wrapped {@link ImageProxy}.
 */
public final class CloseOnceImageProxy extends ForwardingImageProxy {
    public boolean closed = false;

    public CloseOnceImageProxy(ImageProxy image) {
        super(image);
    }

    @Override
    public synchronized void close() {
        // Checked under the lock, so repeated or concurrent calls close the delegate and notify
        // listeners only once.
        if (!closed) {
            closed = true;
            super.close();
        }
    }
}
