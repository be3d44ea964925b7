/*
 * Closes the barcode scan sheet when the attached view is clicked, changing no state before
 * closeSheet runs.
 */
package pe.syderix;

import android.view.View;

import com.norsatix.ceandroid.barcodescanner.view.BarcodeScanBottomSheetDialog;

public final class BarcodeScanCloseListener implements View.OnClickListener {

    public final BarcodeScanBottomSheetDialog dialog;

    public BarcodeScanCloseListener(BarcodeScanBottomSheetDialog barcodeScanBottomSheetDialog) {
        this.dialog = barcodeScanBottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.closeSheet();
    }
}
