/*
 * Collects barcodes from each successful detection into the engine and starts one delayed
 * processing run per batch window.
 */
package pe.garsano;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.barcode.Barcode;
import com.norsatix.ceandroid.barcodescanner.view.BarcodeScanBottomSheetDialog;

import java.util.List;

/**
 * Handle successful barcode detection from ML Kit.
 */
public final class ScanSuccessListener implements OnSuccessListener {
    public final BarcodeScanEngine scanner;
    public final Bitmap bitmap;

    public ScanSuccessListener(BarcodeScanEngine scanner, Bitmap bitmap) {
        this.scanner = scanner;
        this.bitmap = bitmap;
    }

    @Override
    public void onSuccess(Object obj) {
        List<Barcode> barcodeResults = (List<Barcode>) obj;
        if (!barcodeResults.isEmpty()) {
            // The first batch after a clear cancels the dialog's pending clearCameraRunnable and
            // posts the processor 500 ms out; later batches only add to the list. For example,
            // hits at 0, 100 and 200 ms are processed together at 500 ms, centered on the 200 ms
            // frame.
            if (scanner.detectedBarcodes.isEmpty()) {
                // First detection - start processing after delay
                BarcodeScanBottomSheetDialog dialog = ((BarcodeScanBottomSheetDialog.DialogListener) scanner.listener).dialog;
                dialog.handler.removeCallbacks(dialog.clearCameraRunnable);
                scanner.handler.postDelayed(new BarcodeResultProcessor(scanner, bitmap), 500L);
            }
            scanner.detectedBarcodes.addAll(barcodeResults);
            scanner.lastBitmap = bitmap;
        }
    }
}
