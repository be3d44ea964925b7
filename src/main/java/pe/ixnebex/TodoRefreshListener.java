/*
 * Swipe-to-refresh handler for the to-do tab. It reloads through the parent CalsaTiaFragment by
 * marking the TimedSyncTracker retrieval as required and calling the parent's loadTasks. If the
 * fragment is not nested in a CalsaTiaFragment, the swipe triggers nothing here.
 */
package pe.ixnebex;

import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;
import com.norsatix.ceandroid.ui.resident.CalsaTiaTodoFragment;
import com.norsatix.ceandroid.ui.uicomponent.CustomSwipeRefreshLayout;

import java.util.Objects;

import filters.api2.RetrievalController;
import pe.jalranix.TimedSyncTracker;

public final class TodoRefreshListener implements CustomSwipeRefreshLayout.OnRefreshListener {

    public final CalsaTiaTodoFragment fragment;

    public TodoRefreshListener(CalsaTiaTodoFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public final void onRefresh() {
        CalsaTiaTodoFragment fragment = this.fragment;
        if (fragment.getParentFragment() instanceof CalsaTiaFragment) {
            CalsaTiaFragment calsaTiaFragment = (CalsaTiaFragment) fragment.getParentFragment();
            Objects.requireNonNull(calsaTiaFragment);
            // The flag is set before loadTasks so that the load it starts already sees retrieval
            // as required.
            RetrievalController.getOrRegister(new TimedSyncTracker()).retrieveRequired = true;
            calsaTiaFragment.loadTasks();
        }
    }
}
