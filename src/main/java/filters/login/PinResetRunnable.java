package filters.login;

import com.norsatix.android.ui.login.PccPinLockActivity;

public class PinResetRunnable implements Runnable {
    public final PccPinLockActivity activity;
    
    public PinResetRunnable(PccPinLockActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        // The input is emptied before the phase indicator is refreshed.
        activity.pinInput.setValue("");
        activity.refreshPhase();
    }
}
