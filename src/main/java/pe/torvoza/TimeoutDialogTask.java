/*
 * A Runnable holding one activity that, when run, calls that activity's handleResult with code 3
 * and the timeout title and message strings. InactivityTimer posts it after the session TTL, and
 * it keeps the activity referenced until it runs or is removed.
 */
package pe.torvoza;

import com.norsatix.android.ui.PccBaseActivity;
import com.norsatix.ceandroid.R;

public final class TimeoutDialogTask implements Runnable {
    public final PccBaseActivity activity;

    @Override
    public final void run() {
        PccBaseActivity pccBaseActivity = this.activity;
        pccBaseActivity.handleResult(3, pccBaseActivity.getString(R.string.timeout_title), pccBaseActivity.getString(R.string.timeout_message));
    }

    public TimeoutDialogTask(PccBaseActivity pccBaseActivity) {
        this.activity = pccBaseActivity;
    }
}
