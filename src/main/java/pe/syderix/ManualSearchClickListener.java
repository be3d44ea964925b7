/*
 * Submits the typed barcode for a manual search. The check runs one second later on the dialog's
 * main handler, through a ManualSearchRunnable.
 */
package pe.syderix;

import android.view.View;

import com.norsatix.ceandroid.barcodescanner.view.BarcodeScanBottomSheetDialog;

public final class ManualSearchClickListener implements View.OnClickListener {

    public final BarcodeScanBottomSheetDialog dialog;

    public ManualSearchClickListener(BarcodeScanBottomSheetDialog barcodeScanBottomSheetDialog) {
        this.dialog = barcodeScanBottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        BarcodeScanBottomSheetDialog barcodeScanBottomSheetDialog = this.dialog;
        // The text is read at click time, so edits made during the 1000 ms delay are not searched.
        String obj = barcodeScanBottomSheetDialog.binding.barcodeInput.getText().toString();
        barcodeScanBottomSheetDialog.mainHandler.postDelayed(new ManualSearchRunnable(barcodeScanBottomSheetDialog, obj), 1000);
    }
}
