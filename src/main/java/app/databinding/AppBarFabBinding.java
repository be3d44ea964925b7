/*
 * Holds an app bar and a scroll view that a subclass hands in after finding them in its layout.
 * The scroll view is exposed under two field names.
 */
package app.databinding;

import android.view.View;

public abstract class AppBarFabBinding extends androidx.databinding.ViewDataBinding  {

    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView fabScroll;
    /** fabScroll under the name some screens use. */
    public final com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView fabScrollView;


    public AppBarFabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView fabScroll
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.fabScroll = fabScroll;
        // Both fields hold the same instance, and both are final, so they cannot point to
        // different views.
        this.fabScrollView = fabScroll;
    }

}
