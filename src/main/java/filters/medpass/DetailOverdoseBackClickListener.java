/*
 * Click listener that sends any click to the detail overdose fragment's activity as a back press,
 * ignoring which view was clicked.
 */
package filters.medpass;

import android.view.View;

import com.norsatix.ceandroid.ui.medpass.MedPassDetailOverdoseFragment;

public final class DetailOverdoseBackClickListener implements View.OnClickListener {
    public final MedPassDetailOverdoseFragment fragment;

    public DetailOverdoseBackClickListener(MedPassDetailOverdoseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.activity.onBackPressed();
    }
}
