/*
 * Runnable that replays a CustomSwipeRefreshLayout's reset animation on its progress view.
 */
package filters.listeners;

import android.view.animation.Animation;

import com.norsatix.ceandroid.ui.uicomponent.CustomSwipeRefreshLayout;

public final class SwipeRefreshResetTask implements Runnable {
    public final CustomSwipeRefreshLayout customSwipeRefreshLayout;

    public SwipeRefreshResetTask(CustomSwipeRefreshLayout customSwipeRefreshLayout) {
        this.customSwipeRefreshLayout = customSwipeRefreshLayout;
    }

    @Override
    public final void run() {
        CustomSwipeRefreshLayout customSwipeRefreshLayout = this.customSwipeRefreshLayout;
        Animation.AnimationListener animationListener = customSwipeRefreshLayout.refreshListener;
        // Reset first so a reused Animation starts again from its beginning rather than from a
        // finished state.
        customSwipeRefreshLayout.resetAnimation.reset();
        customSwipeRefreshLayout.resetAnimation.setDuration((long) customSwipeRefreshLayout.animationDuration);
        // The layout's refresh listener is attached before the animation starts, so it receives
        // that run's callbacks.
        customSwipeRefreshLayout.resetAnimation.setAnimationListener(animationListener);
        customSwipeRefreshLayout.progressView.startAnimation(customSwipeRefreshLayout.resetAnimation);
    }
}
