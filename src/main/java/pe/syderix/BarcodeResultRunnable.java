/*
 * Runs when the camera provider is wanted. It binds the camera to the scan dialog and then starts
 * the scan timeout clock.
 */
package pe.syderix;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;
import com.norsatix.ceandroid.barcodescanner.view.BarcodeScanBottomSheetDialog;

import java.util.Objects;
import java.util.concurrent.Future;

public final class BarcodeResultRunnable implements Runnable {

    public final BarcodeScanBottomSheetDialog dialog;

    public final ListenableFuture cameraProviderFuture;

    public BarcodeResultRunnable(BarcodeScanBottomSheetDialog barcodeScanBottomSheetDialog, ListenableFuture listenableFuture) {
        this.dialog = barcodeScanBottomSheetDialog;
        this.cameraProviderFuture = listenableFuture;
    }

    @Override
    public final void run() {
        BarcodeScanBottomSheetDialog barcodeScanBottomSheetDialog = this.dialog;
        // get() blocks the running thread until the provider future completes, and throws if the
        // future failed.
        Future future = this.cameraProviderFuture;
        Objects.requireNonNull(barcodeScanBottomSheetDialog);
        try {
            // Bind the camera once the provider is ready, then schedule the scan timeout
            barcodeScanBottomSheetDialog.bindCamera((ProcessCameraProvider) future.get());
            // clearCameraRunnable fires 15000 ms, that is 15 seconds, after binding succeeds. It
            // is never scheduled if get() or bindCamera throws.
            barcodeScanBottomSheetDialog.handler.postDelayed(barcodeScanBottomSheetDialog.clearCameraRunnable, 15000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
