/*
 * Handles a pull-to-refresh gesture on the residents list by flagging a retrieval as required and
 * then asking the fragment to reload its residents.
 */
package filters.residents;

import com.norsatix.ceandroid.ui.residents.ResidentsFragment;
import com.norsatix.ceandroid.ui.uicomponent.CustomSwipeRefreshLayout;

import filters.api2.RetrievalController;
import pe.jalranix.TimedSyncTracker;

public final class RefreshListener implements CustomSwipeRefreshLayout.OnRefreshListener {

    public final ResidentsFragment fragment;

    @Override
    public final void onRefresh() {
        ResidentsFragment fragment = this.fragment;
        {
            // The flag is set on the controller obtained for a new TimedSyncTracker before
            // refreshResidents(false) runs, so it is already in place when the reload starts.
            RetrievalController.getOrRegister(new TimedSyncTracker()).retrieveRequired = true;

            fragment.refreshResidents( false);
        }
    }

    public RefreshListener(ResidentsFragment fragment) {
        this.fragment = fragment;
    }
}
