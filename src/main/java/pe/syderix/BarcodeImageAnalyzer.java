package pe.syderix;

import android.graphics.Bitmap;
import android.media.Image;

import com.google.mlkit.vision.common.InputImage;

import pe.ixvenex.c2;
import pe.ixvenex.n2;
import pe.garsano.BarcodeScanEngine;
import pe.garsano.CloseOnCompleteListener;
import pe.garsano.ScanFailureListener;
import pe.garsano.ScanSuccessListener;
import pe.view.ViewUtils2;

/**
 * Sends each camera image to the engine's barcode scanner and attaches listeners for close,
 * success and failure.
 */
public final class BarcodeImageAnalyzer implements c2.a {

    public final BarcodeScanEngine engine;

    public BarcodeImageAnalyzer(BarcodeScanEngine barcodeScanEngine) {
        this.engine = barcodeScanEngine;
    }

    @Override
    public final void a(n2 imageProxy) {
        BarcodeScanEngine barcodeScanEngine = this.engine;
        // Locks on the engine so only one frame at a time builds and submits its scan request.
        synchronized (barcodeScanEngine) {
            Image image = imageProxy.b0();
            if (image != null) {
                InputImage inputImage = InputImage.fromMediaImage(image, imageProxy.W().d());
                // The bitmap is taken before the scan, so the success listener gets the same frame
                // the scanner read.
                Bitmap bitmap = ViewUtils2.toBitmap(imageProxy);
                barcodeScanEngine.barcodeScanner.n(inputImage).a(new CloseOnCompleteListener(imageProxy)).c(new ScanSuccessListener(barcodeScanEngine, bitmap)).b(new ScanFailureListener(barcodeScanEngine));
            }
        }
    }
}
