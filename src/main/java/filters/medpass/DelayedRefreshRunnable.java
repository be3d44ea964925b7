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
        // The flag is set before refresh() so that the refresh call sees it.
        medPassAbstractFragment.medPassController.forceReload = true;
        medPassAbstractFragment.refresh();
    }
}
