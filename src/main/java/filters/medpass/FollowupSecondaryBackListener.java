/*
 * Click handler that makes a back control on the follow-up secondary screen act like the system
 * Back key by calling the hosting activity's onBackPressed.
 */
package filters.medpass;

import android.view.View;

import com.norsatix.ceandroid.ui.medpass.FollowupSecondaryFragment;

public final class FollowupSecondaryBackListener
  implements View.OnClickListener
{
  public final FollowupSecondaryFragment fragment;
  
  public FollowupSecondaryBackListener(FollowupSecondaryFragment paramFollowupSecondaryFragment)
  {
    fragment = paramFollowupSecondaryFragment;
  }
  
  public final void onClick(View paramView)
  {
    fragment.activity.onBackPressed();
  }
}
