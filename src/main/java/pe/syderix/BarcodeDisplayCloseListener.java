/*
 * Closes the barcode display sheet when the attached view is clicked, leaving all the work to the
 * dialog's closeSheet.
 */
package pe.syderix;

import android.view.View;

import com.norsatix.ceandroid.barcodescanner.view.BarcodeDisplayBottomSheetDialog;

public final class BarcodeDisplayCloseListener implements View.OnClickListener {

    public final BarcodeDisplayBottomSheetDialog dialog;

    public BarcodeDisplayCloseListener(BarcodeDisplayBottomSheetDialog barcodeDisplayBottomSheetDialog) {
        this.dialog = barcodeDisplayBottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.closeSheet();
    }
}
