/*
 * Abstract data-binding base that keeps a layout's app bar and FAB-aware nested scroll view, both
 * passed in by a concrete binding's constructor.
 */
package pe.solrovan;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;

public abstract class FabScrollBindingBase extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final FabNestedScrollView fabScrollView;

    /**
     * Both views are stored exactly as passed, after ViewDataBinding receives the first three
     * arguments.
     */
    public FabScrollBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, FabNestedScrollView fabScrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.fabScrollView = fabScrollView;
    }

}
