/*
 * Handles a pull-to-refresh gesture by marking a refresh as pending on the view model and fetching
 * events again.
 */
package pe.bravaza;

import com.norsatix.ceandroid.ui.uicomponent.CustomSwipeRefreshLayout;
import com.norsatix.ceandroid.ui.updates.UpdateEventsFragment;

/**
 * A refresh listener the refreshes the items.
 */
public final class RefreshListener implements CustomSwipeRefreshLayout.RefreshAction
{
  public RefreshListener(UpdateEventsFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onRefresh()
  {
    // The flag is raised first, so it is already set while fetchEvents runs.
    fragment.viewModel.refreshPending = true;
    fragment.viewModel.fetchEvents();
  }

  public final UpdateEventsFragment fragment;
}
