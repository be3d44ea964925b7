/*
 * Applies a new set of filter types after the delay queued by the filter observer: it swaps the
 * view model's filter list, restarts paging from the current record and reloads.
 */
package pe.bravaza;

import com.norsatix.ceandroid.ui.updates.UpdateEventsFragment;

import java.util.List;

/**
 * A delayed task that applies the selected filter types.
 */
public final class ReplaceEventsRunnable implements Runnable
{
  @Override
  public final void run()
  {
    fragment.activity.showLoading();

    //we replace the filter types
    fragment.viewModel.filterTypes.clear();
    fragment.viewModel.filterTypes.addAll(data);
    fragment.viewModel.pageToken = fragment.viewModel.getCurrentRecordId();
    fragment.viewModel.clearItems();
    fragment.viewModel.loadNextPage();
    fragment.scrollToTop = true;
  }

  /**
   * The list is held by reference; its elements are copied into filterTypes only when run
   * executes.
   */
  public ReplaceEventsRunnable(UpdateEventsFragment fragment, List data)
  {
    this.fragment = fragment;
    this.data = data;
  }

  public final UpdateEventsFragment fragment;
  public final List data;
}
