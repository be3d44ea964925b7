/*
 * Cross-fades two views as the app bar scrolls: the collapsing view fades out while the expanded
 * view fades in.
 */
package pe.jalranix;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.norsatix.ceandroid.ui.todo.GroupedTaskListFragment;

public final class ToolbarFadeListener implements AppBarLayout.OnOffsetChangedListener {
    public final View collapsingView;
    public final View expandedView;

    public ToolbarFadeListener(View collapsingView, View expandedView) {
        this.collapsingView = collapsingView;
        this.expandedView = expandedView;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int initToken = GroupedTaskListFragment.NO_FLAGS;
        // verticalOffset runs from 0 down to minus the scroll range, so progress runs from 0 to 1;
        // with range 200 and offset -50, progress is 0.25, giving alphas 0.75 and 0.25.
        final float progress = Math.abs((float) verticalOffset / appBarLayout.getTotalScrollRange());
        collapsingView.setAlpha(1.0f - progress);
        expandedView.setAlpha(progress);
    }
}
