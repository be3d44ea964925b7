package filters.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.norsatix.android.ui.uicomponent.FastScroller;

/**
 * Ends the fast scroller's hide animation: once the handle has slid out (or the animation was
 * cancelled) it becomes invisible.
 */
public class HideAnimationListener extends AnimatorListenerAdapter {

    public final FastScroller scroller;

    public HideAnimationListener(FastScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        scroller.handleView.setVisibility(View.INVISIBLE);
        scroller.showAnimator = null;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        scroller.handleView.setVisibility(View.INVISIBLE);
        scroller.showAnimator = null;
    }
}
