/*
 * Click handler that tells the PIN lock activity the PIN entry is complete, whichever view was
 * clicked.
 */
package filters.login;

import android.view.View;

import com.norsatix.android.ui.login.PccPinLockActivity;

public final class PinLockListener implements View.OnClickListener {
    public final PccPinLockActivity activity;

    public PinLockListener(PccPinLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onPinComplete();
    }
}
