package pe.bravaza;

import android.view.View;

import com.norsatix.ceandroid.ui.updates.UpdateEventsFragment;

import pe.view.ViewUtils2;

/**
 * A listener for search focus changes. We disable refresh if user is in search mode.
 */
public final class SearchFocusListener implements View.OnFocusChangeListener
{
  @Override
  public final void onFocusChange(View view, boolean focused)
  {
    // Pull-to-refresh is always turned off while the search field has focus.
    boolean blockRefreshForSearch = focused || !ViewUtils2.isBlank(fragment.searchQuery);
    fragment.binding.swipeRefreshLayout.setAllowPullToRefresh(!blockRefreshForSearch);
  }

  public SearchFocusListener(UpdateEventsFragment fragment)
  {
    this.fragment = fragment;
  }

  public final UpdateEventsFragment fragment;
}
