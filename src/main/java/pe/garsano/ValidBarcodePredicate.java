/*
 * Accepts barcodes with a non-empty raw value and a bounding box. TextUtils.isEmpty also rejects a
 * null value, and the box check guards the distance and mapping steps that read it.
 */
package pe.garsano;

import android.text.TextUtils;

import com.google.mlkit.vision.barcode.Barcode;

import com.annimon.stream.function.Predicate;

/** Filter valid barcodes with non-empty values and bounds */
public final class ValidBarcodePredicate implements Predicate {
    public static final ValidBarcodePredicate INSTANCE = new ValidBarcodePredicate();

    @Override
    public boolean test(final Object input) {
        Barcode barcode = (Barcode) input;
        return !TextUtils.isEmpty(barcode.getRawValue()) && barcode.getBoundingBox() != null;
    }
}
