/*
 * Click handler that makes the body location screen's close control act like the system back
 * button by calling onBackPressed on the host activity.
 */
package filters.medpass;

import android.view.View;

import com.norsatix.ceandroid.ui.medpass.MedPassBodyLocationFragment;

public final class BodyLocationBackListener implements View.OnClickListener {
    public final MedPassBodyLocationFragment fragment;

    public BodyLocationBackListener(MedPassBodyLocationFragment medPassBodyLocationFragment) {
        this.fragment = medPassBodyLocationFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.activity.onBackPressed();
    }
}
