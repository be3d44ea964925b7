/*
 * A vertical, non-reversed LinearLayoutManager that reports it cannot scroll vertically, so its
 * RecyclerView does not scroll by itself.
 */
package com.norsatix.ceandroid.ui.uicomponent.documentation.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class NonScrollingLayoutManager extends LinearLayoutManager {
    public NonScrollingLayoutManager(DocumentationCardLayout documentationCardLayout, Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
