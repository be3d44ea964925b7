/*
 * Back button handler for a pick list fragment. When the fragment was shown as a popup, it
 * finishes the whole hosting activity; otherwise it hands the press to the activity's normal back
 * handling.
 */
package pe.pririvio;

import android.view.View;

import com.norsatix.ceandroid.ui.CEBaseFragment;
import com.norsatix.ceandroid.ui.uicomponent.picklist.PickListFragment;

public final class PickListBackClickListener implements View.OnClickListener {
    public final PickListFragment fragment;

    @Override
    public final void onClick(View view) {
        PickListFragment fragment = this.fragment;
        if (((CEBaseFragment) fragment).isPopup) {
            ((CEBaseFragment) fragment).activity.finish();
        } else {
            ((CEBaseFragment) fragment).activity.onBackPressed();
        }
    }

    public PickListBackClickListener(PickListFragment fragment) {
        this.fragment = fragment;
    }
}
