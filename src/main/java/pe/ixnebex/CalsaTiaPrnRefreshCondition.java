/*
 * Tells the PRN list's CustomSwipeRefreshLayout whether its child can still scroll up, which
 * decides whether a downward pull is treated as a refresh.
 */
package pe.ixnebex;

import android.view.View;

import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;
import com.norsatix.ceandroid.ui.resident.CalsaTiaPrnFragment;
import com.norsatix.ceandroid.ui.uicomponent.CustomSwipeRefreshLayout;

import pe.uiutil.ViewUtils;

public final class CalsaTiaPrnRefreshCondition implements CustomSwipeRefreshLayout.ChildScrollCondition {
    public final CalsaTiaPrnFragment fragment;

    public CalsaTiaPrnRefreshCondition(CalsaTiaPrnFragment calsaTiaPrnFragment) {
        this.fragment = calsaTiaPrnFragment;
    }

    @Override
    public final boolean canChildScrollUp(View view) {
        CalsaTiaPrnFragment calsaTiaPrnFragment = this.fragment;
        // Only when the parent fragment is a CalsaTiaFragment is the answer taken from
        // ViewUtils.canPullToRefresh, given that parent and the refresh layout; any other parent,
        // including none, gives false.
        return calsaTiaPrnFragment.getParentFragment() instanceof CalsaTiaFragment ? ViewUtils.canPullToRefresh((CalsaTiaFragment) calsaTiaPrnFragment.getParentFragment(), calsaTiaPrnFragment.binding.refreshLayout) : false;
    }
}
