/*
 * Runnable that shows an error alert saying the pain level must be documented for the PRN
 * follow-up, with an OK label and a FollowupDiscardListener bound to the same fragment as the
 * dialog callback.
 */
package filters.medpass;

import android.content.Context;

import com.norsatix.android.ui.PccBaseActivity;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.medpass.MedPassFollowupTabFragment;

public final class PainLevelErrorRunnable
  implements Runnable
{
  public final MedPassFollowupTabFragment fragment;
  
  public PainLevelErrorRunnable(MedPassFollowupTabFragment paramMedPassFollowupTabFragment)
  {
    fragment = paramMedPassFollowupTabFragment;
  }
  
  public final void run()
  {
    MedPassFollowupTabFragment localMedPassFollowupTabFragment = fragment;
    PccBaseActivity localPccBaseActivity = localMedPassFollowupTabFragment.activity;
    // getContext gives null once the fragment is detached, and getString then throws
    // IllegalStateException, so this must run while the fragment is attached.
    Context localContext = localMedPassFollowupTabFragment.getContext();
    String str2 = localMedPassFollowupTabFragment.getString(R.string.error_title);
    String str3 = localMedPassFollowupTabFragment.getString(R.string.prn_followup_pain_level_needs_documented);
    String str4 = localMedPassFollowupTabFragment.getString(R.string.ok);
    FollowupDiscardListener localFollowupDiscardListener = new FollowupDiscardListener(localMedPassFollowupTabFragment);
    // null sits where BarcodeCartSubmitClickListener passes its Cancel label, so no Cancel label
    // is given here.
    localPccBaseActivity.showAlertDialog(localContext, str2, str3, str4, null, localFollowupDiscardListener, null).show();
  }
}
