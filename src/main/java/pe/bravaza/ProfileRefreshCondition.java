/*
 * Decides whether the swipe layout may start a pull-to-refresh, delegating to ViewUtils2 with the
 * parent fragment when that parent is a CalsaTiaFragment.
 */
package pe.bravaza;

import android.view.View;

import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;
import com.norsatix.ceandroid.ui.uicomponent.CustomSwipeRefreshLayout;
import com.norsatix.ceandroid.ui.updates.UpdateEventsFragment;

import pe.view.ViewUtils2;

/**
 * A condition that determines if an event can be pulled to refresh.
 */
public final class ProfileRefreshCondition implements CustomSwipeRefreshLayout.PullCondition
{
  @Override
  public final boolean canPullToRefresh(View swipeRefresh)
  {
    // Any other parent, including none, blocks pulling; the passed view is unused and the
    // fragment's own layout is checked instead.
    return fragment.getParentFragment() instanceof CalsaTiaFragment ?
      ViewUtils2.canPullToRefresh((CalsaTiaFragment) fragment.getParentFragment(), fragment.binding.swipeRefreshLayout) :
      false;
  }

  public ProfileRefreshCondition(UpdateEventsFragment fragment)
  {
    this.fragment = fragment;
  }

  public final UpdateEventsFragment fragment;
}
