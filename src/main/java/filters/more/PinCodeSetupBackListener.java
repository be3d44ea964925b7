/*
 * Click handler that hands the tap to onBackPressed on the fragment's stored activity field, so
 * the view acts like the system back button.
 */
package filters.more;

import android.view.View;

import com.norsatix.ceandroid.ui.more.PinCodeSetupFragment;

public final class PinCodeSetupBackListener implements View.OnClickListener {
    public final PinCodeSetupFragment fragment;

    @Override
    public void onClick(View view) {
        this.fragment.activity.onBackPressed();
    }

    public PinCodeSetupBackListener(PinCodeSetupFragment fragment) {
        this.fragment = fragment;
    }
}
