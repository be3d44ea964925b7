package pe.bravaza;

import android.view.View;

import com.norsatix.ceandroid.ui.updates.UpdateEventsFragment;

import androidx.lifecycle.Observer;

/**
 * A listener that hides the category filters and resets the loading state.
 */
public final class EmptyStateObserver implements Observer<Object>
{
  /**
   * The value is ignored. Any emission hides the filters and sets loading state 1, the same state
   * as a null list.
   */
  @Override
  public final void onChanged(Object data)
  {
    //we hide the category filters
    fragment.binding.categoryFilters.setVisibility(View.GONE);
    fragment.setLoadingState(1);
  }

  public EmptyStateObserver(UpdateEventsFragment fragment)
  {
    this.fragment = fragment;
  }

  public final UpdateEventsFragment fragment;
}
