/*
 * Click listener that sends a tap on the detail screen's back control to the hosting activity's
 * onBackPressed.
 */
package filters.medpass;

import android.view.View;

import com.norsatix.ceandroid.ui.medpass.MedPassDetailFragment;

public final class DetailBackClickListener implements View.OnClickListener {
    public final MedPassDetailFragment fragment;

    public DetailBackClickListener(MedPassDetailFragment medPassDetailFragment) {
        this.fragment = medPassDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.activity.onBackPressed();
    }
}
