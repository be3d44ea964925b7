/*
 * Runnable that calls showProgress(true) on the held follow-up tab fragment when it runs.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassFollowupTabFragment;

public final class FollowupTabRunnable implements Runnable {
    public final MedPassFollowupTabFragment fragment;

    public FollowupTabRunnable(MedPassFollowupTabFragment medPassFollowupTabFragment) {
        this.fragment = medPassFollowupTabFragment;
    }

    @Override
    public final void run() {
        this.fragment.showProgress(true);
    }
}
