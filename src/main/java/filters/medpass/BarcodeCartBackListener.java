/*
 * Dialog click handler that backs out of the barcode cart screen by asking the fragment's host
 * activity to handle a back press.
 */
package filters.medpass;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.medpass.MedPassBarcodeCartFragment;

public final class BarcodeCartBackListener implements DialogInterface.OnClickListener
{
    public final MedPassBarcodeCartFragment fragment;

    public BarcodeCartBackListener(MedPassBarcodeCartFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // The which argument is ignored, so any button wired to this listener backs out.
        this.fragment.activity.onBackPressed();
    }
}
