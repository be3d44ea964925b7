/*
 * Base binding shared by list screens that have a toolbar, an empty-state include, a FAB scroll
 * view and a recycler view. Subclasses map the views and pass them in through the constructor.
 */
package filters.medpass;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;

import app.databinding.DrawableTextScrollBindingBase;

public abstract class MedPassListBinding2 extends ViewDataBinding {
    public final DrawableTextScrollBindingBase emptyScreen;
    public final FabNestedScrollView fabNestedScrollView;
    public final RecyclerView recyclerView;
    public final PccToolbar toolbar;

    public MedPassListBinding2(final Object bindingComponent, final View root, final int localFieldCount, final DrawableTextScrollBindingBase emptyScreen, final FabNestedScrollView fabNestedScrollView, final RecyclerView recyclerView, final PccToolbar toolbar, final PccTextView toolbarTitle) {
        // localFieldCount tells the base class how many observable fields the subclass tracks.
        // LinkBehaviorHistoryBinding passes 1, for its empty-screen include.
        super(bindingComponent, root, localFieldCount);
        this.emptyScreen = emptyScreen;
        this.fabNestedScrollView = fabNestedScrollView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
