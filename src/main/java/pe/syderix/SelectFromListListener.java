/*
 * Stores the fixed marker SCAN_BARCODE_RESULT_SELECT_FROM_LIST as the scan result and then closes
 * the sheet. Whoever reads scanResult therefore gets this marker instead of a barcode.
 */
package pe.syderix;

import android.view.View;

import com.norsatix.ceandroid.barcodescanner.view.BarcodeScanBottomSheetDialog;

public final class SelectFromListListener implements View.OnClickListener {

    public final BarcodeScanBottomSheetDialog dialog;

    public SelectFromListListener(BarcodeScanBottomSheetDialog barcodeScanBottomSheetDialog) {
        this.dialog = barcodeScanBottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        BarcodeScanBottomSheetDialog barcodeScanBottomSheetDialog = this.dialog;
        barcodeScanBottomSheetDialog.viewModel.scanResult.setValue("SCAN_BARCODE_RESULT_SELECT_FROM_LIST");
        barcodeScanBottomSheetDialog.closeSheet();
    }
}
