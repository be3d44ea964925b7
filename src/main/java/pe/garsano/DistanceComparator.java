/*
 * Orders barcodes by how far their box center lies from a fixed point, nearest first, so sorting
 * puts the most central barcode first.
 */
package pe.garsano;

import com.google.mlkit.vision.barcode.Barcode;

import java.util.Comparator;

/** Compare barcodes by distance from center */
public final class DistanceComparator implements Comparator {
    public final BarcodeScanEngine scanner;
    public final float centerX;
    public final float centerY;

    public DistanceComparator(BarcodeScanEngine scanner, float centerX, float centerY) {
        this.scanner = scanner;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    /**
     * Prioritize barcode that is closer to the center
     */
    @Override
    public int compare(final Object a, final Object b) {
        Barcode o1 = (Barcode) a;
        Barcode o2 = (Barcode) b;
        // Distances are recomputed on each comparison; boxes must be non-null, which the processor
        // filters for beforehand.
        final float distance1 = scanner.distanceFromCenter(centerX, centerY, o1.getBoundingBox());
        final float distance2 = scanner.distanceFromCenter(centerX, centerY, o2.getBoundingBox());

        return Float.compare(distance1, distance2);
    }
}
