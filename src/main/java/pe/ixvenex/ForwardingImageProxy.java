/*
 * Base for ImageProxy wrappers. Every query and setCropRect is forwarded to the wrapped proxy
 * while holding this object's monitor, so a subclass can override single methods and inherit the
 * rest. ResizedImageProxy overrides size, crop and info this way. Closing the wrapper also
 * notifies the listeners registered through addOnImageCloseListener.
 */
package pe.ixvenex;

import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

import java.util.HashSet;
import java.util.Set;

/**
 * Base class for wrapping an {@link ImageProxy} by forwarding requests through.
 */
public abstract class ForwardingImageProxy implements ImageProxy {
    public final ImageProxy delegate;
    /**
     * Because this is a HashSet, a listener added twice is still called once per close.
     */
    public final Set<OnImageClosedListener> closeListeners = new HashSet<>();

    public ForwardingImageProxy(ImageProxy imageProxy) {
        delegate = imageProxy;
    }

    @Override
    public synchronized int getFormat() {
        return delegate.getFormat();
    }

    @Override
    public synchronized int getHeight() {
        return delegate.getHeight();
    }

    @Override
    public synchronized int getWidth() {
        return delegate.getWidth();
    }

    @Override
    public synchronized ImageProxy.PlaneProxy[] getPlanes() {
        return delegate.getPlanes();
    }

    /**
     * The delegate is closed first. The listener set is then copied under the lock and the copy is
     * walked without it, so listener code does not hold this proxy's monitor and a listener added
     * during notification does not disturb the loop.
     */
    @Override
    public void close() {
        synchronized (this) {
            delegate.close();
        }
        final Set<OnImageClosedListener> listeners;
        synchronized (this) {
            listeners = new HashSet<>(closeListeners);
        }

        // Each listener receives this wrapper, not the delegate, and by then the delegate is
        // already closed.
        for (OnImageClosedListener listener : listeners) {
            listener.onImageClosed(this);
        }
    }

    @Override
    public synchronized void setCropRect(Rect rect) {
        delegate.setCropRect(rect);
    }

    @Override
    public synchronized ImageInfo getImageInfo() {
        return delegate.getImageInfo();
    }

    public synchronized void addOnImageCloseListener(OnImageClosedListener listener) {
        closeListeners.add(listener);
    }

    @Override
    public synchronized Image getImage() {
        return delegate.getImage();
    }

    /**
     * Listener to be called when this {@link ForwardingImageProxy} has been closed.
     */
    public interface OnImageClosedListener {
        /**
         * Called when this {@link ForwardingImageProxy} has been closed.
         *
         * @param image The closed {@link ImageProxy}.
         */
        void onImageClosed(ImageProxy image);
    }
}
