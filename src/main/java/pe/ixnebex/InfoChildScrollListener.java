/*
 * Tells the swipe-refresh layout of the info tab whether its content can still scroll up.
 */
package pe.ixnebex;

import android.view.View;

import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;
import com.norsatix.ceandroid.ui.resident.CalsaTiaInfoFragment;
import com.norsatix.ceandroid.ui.uicomponent.CustomSwipeRefreshLayout;

import pe.view.ViewUtils2;

public final class InfoChildScrollListener implements CustomSwipeRefreshLayout.OnChildScrollUpCallback {
    public final CalsaTiaInfoFragment fragment;

    public InfoChildScrollListener(CalsaTiaInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean canChildScrollUp(View view) {
        // When the parent is not a CalsaTiaFragment, this answers false. Otherwise ViewUtils2
        // decides from the parent and the refresh layout, and the view argument is not used.
        return this.fragment.getParentFragment() instanceof CalsaTiaFragment
                && ViewUtils2.canChildScrollUp((CalsaTiaFragment) this.fragment.getParentFragment(),
                this.fragment.binding.refreshLayout);
    }
}
