/*
 * Dialog button handler for discarding follow-up changes. It records on the fragment that the
 * discard was confirmed, then resets the floating action button of the fragment's scroll view.
 */
package filters.medpass;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.medpass.MedPassFollowupTabFragment;

public final class FollowupDiscardListener implements DialogInterface.OnClickListener {
    public final MedPassFollowupTabFragment fragment;

    public FollowupDiscardListener(final MedPassFollowupTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final MedPassFollowupTabFragment fragment = this.fragment;
        fragment.confirmedDiscard = true;
        fragment.binding.fabScrollView.resetFab();
    }
}
