/*
 * Close-button handler for the secondary med pass screen. It calls setEditing(true) on the
 * fragment before the activity's onBackPressed, so that state is set while the back press is
 * handled.
 */
package filters.medpass;

import android.view.View;

import com.norsatix.ceandroid.ui.medpass.MedPassSecondaryFragment;

public final class SecondaryCloseClickListener implements View.OnClickListener {
    public final MedPassSecondaryFragment fragment;

    public SecondaryCloseClickListener(MedPassSecondaryFragment medPassSecondaryFragment) {
        this.fragment = medPassSecondaryFragment;
    }

    @Override
    public final void onClick(View view) {
        MedPassSecondaryFragment fragment = this.fragment;
        fragment.setEditing(true);
        fragment.activity.onBackPressed();
    }
}
