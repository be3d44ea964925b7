// Stands in for CameraX's ImageProxy: a camera frame. toBitmap turns the luminance plane of a
// YUV_420_888 image into a grey bitmap; the stand-in camera's frames return the bitmap they came from.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.Image;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {
    int getFormat();

    int getHeight();

    int getWidth();

    PlaneProxy[] getPlanes();

    void close();

    void setCropRect(Rect rect);

    ImageInfo getImageInfo();

    Image getImage();

    default Bitmap toBitmap() {
        Image.Plane y = getImage().getPlanes()[0];
        ByteBuffer buffer = y.getBuffer();
        int[] pixels = new int[getWidth() * getHeight()];
        for (int row = 0; row < getHeight(); row++) {
            for (int col = 0; col < getWidth(); col++) {
                int l = buffer.get(row * y.getRowStride() + col * y.getPixelStride()) & 0xFF;
                pixels[row * getWidth() + col] = 0xFF000000 | (l << 16) | (l << 8) | l;
            }
        }
        return Bitmap.createBitmap(pixels, getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
    }

    interface PlaneProxy {
    }
}
