/*
 * Watches scrolling of the fragment's list and re-enables the adapter's loading indicator once the
 * last item is out of view; scroll-state changes are ignored.
 */
package pe.bravaza;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.ui.updates.UpdateEventsFragment;

/**
 * A listener for the last item that is currently loading.
 */
public class LastItemScrollListener extends RecyclerView.OnScrollListener
{
  public LastItemScrollListener(UpdateEventsFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState)
  {
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy)
  {
    //we detect whether we reached the last item
    RecyclerView eventList = fragment.binding.listCategoryFilterView;
    LinearLayoutManager manager = (LinearLayoutManager) eventList.getLayoutManager();

    // True when the last adapter position is visible; with 10 items that means position 9. The
    // flag is only ever set to false here.
    boolean isTargetScroll = manager.findLastVisibleItemPosition() == eventList.getAdapter().getItemCount() - 1;
    if (!isTargetScroll)
    {
      fragment.eventAdapter.loadingHidden = false;
    }
  }

  public final UpdateEventsFragment fragment;
}
