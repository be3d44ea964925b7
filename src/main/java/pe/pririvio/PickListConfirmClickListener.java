/*
 * Click handler that treats any click on its view as the pick list's Done action and delegates to
 * the fragment's onDonePressed.
 */
package pe.pririvio;

import android.view.View;

import com.norsatix.ceandroid.ui.uicomponent.picklist.PickListFragment;

public final class PickListConfirmClickListener implements View.OnClickListener {
    public final PickListFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.onDonePressed();
    }

    public PickListConfirmClickListener(PickListFragment fragment) {
        this.fragment = fragment;
    }
}
