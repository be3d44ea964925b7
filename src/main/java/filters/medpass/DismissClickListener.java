/*
 * Dismiss handler for the linked-behavior history screen that marks the screen as saved with no
 * pending changes and then navigates back.
 */
package filters.medpass;

import android.view.View;

import com.norsatix.ceandroid.ui.medpass.LinkBehaviorHistoryFragment;

public final class DismissClickListener implements View.OnClickListener {
    public final LinkBehaviorHistoryFragment fragment;

    public DismissClickListener(LinkBehaviorHistoryFragment linkBehaviorHistoryFragment) {
        this.fragment = linkBehaviorHistoryFragment;
    }

    @Override
    public final void onClick(View view) {
        LinkBehaviorHistoryFragment linkBehaviorHistoryFragment = this.fragment;
        // Both flags are set before onBackPressed, so any back handling already sees them.
        linkBehaviorHistoryFragment.isSaved = true;
        linkBehaviorHistoryFragment.hasChanges = false;
        linkBehaviorHistoryFragment.activity.onBackPressed();
    }
}
