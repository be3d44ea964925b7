// Stands in for ML Kit's InputImage (com.google.mlkit:vision-common): keeps the luminance (Y) plane
// of a YUV_420_888 camera image for the barcode stand-in to decode.
package com.google.mlkit.vision.common;

import android.media.Image;

import java.nio.ByteBuffer;

public final class InputImage {
    public final byte[] luminance;
    public final int rowStride;
    public final int width;
    public final int height;
    public final int rotationDegrees;

    private InputImage(byte[] luminance, int rowStride, int width, int height, int rotationDegrees) {
        this.luminance = luminance;
        this.rowStride = rowStride;
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
    }

    /**
     * Only the Y plane is kept, copied into a packed width-by-height array, so rowStride equals
     * width. ML Kit's InputImage keeps the media image itself.
     */
    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        Image.Plane y = image.getPlanes()[0];
        ByteBuffer buffer = y.getBuffer().duplicate();
        byte[] data = new byte[image.getWidth() * image.getHeight()];
        for (int row = 0; row < image.getHeight(); row++) {
            for (int col = 0; col < image.getWidth(); col++) {
                data[row * image.getWidth() + col] = buffer.get(row * y.getRowStride() + col * y.getPixelStride());
            }
        }
        return new InputImage(data, image.getWidth(), image.getWidth(), image.getHeight(), rotationDegrees);
    }
}
