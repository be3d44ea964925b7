package pe.valbefen;

import android.view.View;

import com.norsatix.ceandroid.ui.documentation.BehaviorSecondaryYesFragment;

/**
 * Listener for general back button actions, to pass down navigation to the activity's default
 * onBackPressed callback.
 */
public final class BehaviorBackListener implements View.OnClickListener {
    public final BehaviorSecondaryYesFragment fragment;

    public BehaviorBackListener(BehaviorSecondaryYesFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onClick(final View v) {
        fragment.activity.onBackPressed();
    }
}
