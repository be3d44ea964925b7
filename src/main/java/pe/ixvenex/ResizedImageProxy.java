/*
 * Makes an image report a fixed size and replacement image info, while planes, format and closing
 * still go to the wrapped image. Crop rectangles are clipped to the reported size before they are
 * passed down.
 */
package pe.ixvenex;

import android.graphics.Rect;
import android.util.Size;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

/**
 * A wrapped {@link ForwardingImageProxy} which reports the given size, or the wrapped image's
 * size when none is given, together with the given image info.
 */
public final class ResizedImageProxy extends ForwardingImageProxy {

    public final int width;
    public final int height;
    public final ImageInfo metadata;

    public ResizedImageProxy(ImageProxy imageProxy, Size dstSize,
            ImageInfo metadata) {
        super(imageProxy);
        final int width;
        final int height;
        // With no target size, the wrapped image's size is read once here and stored; getWidth and
        // getHeight return only these stored values.
        if (dstSize == null) {
            width = super.getWidth();
            height = super.getHeight();
        } else {
            width = dstSize.getWidth();
            height = dstSize.getHeight();
        }

        this.width = width;
        this.height = height;
        this.metadata = metadata;

    }

    @Override
    synchronized public int getWidth() {
        return width;
    }

    @Override
    synchronized public int getHeight() {
        return height;
    }

    @Override
    synchronized public void setCropRect(Rect cropRect) {
        if (cropRect != null) {
            // The caller's rect is copied so the argument is not altered, then clipped to the
            // reported bounds. With a 100x50 size, (80,40,150,90) becomes (80,40,100,50), while
            // (200,0,300,10) has no overlap and becomes empty.
            final Rect newRect = new Rect(cropRect);
            if (!newRect.intersect(0, 0, getWidth(), getHeight())) {
                newRect.setEmpty();
            }
            cropRect = newRect;
        }
        // A null crop is forwarded unchanged.
        super.setCropRect(cropRect);
    }

    @Override
    public ImageInfo getImageInfo() {
        return metadata;
    }
}
