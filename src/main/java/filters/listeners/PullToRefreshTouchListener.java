/*
 * Touch listener that clears the pending-refresh flag of a CustomSwipeRefreshLayout once its
 * refresh state reaches 3, without ever consuming the touch.
 */
package filters.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.norsatix.ceandroid.ui.uicomponent.CustomSwipeRefreshLayout;
import com.norsatix.ceandroid.ui.uicomponent.PullToRefreshLayout;

public final class PullToRefreshTouchListener implements View.OnTouchListener {
    public final PullToRefreshLayout pullToRefreshLayout;

    public PullToRefreshTouchListener(PullToRefreshLayout pullToRefreshLayout) {
        this.pullToRefreshLayout = pullToRefreshLayout;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The layout must be a CustomSwipeRefreshLayout, or the cast throws.
        CustomSwipeRefreshLayout customSwipeRefreshLayout = (CustomSwipeRefreshLayout) this.pullToRefreshLayout;
        if (customSwipeRefreshLayout.pendingRefresh) {
            if (customSwipeRefreshLayout.getRefreshState().state == 3) {
                customSwipeRefreshLayout.pendingRefresh = false;
            }
            // Returns false in both branches, so the touch always goes on to the views' own
            // handling.
            return false;
        }
        return false;
    }
}
