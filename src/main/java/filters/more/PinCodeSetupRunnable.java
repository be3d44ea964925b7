/*
 * Commit callback that SkipPinDialogListener supplies. When it runs, it hides the activity's
 * loading indicator and then shows the activity's default error message.
 */
package filters.more;

import com.norsatix.ceandroid.ui.more.PinCodeSetupFragment;

public final class PinCodeSetupRunnable implements Runnable {
    public final PinCodeSetupFragment fragment;

    @Override
    public void run() {
        PinCodeSetupFragment fragment = this.fragment;
        fragment.activity.hideLoading();
        fragment.activity.showDefaultError();
    }

    public PinCodeSetupRunnable(PinCodeSetupFragment fragment) {
        this.fragment = fragment;
    }
}
