/*
 * Starts a barcode scan from the resident fragment whenever its menu item is clicked.
 */
package pe.ixnebex;

import android.view.MenuItem;

import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;

import pe.garsano.BarcodeScanUtils;

public final class CalsaTiaMenuListener implements MenuItem.OnMenuItemClickListener {
    public final CalsaTiaFragment fragment;

    public CalsaTiaMenuListener(CalsaTiaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        BarcodeScanUtils.startScan(fragment);
        // Returning true marks the click as consumed.
        return true;
    }
}
