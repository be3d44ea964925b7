package pe.bravaza;

import com.norsatix.ceandroid.ui.updates.UpdateEventsFragment;

import java.util.List;

import pe.w5.AnalyticsEvent;
import androidx.lifecycle.Observer;
import pe.obvara.EventType;

/**
 * An listener that observes filter change events. We refresh items upon filter changes.
 */
public final class FilterChangeObserver implements Observer<List<EventType>>
{
  @Override
  public final void onChanged(List<EventType> baseResponse)
  {
    // A reset from clearing filters takes up one change: the types are cleared and the flag
    // dropped, with no delayed reload.
    if (fragment.resetRequested)
    {
      fragment.viewModel.filterTypes.clear();
      //remove the reset
      fragment.resetRequested = false;
    }
    else
    {
      //wait before filtering to collect all the events
      ReplaceEventsRunnable runnable = new ReplaceEventsRunnable(fragment, baseResponse);

      // Rapid changes collapse into one replace one second after the last. This also cancels a
      // pending search runnable on the same handler.
      fragment.handler.removeCallbacksAndMessages(null);
      fragment.handler.postDelayed(runnable, 1000L);
    }
    //analytics for selected filter
    String filterType = fragment.viewModel.getFilterString() == null ? "All" : fragment.viewModel.getFilterString();
    AnalyticsEvent.SelectToDoFilterToDo.track(new FilterAnalyticsParams(fragment, filterType));
  }

  public FilterChangeObserver(UpdateEventsFragment fragment)
  {
    this.fragment = fragment;
  }

  public final UpdateEventsFragment fragment;
}
