/*
 * Finishes an apply-to-all run. It stops the timer for the apply mode's tracking component and
 * hides loading. It then flags the sync tracker as needing retrieval and reports the finish to the
 * fragment with false.
 */
package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.ApplyToAllFragment;

import filters.api2.RetrievalController;
import pe.jalranix.TimedSyncTracker;
import pe.w5.AppDynamicsTracker;

/**
 * Stops tracking of the apply-to-all action and requests a sync.
 */
public final class ApplyToAllTrackingRunnable implements Runnable {
    public final ApplyToAllFragment fragment;

    public ApplyToAllTrackingRunnable(ApplyToAllFragment fragment) {this.fragment = fragment;}

    @Override
    public final void run() {
        AppDynamicsTracker.stopTimer2(fragment.applyMode.trackingComponent);
        fragment.activity.hideLoading();

        // The flag is set on whatever tracker instance the controller returns, not necessarily on
        // the one created here.
        TimedSyncTracker tracker = (TimedSyncTracker) RetrievalController.getOrRegister(new TimedSyncTracker());
        tracker.retrieveRequired = true;

        fragment.onApplyFinished(false);
    }
}
