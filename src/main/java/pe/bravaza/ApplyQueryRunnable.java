package pe.bravaza;

/**
 * Updates the list of filtered items based on a specified query.
 */
public final class ApplyQueryRunnable implements Runnable
{
  @Override
  public final void run()
  {
    holder.fragment.activity.showLoading();
    // Set before loading so that EventListObserver scrolls to the top when the new page arrives.
    holder.fragment.scrollToTop = true;

    //we apply this to the view model and reload the events
    holder.fragment.viewModel.searchText = query;
    // The page token is reset and the items are cleared before loading, so paging restarts with
    // the new search text.
    holder.fragment.viewModel.pageToken = holder.fragment.viewModel.getCurrentRecordId();
    holder.fragment.viewModel.clearItems();
    holder.fragment.viewModel.loadNextPage();
  }

  public ApplyQueryRunnable(SearchQueryListener holder, String query)
  {
    this.holder = holder;
    this.query = query;
  }

  public final SearchQueryListener holder;
  public final String query;
}
