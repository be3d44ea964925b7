package com.norsatix.ceandroid.ui.uicomponent;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.OrientationHelper;

public class PreCachingLinearLayoutManager extends LinearLayoutManager {

    public OrientationHelper prefetchHelper;
    /**
     * -1 means no override. Any value of 0 or more is returned as is.
     */
    public int extraSpaceOverride = -1;

    public PreCachingLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returns the override if set. Otherwise it returns the lazily built helper's getTotalSpace().
     */
    @Override
    public int getExtraLayoutSpace(RecyclerView.State state) {
        if (extraSpaceOverride >= 0) {
            return extraSpaceOverride;
        } else {
            if (prefetchHelper == null) {
                // Built once on first use and reused after that.
                prefetchHelper = OrientationHelper.createOrientationHelper(this, getOrientation());
            }

            // without an override, use the orientation helper's total space
            return prefetchHelper.getTotalSpace();
        }
    }
}
