package pe.bravaza;

import androidx.appcompat.widget.SearchView;

import com.norsatix.ceandroid.ui.updates.UpdateEventsFragment;

/**
 * A search query listener that sync updates on query.
 */
public class SearchQueryListener implements SearchView.OnQueryTextListener
{
  @Override
  public boolean onQueryTextSubmit(String query)
  {
    //we use the empty string to simplify
    String defaultText = fragment.viewModel.searchText == null ? "" : fragment.viewModel.searchText;

    if (!defaultText.equalsIgnoreCase(query == null ? "" : query))
    {
      //a new filter is applied and we need to refresh
      ApplyQueryRunnable runnable = new ApplyQueryRunnable(this, query);

      // Each change cancels pending callbacks and reloads one second after the last one. Pending
      // filter replaces on the same handler are cancelled too.
      fragment.handler.removeCallbacksAndMessages(null);
      fragment.handler.postDelayed(runnable, 1000L);
    }
    return true;
  }

  @Override
  public boolean onQueryTextChange(String newText)
  {
    // Keeps the raw text at once. searchText changes only when the delayed runnable runs.
    fragment.searchQuery = newText;
    onQueryTextSubmit(newText);
    return true;
  }

  public SearchQueryListener(UpdateEventsFragment fragment)
  {
    this.fragment = fragment;
  }

  public final UpdateEventsFragment fragment;
}
