/*
 * Dialog button handler for the link behavior history screen. It sets isSaved and hasChanges on
 * the fragment before calling the activity's onBackPressed, so both flags are already set while
 * the back press is handled.
 */
package filters.medpass;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.medpass.LinkBehaviorHistoryFragment;

public final class LinkBehaviorDismissListener implements DialogInterface.OnClickListener {
    public final LinkBehaviorHistoryFragment fragment;

    public LinkBehaviorDismissListener(LinkBehaviorHistoryFragment linkBehaviorHistoryFragment) {
        this.fragment = linkBehaviorHistoryFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        LinkBehaviorHistoryFragment fragment = this.fragment;
        fragment.isSaved = true;
        fragment.hasChanges = true;
        fragment.activity.onBackPressed();
    }
}
