/*
 * Click handler that checks the dialog for null and then moves it to the MANUAL_ENTRY scan state
 * through updateScanState.
 */
package pe.syderix;

import android.view.View;

import com.norsatix.ceandroid.barcodescanner.view.BarcodeScanBottomSheetDialog;

import java.util.Objects;

import pe.garsano.BarcodeScanUtils;

public final class ManualEntryClickListener implements View.OnClickListener {

    public final BarcodeScanBottomSheetDialog dialog;

    public ManualEntryClickListener(BarcodeScanBottomSheetDialog barcodeScanBottomSheetDialog) {
        this.dialog = barcodeScanBottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        BarcodeScanBottomSheetDialog barcodeScanBottomSheetDialog = this.dialog;
        Objects.requireNonNull(barcodeScanBottomSheetDialog);
        // Behaves the same as ManualEntryButtonListener.
        barcodeScanBottomSheetDialog.updateScanState(BarcodeScanUtils.ScanState.MANUAL_ENTRY);
    }
}
