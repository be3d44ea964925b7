/*
 * Dialog button handler for the barcode cart fragment. It ignores which button was pressed and
 * runs the fragment's floating action button click listener with a null view, as if that button
 * had been tapped.
 */
package filters.medpass;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.medpass.MedPassBarcodeCartFragment;

public final class BarcodeCartDialogListener implements DialogInterface.OnClickListener {
    public final MedPassBarcodeCartFragment fragment;

    public BarcodeCartDialogListener(MedPassBarcodeCartFragment medPassBarcodeCartFragment) {
        this.fragment = medPassBarcodeCartFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ((com.norsatix.ceandroid.ui.medpass.MedPassAbstractFragment) this.fragment).fabClickListener.onClick(null);
    }
}
