/*
 * Runs once per detection window to pick the barcode nearest the center of the latest frame and
 * hand it to the scanner dialog. It keeps the engine's accumulated barcodes that have a value and
 * a box, and sorts them by distance from the frame center. It then maps them to results with
 * fractional bounds. With a result, it freezes the dialog on that barcode and schedules a search;
 * with none, it reports that no barcode was found.
 */
package pe.garsano;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Vibrator;

import com.google.mlkit.vision.barcode.Barcode;
import com.norsatix.ceandroid.barcodescanner.view.BarcodeScanBottomSheetDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pe.alvanex.AppLog;
import pe.evnovel.FilterIterator;
import pe.evnovel.MapIterator;
import pe.evnovel.SortedIterator;
import pe.syderix.ManualSearchRunnable;
import filters.helpers.StringUtils;

/**
 * Process detected barcodes: filter, sort by distance, map to results.
 */
public final class BarcodeResultProcessor implements Runnable {
    public final BarcodeScanEngine scanner;
    public final Bitmap bitmap;

    public BarcodeResultProcessor(BarcodeScanEngine scanner, Bitmap bitmap) {
        this.scanner = scanner;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // Drops anything else queued on the engine handler, so this run alone consumes the current
        // batch.
        scanner.handler.removeCallbacksAndMessages(null);
        BarcodeScanEngine.ScanListener listener = scanner.listener;
        List<Barcode> detectedBarcodes = scanner.detectedBarcodes;
        Bitmap lastBitmap = scanner.lastBitmap;
        
        // Center of the latest frame; for example, a 640x480 frame gives (320, 240).
        float x = (float)lastBitmap.getWidth() / 2.0F;
        float y = (float)lastBitmap.getHeight() / 2.0F;
        
        Iterator it = new MapIterator(
                new SortedIterator(
                        new FilterIterator(StringUtils.iteratorOf(detectedBarcodes, detectedBarcodes), ValidBarcodePredicate.INSTANCE),
                        new DistanceComparator(scanner, x, y)),
                new BarcodeToResultMapper(scanner, lastBitmap));
        
        ArrayList<BarcodeResult> resultList = new ArrayList<>();
        while (it.hasNext()) {
            resultList.add((BarcodeResult) it.next());
        }
        
        // Only the nearest barcode is used, and the rest are discarded.
        BarcodeResult result = resultList.isEmpty() ? null : resultList.get(0);
        // The engine's listener must be the dialog's DialogListener, or this cast throws.
        BarcodeScanBottomSheetDialog dialog = ((BarcodeScanBottomSheetDialog.DialogListener) listener).dialog;
        
        // With no image analysis set, nothing is shown, but the list is still cleared below.
        if (dialog.imageAnalysis != null) {
            if (result != null) {
                dialog.stopCamera();
                dialog.binding.scannerOverlay.setScannedBarcode(result);
                dialog.binding.scannerOverlay.setBackgroundImage(bitmap);
                
                try {
                    ((Vibrator) dialog.getContext().getSystemService(Context.VIBRATOR_SERVICE))
                            .vibrate(200L);
                } catch (RuntimeException e) {
                    AppLog.debug(null, e.getMessage(), null);
                }
                
                String id = result.value;
                // The one-second delay leaves the frozen result on screen before the search runs
                // with the raw value.
                dialog.mainHandler.postDelayed(new ManualSearchRunnable(dialog, id), 1000L);
            } else {
                dialog.updateScanState(BarcodeScanUtils.ScanState.NO_BARCODE_FOUND);
            }
        }
        
        // Emptying the list makes the next non-empty detection post a new processor.
        scanner.detectedBarcodes.clear();
    }
}
