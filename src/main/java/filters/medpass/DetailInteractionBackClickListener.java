/*
 * Click listener that turns any click on its view into a back press on the detail interaction
 * fragment's activity, whatever view was clicked.
 */
package filters.medpass;

import android.view.View;

import com.norsatix.ceandroid.ui.medpass.MedPassDetailInteractionFragment;

public final class DetailInteractionBackClickListener implements View.OnClickListener {
    public final MedPassDetailInteractionFragment fragment;

    public DetailInteractionBackClickListener(MedPassDetailInteractionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.activity.onBackPressed();
    }
}
