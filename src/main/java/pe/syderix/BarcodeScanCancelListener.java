/*
 * On click, asks the scan dialog to start the camera, leaving the permission check to
 * startCameraIfPermitted.
 */
package pe.syderix;

import android.view.View;

import com.norsatix.ceandroid.barcodescanner.view.BarcodeScanBottomSheetDialog;

public final class BarcodeScanCancelListener implements View.OnClickListener {

    public final BarcodeScanBottomSheetDialog dialog;

    public BarcodeScanCancelListener(BarcodeScanBottomSheetDialog barcodeScanBottomSheetDialog) {
        this.dialog = barcodeScanBottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.startCameraIfPermitted();
    }
}
