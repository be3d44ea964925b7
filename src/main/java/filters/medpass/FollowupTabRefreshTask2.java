/*
 * Runnable that asks the follow-up tab fragment to post its follow-up documentation when run; it
 * holds nothing but the fragment reference.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassFollowupTabFragment;

public final class FollowupTabRefreshTask2 implements Runnable {
    public final MedPassFollowupTabFragment fragment;

    public FollowupTabRefreshTask2(MedPassFollowupTabFragment medPassFollowupTabFragment) {
        this.fragment = medPassFollowupTabFragment;
    }

    @Override
    public final void run() {
        this.fragment.postFollowupDocumentation();
    }
}
