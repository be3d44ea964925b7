/*
 * Opens the scan sheet at full height when it is shown. The shared INSTANCE holds no state, so one
 * object serves every dialog.
 */
package pe.syderix;

import android.content.DialogInterface;
import android.content.res.Resources;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norsatix.ceandroid.barcodescanner.view.BarcodeScanBottomSheetDialog;

import com.google.android.material.R;

public final class ExpandSheetOnShowListener implements DialogInterface.OnShowListener {

    public static final ExpandSheetOnShowListener INSTANCE = new ExpandSheetOnShowListener();

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        String[] strArr = BarcodeScanBottomSheetDialog.REQUIRED_PERMISSIONS;
        BottomSheetBehavior behavior = BottomSheetBehavior.from(((BottomSheetDialog) dialogInterface)
                .findViewById(R.id.design_bottom_sheet));
        // The peek height is the whole display height from system metrics, so even a collapsed
        // sheet fills the screen. The next line's 3 is STATE_EXPANDED.
        behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
        behavior.setState(3);
    }
}
