/*
 * Pairs a decoded barcode value with its bounds, which the mapper fills as fractions of the frame
 * size.
 */
package pe.garsano;

import android.graphics.RectF;

public class BarcodeResult {

    public String value;
    public RectF bounds;

    public BarcodeResult(String value, RectF bounds) {
        this.value = value;
        this.bounds = bounds;
    }
}
