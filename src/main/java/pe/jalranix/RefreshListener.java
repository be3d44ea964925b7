/*
 * Swipe-to-refresh handler: it marks the timed sync and timed refresh trackers as needing
 * retrieval, then reloads the fragment's data with refreshData(false).
 */
package pe.jalranix;

import com.norsatix.ceandroid.ui.todo.TodoFragment;
import com.norsatix.ceandroid.ui.uicomponent.CustomSwipeRefreshLayout;

import filters.api2.RetrievalController;

public final class RefreshListener implements CustomSwipeRefreshLayout.OnRefreshListener {
    public final TodoFragment fragment;

    public RefreshListener(TodoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        RetrievalController.getOrRegister(new TimedSyncTracker()).retrieveRequired = true;
        RetrievalController.getOrRegister(new TimedRefreshTracker()).retrieveRequired = true;
        fragment.refreshData(false);
    }
}
