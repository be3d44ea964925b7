/*
 * Click handler that makes the link behavior history screen's back control act like the system
 * back button by calling onBackPressed on the host activity.
 */
package filters.medpass;

import android.view.View;

import com.norsatix.ceandroid.ui.medpass.LinkBehaviorHistoryFragment;

public final class LinkBehaviorBackListener implements View.OnClickListener {
    public final LinkBehaviorHistoryFragment fragment;

    public LinkBehaviorBackListener(LinkBehaviorHistoryFragment linkBehaviorHistoryFragment) {
        this.fragment = linkBehaviorHistoryFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.activity.onBackPressed();
    }
}
