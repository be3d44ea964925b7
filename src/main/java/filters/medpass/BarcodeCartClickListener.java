/*
 * Click handler tied to one barcode cart fragment that opens the barcode scanner dialog for that
 * fragment on every tap.
 */
package filters.medpass;

import android.view.View;

import com.norsatix.ceandroid.ui.medpass.MedPassBarcodeCartFragment;

import java.util.Objects;

import pe.garsano.BarcodeScanUtils;

public final class BarcodeCartClickListener implements View.OnClickListener {
    public final MedPassBarcodeCartFragment fragment;

    public BarcodeCartClickListener(MedPassBarcodeCartFragment medPassBarcodeCartFragment) {
        this.fragment = medPassBarcodeCartFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MedPassBarcodeCartFragment medPassBarcodeCartFragment = this.fragment;
        // Fails fast with NullPointerException if the listener was built with a null fragment,
        // before the scanner dialog is asked for.
        Objects.requireNonNull(medPassBarcodeCartFragment);
        BarcodeScanUtils.showScannerDialog(medPassBarcodeCartFragment);
    }
}
