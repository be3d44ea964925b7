/*
 * Abstract data-binding base that holds an app bar and a FAB-enabled recycler view for subclasses
 * such as FabListBinding; the component, root view and observed-field count go straight to
 * ViewDataBinding.
 */
package pe.solrovan;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.norsatix.ceandroid.ui.uicomponent.fab.FabRecyclerView;

public abstract class AppBarFabBinding2 extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final FabRecyclerView fabRecyclerView;

    public AppBarFabBinding2(final Object o, final View view, final int n, final AppBarLayout appBar, final FabRecyclerView fabRecyclerView) {
        super(o, view, n);
        this.appBar = appBar;
        this.fabRecyclerView = fabRecyclerView;
    }
}
