/*
 * Shows the stored message as a toast through the fragment's activity each time it is run.
 */
package pe.quanerel;

import com.norsatix.ceandroid.deeplink.PrepareNewEnvironmentFragment;

public final class ShowMessageRunnable implements Runnable {
    public final PrepareNewEnvironmentFragment fragment;
    public final String message;

    @Override
    public final void run() {
        fragment.activity.showToast(message, 0);
    }

    public ShowMessageRunnable(PrepareNewEnvironmentFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }
}
