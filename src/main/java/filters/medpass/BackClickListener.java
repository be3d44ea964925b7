/*
 * Click handler that forwards a tap to the back handling of the activity held by a med pass
 * fragment, the same as a back key press.
 */
package filters.medpass;

import android.view.View;

import com.norsatix.ceandroid.ui.medpass.MedPassFragment;

public final class BackClickListener implements View.OnClickListener {
    public final MedPassFragment fragment;

    public BackClickListener(final MedPassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        fragment.activity.onBackPressed();
    }
}
