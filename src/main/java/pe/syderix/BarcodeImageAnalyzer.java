/*
 * Feeds each CameraX analysis frame to the engine's barcode scanner. The frame is wrapped with its
 * rotation so detection sees it upright, and a bitmap copy is taken for the success listener.
 * Completion, success and failure listeners are then chained on the scanner's task.
 */
package pe.syderix;

import android.graphics.Bitmap;
import android.media.Image;

import com.google.mlkit.vision.common.InputImage;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import pe.garsano.BarcodeScanEngine;
import pe.garsano.CloseOnCompleteListener;
import pe.garsano.ScanFailureListener;
import pe.garsano.ScanSuccessListener;

public final class BarcodeImageAnalyzer implements ImageAnalysis.Analyzer {

    public final BarcodeScanEngine engine;

    public BarcodeImageAnalyzer(BarcodeScanEngine barcodeScanEngine) {
        this.engine = barcodeScanEngine;
    }

    @Override
    public final void analyze(ImageProxy imageProxy) {
        BarcodeScanEngine barcodeScanEngine = this.engine;
        // Locks on the engine, so frames arriving from different threads are submitted one at a
        // time.
        synchronized (barcodeScanEngine) {
            Image image = imageProxy.getImage();
            // Frames with no backing media image are skipped.
            if (image != null) {
                InputImage inputImage = InputImage.fromMediaImage(image, imageProxy.getImageInfo().getRotationDegrees());
                Bitmap bitmap = imageProxy.toBitmap();
                barcodeScanEngine.barcodeScanner.process(inputImage).addOnCompleteListener(new CloseOnCompleteListener(imageProxy)).addOnSuccessListener(new ScanSuccessListener(barcodeScanEngine, bitmap)).addOnFailureListener(new ScanFailureListener(barcodeScanEngine));
            }
        }
    }
}
