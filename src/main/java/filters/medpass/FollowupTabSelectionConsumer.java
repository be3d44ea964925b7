/*
 * Observer of the follow-up tab's selected index that resets the warning banner whenever index 0
 * is emitted; other indexes change nothing.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassFollowupTabFragment;

import java.util.Objects;

public final class FollowupTabSelectionConsumer implements androidx.lifecycle.Observer {
    public final MedPassFollowupTabFragment fragment;

    public FollowupTabSelectionConsumer(MedPassFollowupTabFragment medPassFollowupTabFragment) {
        this.fragment = medPassFollowupTabFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MedPassFollowupTabFragment medPassFollowupTabFragment = this.fragment;
        Integer num = (Integer) obj;
        Objects.requireNonNull(medPassFollowupTabFragment);
        // A null value throws NullPointerException on unboxing.
        if (num.intValue() == 0) {
            medPassFollowupTabFragment.resetWarningBanner();
        }
    }
}
