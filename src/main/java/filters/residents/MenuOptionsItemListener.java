/*
 * Opens the barcode scanner dialog for the residents fragment when the menu item it is attached to
 * is tapped.
 */
package filters.residents;

import android.view.MenuItem;

import com.norsatix.ceandroid.ui.residents.ResidentsFragment;

import pe.garsano.BarcodeScanUtils;

public final class MenuOptionsItemListener implements MenuItem.OnMenuItemClickListener {

    public final ResidentsFragment fragment;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ResidentsFragment fragment = this.fragment;
        {
            BarcodeScanUtils.showScannerDialog( fragment);
            // Returning true marks the menu click as consumed, so no other handler receives it.
            return true;
        }
    }

    public MenuOptionsItemListener(ResidentsFragment fragment) {
        this.fragment = fragment;
    }

}
