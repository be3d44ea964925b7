package pe.bravaza;

import com.norsatix.ceandroid.ui.updates.UpdateEventsFragment;

import pe.e2.t;
import app.updates.EventsViewModel;
import pe.calnovan.DateTimes;

/**
 * @see EventsViewModel#availabilityLiveData
 */
public final class LoadStateObserver implements t<EventsViewModel.Availability>
{
  @Override
  public final void a(EventsViewModel.Availability value)
  {
    // AVAILABLE refreshes and scrolls to the top, NOT_AVAILABLE only stamps the refresh time, and
    // FAILED marks the refresh as failed.
    if (value == EventsViewModel.Availability.AVAILABLE)
    {
      fragment.scrollToTop = true;
      fragment.viewModel.refresh();
    }
    else if (value == EventsViewModel.Availability.NOT_AVAILABLE)
    {
      //we just update the date and present no data
      fragment.binding.swipeRefresh.refreshCompleted(DateTimes.now());
    }
    else if (value == EventsViewModel.Availability.FAILED)
    {
      fragment.binding.swipeRefresh.refreshFailed();
    }

    if (value != null)
    {
      //the state was handled, so we clear it
      fragment.viewModel.availabilityLiveData.l(null);
    }
  }

  public LoadStateObserver(UpdateEventsFragment fragment)
  {
    this.fragment = fragment;
  }

  public final UpdateEventsFragment fragment;
}
