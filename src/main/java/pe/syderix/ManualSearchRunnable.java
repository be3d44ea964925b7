/*
 * Checks a code typed by hand. It either reports the code as the scan result or marks the search
 * as a miss.
 */
package pe.syderix;

import com.norsatix.ceandroid.barcodescanner.view.BarcodeScanBottomSheetDialog;

import java.util.Objects;

import pe.garsano.BarcodeScanUtils;

public final class ManualSearchRunnable implements Runnable {

    public final BarcodeScanBottomSheetDialog dialog;

    public final String code;

    public ManualSearchRunnable(BarcodeScanBottomSheetDialog barcodeScanBottomSheetDialog, String str) {
        this.dialog = barcodeScanBottomSheetDialog;
        this.code = str;
    }

    @Override
    public final void run() {
        BarcodeScanBottomSheetDialog barcodeScanBottomSheetDialog = this.dialog;
        String str = this.code;
        Objects.requireNonNull(barcodeScanBottomSheetDialog);
        // Empty input is rejected before the validator is asked. For example, "" goes straight to
        // NO_MATCH_FOUND and the sheet stays open.
        if (str.isEmpty() || !barcodeScanBottomSheetDialog.viewModel.validator.isValid(str)) {
            barcodeScanBottomSheetDialog.updateScanState(BarcodeScanUtils.ScanState.NO_MATCH_FOUND);
            return;
        }
        // The result is stored before closeSheet runs, so it is already set by the time the sheet
        // closes.
        barcodeScanBottomSheetDialog.viewModel.scanResult.setValue(str);
        barcodeScanBottomSheetDialog.closeSheet();
    }
}
