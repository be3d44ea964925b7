// Stands in for CameraX's AndroidImageReaderProxy: an ImageReaderProxy over an android ImageReader.
package androidx.camera.core;

import android.media.ImageReader;

import androidx.camera.core.impl.ImageReaderProxy;

public final class AndroidImageReaderProxy implements ImageReaderProxy {
    private final ImageReader imageReader;

    public AndroidImageReaderProxy(ImageReader imageReader) {
        this.imageReader = imageReader;
    }

    @Override
    public void clearOnImageAvailableListener() {
        imageReader.setOnImageAvailableListener(null, null);
    }
}
