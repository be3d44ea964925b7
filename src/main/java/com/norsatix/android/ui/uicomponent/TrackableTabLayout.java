/*
 * Tab layout that reports each scroll offset change to one optional listener, after the superclass
 * has handled it; PccTabLayout feeds its arrow updates from it.
 */
package com.norsatix.android.ui.uicomponent;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class TrackableTabLayout extends TabLayout {
    public ScrollChangeListener scrollChangeListener;

    public TrackableTabLayout(Context context) {
        super(context);
    }

    public TrackableTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrackableTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces any earlier listener; null stops the reporting.
     */
    public void setScrollChangeListener(ScrollChangeListener scrollChangeListener) {
        this.scrollChangeListener = scrollChangeListener;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null)
            scrollChangeListener.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * Receives the new and old horizontal and vertical scroll offsets.
     */
    public interface ScrollChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
