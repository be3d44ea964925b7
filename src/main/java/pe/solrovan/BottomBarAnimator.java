/*
 * Slides the activity's bottom bar in or out when visibility changes. Each call cancels any
 * animation on that view that has already started, then starts a fresh slide with an
 * accelerate-decelerate curve lasting 200 ms.
 */
package pe.solrovan;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;

import com.norsatix.ceandroid.ui.CEBottomBarActivity;
import pe.animation.SlideAnimation;
import filters.listeners.VisibilityListener;

public final class BottomBarAnimator implements VisibilityListener {
    public final CEBottomBarActivity activity;

    public BottomBarAnimator(CEBottomBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        View filterToolbar = this.activity.binding.bottomBar;
        boolean hidden = !visible;
        Animation running = filterToolbar.getAnimation();
        // Replace an animation that is still in progress.
        if (running != null && running.hasStarted()) {
            running.cancel();
        }
        // The slide receives the inverted flag, so onVisibilityChanged(false) passes true.
        Animation animation = new SlideAnimation(filterToolbar, hidden);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(200);
        filterToolbar.startAnimation(animation);
    }
}
