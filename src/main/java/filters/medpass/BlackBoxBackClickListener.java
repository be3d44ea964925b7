/*
 * Click listener for the black box detail screen's back control; a click goes to the hosting
 * activity's onBackPressed, as a system back press would.
 */
package filters.medpass;

import android.view.View;

import com.norsatix.ceandroid.ui.medpass.MedPassDetailBlackBoxFragment;

public final class BlackBoxBackClickListener implements View.OnClickListener {
    public final MedPassDetailBlackBoxFragment fragment;

    public BlackBoxBackClickListener(MedPassDetailBlackBoxFragment medPassDetailBlackBoxFragment) {
        this.fragment = medPassDetailBlackBoxFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.activity.onBackPressed();
    }
}
