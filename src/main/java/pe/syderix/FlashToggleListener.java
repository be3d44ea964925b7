/*
 * Turns the camera torch on or off, using the Boolean stored as the clicked view's tag.
 */
package pe.syderix;

import android.view.View;

import com.norsatix.ceandroid.barcodescanner.view.BarcodeScanBottomSheetDialog;

import java.util.Objects;

import pe.alvanex.AppLog;

public final class FlashToggleListener implements View.OnClickListener {

    public final BarcodeScanBottomSheetDialog dialog;

    public FlashToggleListener(BarcodeScanBottomSheetDialog barcodeScanBottomSheetDialog) {
        this.dialog = barcodeScanBottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        BarcodeScanBottomSheetDialog barcodeScanBottomSheetDialog = this.dialog;
        Objects.requireNonNull(barcodeScanBottomSheetDialog);
        try {
            // A missing camera, a null tag or a non-Boolean tag throws here and is caught below,
            // so the torch is left unchanged.
            barcodeScanBottomSheetDialog.preview.getCamera().getCameraControl().enableTorch((Boolean) view.getTag());
        } catch (Exception e) {
            // Only the exception message is logged.
            AppLog.debug(null, e.getMessage(), null);
        }
    }
}
