/*
 * Asks the held fragment to run its next preparation step each time it is run, and does no other
 * work.
 */
package pe.quanerel;

import com.norsatix.ceandroid.deeplink.PrepareNewEnvironmentFragment;

public final class ReloadRunnable implements Runnable {
    public final PrepareNewEnvironmentFragment fragment;

    @Override
    public final void run() {
        PrepareNewEnvironmentFragment fragment = this.fragment;
        int INITIAL_STEP = PrepareNewEnvironmentFragment.INITIAL_STEP;
        fragment.runNextStep();
    }

    public ReloadRunnable(PrepareNewEnvironmentFragment fragment) {
        this.fragment = fragment;
    }
}
