/*
 * Opens the barcode scanner dialog for the residents fragment whenever the view this listener is
 * attached to is clicked.
 */
package filters.residents;

import android.view.View;

import com.norsatix.ceandroid.ui.residents.ResidentsFragment;

import pe.garsano.BarcodeScanUtils;

public final class ResidentsOptionsClickListener implements View.OnClickListener {

    public final ResidentsFragment fragment;

    @Override
    public final void onClick(View view) {
        ResidentsFragment fragment = this.fragment;
        {
            BarcodeScanUtils.showScannerDialog( fragment);
        }
    }

    public ResidentsOptionsClickListener(ResidentsFragment fragment) {
        this.fragment = fragment;
    }
}
