/*
 * Finishes a filter save and is the callback that SaveFiltersClickListener passes to
 * preferences.commit. It stops whichever timed event the save started, hides loading and closes
 * the fragment with result -1.
 */
package filters.more;

import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.ui.more.ChangeFiltersFragment;

import pe.w5.AppDynamicsTracker;
import pe.w5.PendoProvider;

import sdk.pendo.io.Pendo;

public final class FilterChangeRunnable implements Runnable {
    public final ChangeFiltersFragment fragment;

    @Override
    public void run() {
        // This reads the same facilityChanged flag that chose the timer at save time, so the
        // matching event is stopped.
        if (fragment.facilityChanged) {
            AppDynamicsTracker.stopTimer2(AppDynamicsTracker.TimedEvent.changingFiltersWithFac);
            PendoProvider pendoProvider = CEApplication.instance.sdkConfig;
            // Pendo user data is refreshed only after a facility change, and only while the SDK
            // config is enabled.
            if (pendoProvider.enabled) {
                Pendo.setUserData(pendoProvider.getUserData());
            }
        } else {
            AppDynamicsTracker.stopTimer2(AppDynamicsTracker.TimedEvent.changingFiltersNoFac);
        }
        fragment.activity.hideLoading();
        fragment.finishWithResult(-1, null);
    }

    public FilterChangeRunnable(ChangeFiltersFragment fragment) {
        this.fragment = fragment;
    }
}
