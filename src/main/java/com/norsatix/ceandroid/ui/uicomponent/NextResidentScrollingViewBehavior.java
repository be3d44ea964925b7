/*
 * Drives a MoveToResidentView child from nested scrolls in a CoordinatorLayout. Scrolling content
 * upward slides its content view down out of sight, and scrolling downward calls showAnimated.
 * Vertical scrolls are always accepted, so the pre-scroll callback keeps arriving for them.
 */
package com.norsatix.ceandroid.ui.uicomponent;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import filters.listeners.MoveToResidentAnimatorListener;
import filters.listeners.MoveToResidentResetTask;

public class NextResidentScrollingViewBehavior extends CoordinatorLayout.Behavior {

    public NextResidentScrollingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
        final MoveToResidentView residentView = (MoveToResidentView) child;
        // Vertical nested scrolls are always accepted. Other axes are accepted only for touch
        // scrolls when the touch-only form of this method (the Behavior's default) accepts them.
        return nestedScrollAxes == View.SCROLL_AXIS_VERTICAL
                || (type == ViewCompat.TYPE_TOUCH && onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes));
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        MoveToResidentView residentView = (MoveToResidentView) child;

        // Touch scrolls are also passed to the touch-only form of this method; non-touch scrolls
        // reach only the logic below.
        if (type == ViewCompat.TYPE_TOUCH) {
            onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        }

        if (dy > 0) {
            // The first upward scroll while animating clears that flag and sets
            // animationScheduled, so later upward scrolls do nothing while the scheduled flag
            // stays set.
            if (residentView.animating && !residentView.animationScheduled.get()) {
                residentView.animating = false;
                residentView.animationScheduled.set(true);
                // The 600 ms delay runs 100 ms past the 500 ms slide below.
                new Handler().postDelayed(new MoveToResidentResetTask(residentView), 600);

                // Moving by the view's own height puts its top where its bottom was.
                float moveDistance = residentView.contentView.getHeight();
                residentView.contentView.animate().yBy(moveDistance)
                        .setDuration(500)
                        .setListener(new MoveToResidentAnimatorListener(residentView));
            }
        } else if (dy < 0) {
            residentView.showAnimated();
        }
    }
}
