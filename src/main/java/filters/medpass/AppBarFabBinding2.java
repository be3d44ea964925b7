/*
 * Abstract data-binding base that holds an app bar, an included empty-screen binding and a
 * FAB-aware scroll view; EmptyScreenBinding below fills these from its resolved bindings array.
 */
package filters.medpass;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;

import app.databinding.ScrollDetailBinding;

public abstract class AppBarFabBinding2 extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final ScrollDetailBinding emptyScreen;
    public final FabNestedScrollView fabScrollView;

    /**
     * obj, view and i go straight to ViewDataBinding, and the three views are stored as given with
     * no null checks.
     */
    public AppBarFabBinding2(Object obj, View view, int i, AppBarLayout appBarLayout, ScrollDetailBinding scrollDetailBinding, FabNestedScrollView fabNestedScrollView) {
        super(obj, view, i);
        this.appBar = appBarLayout;
        this.emptyScreen = scrollDetailBinding;
        this.fabScrollView = fabNestedScrollView;
    }
}
