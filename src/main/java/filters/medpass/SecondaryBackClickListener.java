/*
 * Back button handler for the follow-up secondary screen. It clears the screen's registered title,
 * hides the keyboard, then performs a normal back press on the activity.
 */
package filters.medpass;

import android.view.View;

import com.norsatix.ceandroid.ui.CEBaseFragment;
import com.norsatix.ceandroid.ui.medpass.FollowupSecondaryFragment;

import pe.view.ViewUtils2;

public final class SecondaryBackClickListener implements View.OnClickListener {
    public final FollowupSecondaryFragment fragment;

    public SecondaryBackClickListener(FollowupSecondaryFragment followupSecondaryFragment) {
        this.fragment = followupSecondaryFragment;
    }

    @Override
    public final void onClick(View view) {
        CEBaseFragment fragment = this.fragment;
        fragment.unregisterTitle();
        ViewUtils2.hideKeyboard(fragment.activity);
        fragment.activity.onBackPressed();
    }
}
