/*
 * Converts a detected barcode into a BarcodeResult whose box is expressed as fractions of the
 * given bitmap's width and height.
 */
package pe.garsano;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.mlkit.vision.barcode.Barcode;

import com.annimon.stream.function.Function;

/**
 * Map Barcode to BarcodeResult with normalized bounds.
 */
public final class BarcodeToResultMapper implements Function {
    public final BarcodeScanEngine scanner;
    public final Bitmap bitmap;

    public BarcodeToResultMapper(BarcodeScanEngine scanner, Bitmap bitmap) {
        this.scanner = scanner;
        this.bitmap = bitmap;
    }

    @Override
    public Object apply(Object obj) {
        Barcode barcode = (Barcode) obj;
        Rect rect = barcode.getBoundingBox();
        // For example, a left edge of 100 on a 400-pixel-wide bitmap becomes 0.25; the box must be
        // non-null, which the processor's ValidBarcodePredicate filter ensures before mapping.
        RectF normalizedBounds = new RectF(
                (float) rect.left / bitmap.getWidth(),
                (float) rect.top / bitmap.getHeight(),
                (float) rect.right / bitmap.getWidth(),
                (float) rect.bottom / bitmap.getHeight());
        return new BarcodeResult(barcode.getRawValue(), normalizedBounds);
    }
}
