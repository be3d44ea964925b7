package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.ApplyToAllFragment;

import pe.core.InstanceRegistry;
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
        // Tracking stops and progress hides before the sync flag is set and onApplyFinished(false)
        // runs.
        AppDynamicsTracker.stopTracking(fragment.tracking.trackingComponent);
        fragment.activity.hideProgress();

        // The flag is set on whatever instance register returns, cast to TimedSyncTracker.
        TimedSyncTracker tracker = (TimedSyncTracker) InstanceRegistry.register(new TimedSyncTracker());
        tracker.syncRequested = true;

        fragment.onApplyFinished(false);
    }
}
