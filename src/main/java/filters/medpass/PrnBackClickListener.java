/*
 * Click listener that turns any click on its view into a back press on the PRN intermediate
 * fragment's activity.
 */
package filters.medpass;

import android.view.View;

import com.norsatix.ceandroid.ui.medpass.PrnIntermediateFragment;

public final class PrnBackClickListener implements View.OnClickListener {
    public final PrnIntermediateFragment fragment;

    public PrnBackClickListener(PrnIntermediateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.activity.onBackPressed();
    }
}
