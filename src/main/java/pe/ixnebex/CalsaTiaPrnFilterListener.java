/*
 * Clears the PRN adapter's selected items whenever the category filter changes, so no selection
 * survives a filter switch; the boolean argument is ignored.
 */
package pe.ixnebex;

import com.norsatix.ceandroid.ui.resident.CalsaTiaPrnFragment;
import com.norsatix.ceandroid.ui.uicomponent.CategoryFiltersView;

public final class CalsaTiaPrnFilterListener implements CategoryFiltersView.OnFilterChangedListener {
    public final CalsaTiaPrnFragment fragment;

    public CalsaTiaPrnFilterListener(CalsaTiaPrnFragment calsaTiaPrnFragment) {
        this.fragment = calsaTiaPrnFragment;
    }

    @Override
    public final void onFilterChanged(boolean z) {
        this.fragment.adapter.selectedItems.clear();
    }
}
