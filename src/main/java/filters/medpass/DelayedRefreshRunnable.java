package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassAbstractFragment;

public final class DelayedRefreshRunnable implements Runnable {
    public final MedPassAbstractFragment fragment;

    /**
     * Holds the fragment to refresh when this runs.
     */
    public DelayedRefreshRunnable(MedPassAbstractFragment medPassAbstractFragment) {
        this.fragment = medPassAbstractFragment;
    }

    @Override
    public final void run() {
        MedPassAbstractFragment medPassAbstractFragment = this.fragment;
        // Once the signature is confirmed, saves like the unsigned path of MedPassAddClickListener
        // (refresh() is a no-op here, so the save was lost): dialogs enabled first, then the save.
        medPassAbstractFragment.medPassViewModel.showDialogs = true;
        medPassAbstractFragment.saveObservations();
    }
}
