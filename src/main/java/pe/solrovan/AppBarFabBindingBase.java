/*
 * Abstract data-binding base for a layout with an app bar, a FAB-aware nested scroll view and a
 * title text. Concrete bindings such as TaskListBinding cast these views out of their mapped view
 * array and pass them in. The constructor also receives a ConstraintLayout named appBarLayout but
 * keeps no field for it.
 */
package pe.solrovan;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;

public abstract class AppBarFabBindingBase extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final FabNestedScrollView fabScrollView;
    public final PccTextView titleText;
    /** fabScrollView under the name the strike-out screen uses. */
    public final FabNestedScrollView fab;
    public AppBarFabBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , FabNestedScrollView fabScrollView
        , ConstraintLayout appBarLayout
        , PccTextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.fabScrollView = fabScrollView;
        this.titleText = titleText;
        // Both fab and fabScrollView refer to the one view instance, so a listener set through
        // either field reaches the same scroll view.
        this.fab = fabScrollView;
    }
}
