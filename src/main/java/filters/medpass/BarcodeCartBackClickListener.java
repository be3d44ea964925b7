/*
 * Click listener for the barcode cart screen that passes any click on its view to the fragment's
 * activity as a back press.
 */
package filters.medpass;

import android.view.View;

import com.norsatix.ceandroid.ui.medpass.MedPassBarcodeCartFragment;

public final class BarcodeCartBackClickListener implements View.OnClickListener {
    public final MedPassBarcodeCartFragment fragment;

    public BarcodeCartBackClickListener(MedPassBarcodeCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.activity.onBackPressed();
    }
}
