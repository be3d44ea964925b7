/*
 * Pull-to-refresh on the info tab reruns refreshAll, the same load InfoEventObserver starts when
 * no cached sections exist.
 */
package pe.ixnebex;

import com.norsatix.ceandroid.ui.resident.CalsaTiaInfoFragment;
import com.norsatix.ceandroid.ui.uicomponent.CustomSwipeRefreshLayout;

public final class InfoRefreshListener implements CustomSwipeRefreshLayout.OnRefreshListener {
    public final CalsaTiaInfoFragment fragment;

    public InfoRefreshListener(CalsaTiaInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshAll();
    }
}
