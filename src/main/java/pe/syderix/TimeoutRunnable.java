/*
 * Moves the scan dialog to the TIME_OUT scan state when run. It holds no timing of its own, so any
 * delay comes from whoever posts it.
 */
package pe.syderix;

import com.norsatix.ceandroid.barcodescanner.view.BarcodeScanBottomSheetDialog;

import java.util.Objects;

import pe.garsano.BarcodeScanUtils;

public final class TimeoutRunnable implements Runnable {

    public final BarcodeScanBottomSheetDialog dialog;

    public TimeoutRunnable(BarcodeScanBottomSheetDialog barcodeScanBottomSheetDialog) {
        this.dialog = barcodeScanBottomSheetDialog;
    }

    @Override
    public final void run() {
        BarcodeScanBottomSheetDialog barcodeScanBottomSheetDialog = this.dialog;
        Objects.requireNonNull(barcodeScanBottomSheetDialog);
        barcodeScanBottomSheetDialog.updateScanState(BarcodeScanUtils.ScanState.TIME_OUT);
    }
}
