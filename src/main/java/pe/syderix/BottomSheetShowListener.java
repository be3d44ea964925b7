/*
 * When the barcode display sheet appears, expands it fully and raises the screen to full
 * brightness. Before it does so, it stores the previous brightness on the dialog.
 */
package pe.syderix;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norsatix.ceandroid.barcodescanner.view.BarcodeDisplayBottomSheetDialog;

import java.util.Objects;

import com.google.android.material.R;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    public final BarcodeDisplayBottomSheetDialog dialog;

    public BottomSheetShowListener(BarcodeDisplayBottomSheetDialog barcodeDisplayBottomSheetDialog) {
        this.dialog = barcodeDisplayBottomSheetDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        BarcodeDisplayBottomSheetDialog barcodeDisplayBottomSheetDialog = this.dialog;
        Objects.requireNonNull(barcodeDisplayBottomSheetDialog);
        // setState(3) is BottomSheetBehavior.STATE_EXPANDED. The casts assume the shown dialog is
        // a BottomSheetDialog whose sheet view is a FrameLayout.
        BottomSheetBehavior.from((FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet)).setState(3);
        // Remember the current brightness before switching to full brightness for the barcode
        barcodeDisplayBottomSheetDialog.initialScreenBrightness = barcodeDisplayBottomSheetDialog.getActivity().getWindow().getAttributes().screenBrightness;
        // This must come after the read above. Swapping the two lines would store 1.0 and lose the
        // original level, which can be -1 for the system default.
        barcodeDisplayBottomSheetDialog.setScreenBrightness(1.0f);
    }
}
