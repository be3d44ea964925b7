/*
 * Wraps SwipeRefreshLayout so every refresh transition goes through changeState, which replaces
 * refreshState and tells the header the old and new states. A user pull runs the wrapper installed
 * by setOnRefreshListener; setRefreshing, refreshComplete and stopRefresh drive the same states
 * from code. The refreshing flag mirrors the parent's state for callers. The mode, timeout,
 * duration and resistance values are only stored here.
 */
package com.norsatix.ceandroid.ui.uicomponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh on the AndroidX swipe refresh layout, reporting its states (0 pulling, 1 release
 * to refresh, 2 refreshing, 3 refresh complete) to a {@link RefreshHeader}.
 */
public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {

    public static final int STATE_PULL = 0;
    public static final int STATE_RELEASE = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_COMPLETE = 3;

    /** A refresh state and how far (0 to 1) the pull has gone. */
    public static class RefreshState {
        public final int state;
        public final float progress;

        public RefreshState(int state, float progress) {
            this.state = state;
            this.progress = progress;
        }
    }

    /** A view that follows the refresh state. */
    public interface RefreshHeader {
        void onStateChanged(RefreshState oldState, RefreshState newState);
    }

    /** Runs when a pull starts a refresh. */
    public interface RefreshAction extends OnRefreshListener {
    }

    /** Tells whether the list can still scroll up; a pull then scrolls it instead of refreshing. */
    public interface OnChildScrollUpCallback {
        boolean canChildScrollUp(View view);
    }

    public interface ChildScrollCondition extends OnChildScrollUpCallback {
    }

    /**
     * PullCondition's answer is used as canChildScrollUp, so returning true from canPullToRefresh
     * makes the parent treat the list as scrollable and block the refresh.
     */
    public interface PullCondition extends OnChildScrollUpCallback {
        boolean canPullToRefresh(View view);

        @Override
        default boolean canChildScrollUp(View view) {
            return canPullToRefresh(view);
        }
    }

    /**
     * Starts at pulling with progress 0. It is replaced rather than mutated, so a header may keep
     * the old object it was handed.
     */
    public RefreshState refreshState = new RefreshState(STATE_PULL, 0f);
    public RefreshHeader refreshHeader;
    public boolean refreshing;
    /**
     * Only a user pull sets this; no method of this class clears it.
     */
    public boolean pendingRefresh;
    public int refreshMode;
    public int refreshCompleteTimeout;
    public int returnToTopDuration;
    public int returnToHeaderDuration;
    /**
     * Only its sign matters here: setResistanceFactor enables the layout only for values above 0.
     */
    public float resistanceFactor = 0.5f;
    /** What SwipeRefreshResetTask plays to settle the refresh indicator: animation, length, listener, view. */
    public android.view.animation.Animation resetAnimation = new android.view.animation.AlphaAnimation(1f, 1f);
    public int animationDuration = 200;
    public android.view.animation.Animation.AnimationListener refreshListener;
    public View progressView = this;

    public CustomSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Installs the wrapper even with no listener, so a pull still updates the flags and the
        // header before anyone calls setOnRefreshListener.
        setOnRefreshListener(null);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // The style attribute is dropped; the two-argument constructor does all the setup.
        this(context, attrs);
    }

    @Override
    public void setOnRefreshListener(final OnRefreshListener listener) {
        // Every listener is wrapped. The state moves to refreshing at progress 1 before the
        // caller's onRefresh runs, so the header already shows refreshing when loading starts.
        super.setOnRefreshListener(() -> {
            refreshing = true;
            pendingRefresh = true;
            changeState(STATE_REFRESHING, 1f);
            if (listener != null) {
                listener.onRefresh();
            }
        });
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Unlike refreshComplete, this goes straight to pulling and never reports the complete
        // state.
        super.setRefreshing(refreshing);
        this.refreshing = refreshing;
        changeState(refreshing ? STATE_REFRESHING : STATE_PULL, refreshing ? 1f : 0f);
    }

    public void setScrollUpHandler(final OnChildScrollUpCallback callback) {
        // Adapts the callback to the parent's two-argument form and passes only the child on; a
        // null callback is passed through as null.
        setOnChildScrollUpCallback(callback == null ? null : (parent, child) -> callback.canChildScrollUp(child));
    }

    public RefreshState getRefreshState() {
        return refreshState;
    }

    public void setCustomHeadview(View header) {
        // A header view that does not implement RefreshHeader clears the header, and states are
        // then reported to no one.
        refreshHeader = header instanceof RefreshHeader ? (RefreshHeader) header : null;
    }

    /** Ends a refresh: the header shows the complete state, then the layout is ready to pull again. */
    public void refreshComplete() {
        super.setRefreshing(false);
        refreshing = false;
        // Two changes in a row: the header sees the current state go to complete, then complete go
        // to pulling, both at progress 0.
        changeState(STATE_COMPLETE, 0f);
        changeState(STATE_PULL, 0f);
    }

    public void stopRefresh(boolean notifyHeader) {
        super.setRefreshing(false);
        refreshing = false;
        // With notifyHeader false, refreshState and the header keep their last state; for example,
        // they still show refreshing.
        if (notifyHeader) {
            changeState(STATE_PULL, 0f);
        }
    }

    /** 0 turns pulling off. */
    public void setResistanceFactor(float resistanceFactor) {
        this.resistanceFactor = resistanceFactor;
        // For example, 0.5 keeps the layout enabled, while 0 or -1 disables it and with it the
        // pull gesture.
        setEnabled(resistanceFactor > 0f);
    }

    public void setRefreshMode(int refreshMode) {
        this.refreshMode = refreshMode;
    }

    public void setRefreshCompleteTimeout(int timeout) {
        this.refreshCompleteTimeout = timeout;
    }

    public void setReturnToTopDuration(int duration) {
        this.returnToTopDuration = duration;
    }

    public void setReturnToHeaderDuration(int duration) {
        this.returnToHeaderDuration = duration;
    }

    /**
     * Being final, this method cannot be overridden by subclasses, so every state change reaches
     * the header through it.
     */
    public final void changeState(int state, float progress) {
        RefreshState old = refreshState;
        refreshState = new RefreshState(state, progress);
        if (refreshHeader != null) {
            refreshHeader.onStateChanged(old, refreshState);
        }
    }
}
