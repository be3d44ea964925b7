/*
 * Dialog listener for the secondary follow-up screen. On any button it sets the fragment's
 * saveTarget and selectedAnswers to null, then asks the activity to go back.
 */
package filters.medpass;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.medpass.FollowupSecondaryFragment;

public final class FollowupSecondaryDialogClickListener implements DialogInterface.OnClickListener {
    public final FollowupSecondaryFragment fragment;

    public FollowupSecondaryDialogClickListener(FollowupSecondaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.saveTarget = null;
        fragment.selectedAnswers = null;
        fragment.activity.onBackPressed();
    }
}
