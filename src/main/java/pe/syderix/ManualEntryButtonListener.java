/*
 * Switches the scan dialog into the MANUAL_ENTRY state when clicked. The dialog's updateScanState
 * decides what the screen shows for that state.
 */
package pe.syderix;

import android.view.View;

import com.norsatix.ceandroid.barcodescanner.view.BarcodeScanBottomSheetDialog;

import java.util.Objects;

import pe.garsano.BarcodeScanUtils;

public final class ManualEntryButtonListener implements View.OnClickListener {

    public final BarcodeScanBottomSheetDialog dialog;

    public ManualEntryButtonListener(BarcodeScanBottomSheetDialog barcodeScanBottomSheetDialog) {
        this.dialog = barcodeScanBottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        BarcodeScanBottomSheetDialog barcodeScanBottomSheetDialog = this.dialog;
        Objects.requireNonNull(barcodeScanBottomSheetDialog);
        // Does the same thing as ManualEntryClickListener, so either one can be attached to a
        // view.
        barcodeScanBottomSheetDialog.updateScanState(BarcodeScanUtils.ScanState.MANUAL_ENTRY);
    }
}
