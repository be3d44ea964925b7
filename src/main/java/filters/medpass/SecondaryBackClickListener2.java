/*
 * Click listener that sends the secondary med-pass fragment back by calling its activity's
 * onBackPressed; the clicked view is not used.
 */
package filters.medpass;

import android.view.View;

import com.norsatix.ceandroid.ui.medpass.MedPassSecondaryFragment;

public final class SecondaryBackClickListener2 implements View.OnClickListener {
    public final MedPassSecondaryFragment fragment;

    public SecondaryBackClickListener2(MedPassSecondaryFragment medPassSecondaryFragment) {
        this.fragment = medPassSecondaryFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.activity.onBackPressed();
    }
}
