/*
 * Sets up CustomSwipeRefreshLayout as a pull-to-refresh container with a LastUpdatedHeaderView
 * header that shows the last refresh time and a failure state. The completion methods post their
 * work 300 ms later on a Handler, then update the header and call refreshComplete. stopRefreshing
 * and setLastRefresh forward to those completion methods.
 */
package com.norsatix.ceandroid.ui.uicomponent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import filters.listeners.PullToRefreshTouchListener;
import pe.time.DateFormatter;

public class PullToRefreshLayout extends CustomSwipeRefreshLayout {

    public LastUpdatedHeaderView lastUpdatedHeader;

    public PullToRefreshLayout(Context context) {
        super(context);
        initialize();
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void setLastUpdatedTime(DateFormatter time) {
        // The header can be replaced, including by null, through setLastUpdatedHeaderView, so each
        // update checks it first.
        if (lastUpdatedHeader != null) {
            lastUpdatedHeader.setLastUpdatedTime(time);
        }
    }

    private void setRefreshFailed(boolean failed) {
        if (lastUpdatedHeader != null) {
            lastUpdatedHeader.setRefreshFailed(failed);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initialize() {
        // The header is installed through the setter so the field and the layout's header view
        // stay the same object.
        setLastUpdatedHeaderView(new LastUpdatedHeaderView(getContext()));
        setRefreshMode(2);
        setRefreshCompleteTimeout(84600000);
        setReturnToTopDuration(300);
        setReturnToHeaderDuration(300);
        setOnTouchListener(new PullToRefreshTouchListener(this));
    }

    public void completeRefresh(DateFormatter refreshAt) {
        // Handler() binds to the calling thread's Looper, so these methods must be called from a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(() -> {
            // A success clears the failed mark before setting the new time.
            setRefreshFailed(false);
            setLastUpdatedTime(refreshAt);
            refreshComplete();
        }, 300);
    }

    public void completeRefreshFailed() {
        new Handler().postDelayed(() -> {
            setRefreshFailed(true);
            refreshComplete();
        }, 300);
    }

    /** Ends a refresh that failed (the header keeps the last good time). */
    public void stopRefreshing() {
        completeRefreshFailed();
    }

    /** Ends a refresh that succeeded at the given time. */
    public void setLastRefresh(DateFormatter refreshAt) {
        completeRefresh(refreshAt);
    }

    public void setAllowPullToRefresh(boolean allowed) {
        // Disallowing during a refresh stops it first, then the resistance factor drops to 0;
        // allowing sets it back to 0.5.
        if (!allowed && refreshing) {
            stopRefresh(true);
        }

        setResistanceFactor(allowed ? 0.5f : 0f);
    }

    public void setLastUpdatedHeaderView(LastUpdatedHeaderView view) {
        this.lastUpdatedHeader = view;
        setCustomHeadview(view);
    }
}
