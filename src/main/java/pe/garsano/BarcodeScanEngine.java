package pe.garsano;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_barcode.zzld;
import com.google.android.gms.internal.mlkit_vision_barcode.zzlo;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.barcode.Barcode;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;
import com.google.mlkit.vision.barcode.internal.zza;
import com.google.mlkit.vision.barcode.internal.zzd;
import com.google.mlkit.vision.barcode.internal.zzh;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Holds the ML Kit barcode scanner and the barcodes detected so far
 */
public class BarcodeScanEngine {
    public final BarcodeScanner barcodeScanner;
    public final ScanListener listener;
    /**
     * Barcodes gathered across frames until the result processor clears them. The list is empty
     * exactly when no processing run is pending.
     */
    public final List<Barcode> detectedBarcodes = new ArrayList<>();
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the engine must be
     * built on a thread that has one.
     */
    public final Handler handler = new Handler();
    /**
     * Null until the first non-empty detection. The processor only runs after one, so it can read
     * this value.
     */
    public Bitmap lastBitmap;

    public BarcodeScanEngine(final ScanListener listener) {
        new BarcodeScannerOptions.Builder().a = 0;
        BarcodeScannerOptions options = new BarcodeScannerOptions(0, null);
        Preconditions.f(options, "You must provide a valid BarcodeScannerOptions.");
        zzd component = MlKitContext.c().a(zzd.class);
        // Missing ML Kit components fail here with NullPointerException instead of when scanning.
        Objects.requireNonNull(component);
        zzh scannerDelegate = (zzh) component.a.b(options);
        ExecutorSelector executorSelector = component.b;
        Objects.requireNonNull(executorSelector);
        final Executor executor = (Executor) executorSelector.a.get();
        final zzld logger = zzlo.a(zza.b());
        this.barcodeScanner = new BarcodeScannerImpl(options, scannerDelegate, executor, logger);
        this.listener = listener;
    }

    /** Get the distance between the center of bitmap and barcode */
    public final float distanceFromCenter(final float centerX, final float centerY, final Rect rect) {
        final float barcodeCenterX = (rect.right + rect.left) / 2.0F;
        final float barcodeCenterY = (rect.bottom + rect.top) / 2.0F;

        final float distanceX = barcodeCenterX - centerX;
        final float distanceY = barcodeCenterY - centerY;

        return (float) Math.abs(Math.sqrt(
                Math.pow(distanceX, 2) + Math.pow(distanceY, 2)
        ));
    }

    /**
     * Code that uses this casts it to BarcodeScanBottomSheetDialog.DialogListener, so any other
     * implementation throws ClassCastException.
     */
    public interface ScanListener {

    }

    public static class ScanSnapshot {
        public BarcodeResult result;
        public Bitmap bitmap;
    }
}
