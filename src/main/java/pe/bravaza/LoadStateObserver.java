/*
 * Reacts to the view model's availability signal: it reloads with scroll-to-top when data is
 * available, and otherwise completes the swipe refresh as succeeded or failed before consuming the
 * signal.
 */
package pe.bravaza;

import com.norsatix.ceandroid.ui.updates.UpdateEventsFragment;

import androidx.lifecycle.Observer;
import app.updates.EventsViewModel;
import pe.calnovan.DateTimes;

/**
 * @see EventsViewModel#availabilityLiveData
 */
public final class LoadStateObserver implements Observer<EventsViewModel.Availability>
{
  @Override
  public final void onChanged(EventsViewModel.Availability value)
  {
    if (value == EventsViewModel.Availability.AVAILABLE)
    {
      fragment.scrollToTop = true;
      fragment.viewModel.refresh();
    }
    else if (value == EventsViewModel.Availability.NOT_AVAILABLE)
    {
      //we just update the date and present no data
      fragment.binding.swipeRefreshLayout.completeRefresh(DateTimes.now());
    }
    else if (value == EventsViewModel.Availability.FAILED)
    {
      fragment.binding.swipeRefreshLayout.completeRefreshFailed();
    }

    // Resetting to null makes each state handled once; the null callback that follows falls
    // through every branch and does nothing.
    if (value != null)
    {
      //the state was handled, so we clear it
      fragment.viewModel.availabilityLiveData.setValue(null);
    }
  }

  public LoadStateObserver(UpdateEventsFragment fragment)
  {
    this.fragment = fragment;
  }

  public final UpdateEventsFragment fragment;
}
