/*
 * Holds the state shared by one scanning session: the ML Kit client built with default options,
 * the listener that receives results, the barcodes collected since the last processing run, the
 * frame they were last seen in, and a handler for delayed work. Success callbacks append to the
 * list and set the frame; the delayed processor reads both and clears the list. The handler binds
 * to the constructing thread's looper, so the engine must be built on a thread that has one.
 */
package pe.garsano;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;

import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.vision.barcode.Barcode;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the ML Kit barcode scanner and the barcodes detected so far
 */
public class BarcodeScanEngine {
    public final BarcodeScanner barcodeScanner;
    public final ScanListener listener;
    public final List<Barcode> detectedBarcodes = new ArrayList<>();
    public final Handler handler = new Handler();
    public Bitmap lastBitmap;

    public BarcodeScanEngine(final ScanListener listener) {
        BarcodeScannerOptions options = new BarcodeScannerOptions.Builder().build();
        Preconditions.checkNotNull(options, "You must provide a valid BarcodeScannerOptions.");
        this.barcodeScanner = BarcodeScanning.getClient(options);
        this.listener = listener;
    }

    /** Get the distance between the center of bitmap and barcode */
    public final float distanceFromCenter(final float centerX, final float centerY, final Rect rect) {
        // For example, center (50, 50) and a rect of 40, 30, 80, 70 give a barcode center of (60,
        // 50) and a distance of 10.
        final float barcodeCenterX = (rect.right + rect.left) / 2.0F;
        final float barcodeCenterY = (rect.bottom + rect.top) / 2.0F;

        final float distanceX = barcodeCenterX - centerX;
        final float distanceY = barcodeCenterY - centerY;

        return (float) Math.abs(Math.sqrt(
                Math.pow(distanceX, 2) + Math.pow(distanceY, 2)
        ));
    }

    public interface ScanListener {
        void onScanSuccess(ScanSnapshot scanSnapshot);

        void onScanCancelled();
    }

    public static class ScanSnapshot {
        public BarcodeResult result;
        public Bitmap bitmap;
    }
}
