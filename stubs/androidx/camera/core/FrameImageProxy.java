// Part of the CameraX stand-in (no CameraX class): a frame that a run or test hands the stand-in
// camera as a Bitmap (ProcessCameraProvider.supplyFrame), seen as a YUV_420_888 image whose Y plane
// holds the bitmap's luminance and whose U and V planes are neutral.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;

import java.nio.ByteBuffer;

public final class FrameImageProxy implements ImageProxy {
    private final Bitmap bitmap;
    private final int rotationDegrees;
    private final FrameImage image;
    public boolean closed;

    public FrameImageProxy(Bitmap bitmap, int rotationDegrees) {
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
        this.image = new FrameImage(bitmap);
    }

    @Override public int getFormat() { return ImageFormat.YUV_420_888; }
    @Override public int getHeight() { return bitmap.getHeight(); }
    @Override public int getWidth() { return bitmap.getWidth(); }
    /**
     * Returns no planes, unlike a CameraX ImageProxy from a camera, whose getPlanes has three for
     * YUV_420_888. Here the plane data can only be reached through getImage.
     */
    @Override public PlaneProxy[] getPlanes() { return new PlaneProxy[0]; }
    @Override public synchronized void close() { closed = true; }
    @Override public void setCropRect(Rect rect) { image.setCropRect(rect); }
    @Override public Image getImage() { return image; }
    /**
     * Returns the supplied colour bitmap itself, rather than converting the YUV planes as CameraX
     * does.
     */
    @Override public Bitmap toBitmap() { return bitmap; }

    @Override
    public ImageInfo getImageInfo() {
        return new ImageInfo() {
            @Override
            public int getRotationDegrees() {
                return rotationDegrees;
            }
        };
    }

    static final class FrameImage extends Image {
        private final int width;
        private final int height;
        private final Plane[] planes;

        FrameImage(Bitmap bitmap) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            int[] argb = new int[width * height];
            bitmap.getPixels(argb, 0, width, 0, 0, width, height);
            byte[] y = new byte[width * height];
            for (int i = 0; i < argb.length; i++) {
                int c = argb[i];
                y[i] = (byte) ((299 * ((c >> 16) & 0xFF) + 587 * ((c >> 8) & 0xFF) + 114 * (c & 0xFF)) / 1000);
            }
            int cw = (width + 1) / 2, ch = (height + 1) / 2;
            byte[] uv = new byte[cw * ch];
            java.util.Arrays.fill(uv, (byte) 128);
            planes = new Plane[]{new FramePlane(y, width, 1), new FramePlane(uv, cw, 1), new FramePlane(uv, cw, 1)};
        }

        @Override public int getFormat() { return ImageFormat.YUV_420_888; }
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        /**
         * The timestamp is always 0, whereas a camera image carries its capture time.
         */
        @Override public long getTimestamp() { return 0L; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public Plane[] getPlanes() { return planes; }
        @Override public void close() { }
    }

    static final class FramePlane extends Image.Plane {
        private final byte[] data;
        private final int rowStride;
        private final int pixelStride;

        FramePlane(byte[] data, int rowStride, int pixelStride) {
            this.data = data;
            this.rowStride = rowStride;
            this.pixelStride = pixelStride;
        }

        @Override public int getRowStride() { return rowStride; }
        @Override public int getPixelStride() { return pixelStride; }
        @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(data); }
    }
}
