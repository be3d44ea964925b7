/*
 * Abstract data-binding base for a toolbar screen with an expandable list. It holds the toolbar
 * and its title, the list, a scroll view and two included bindings: the loading view and the empty
 * screen. ExpandableListBinding passes the mapped views in, links both includes back to itself,
 * and executes them on every pass.
 */
package pe.solrovan;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.ui.uicomponent.ExpandableHeaderRecyclerView;
import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;
import app.databinding.ScrollDetailBinding;

public abstract class ToolbarExpandableBaseBinding extends ViewDataBinding {
    /**
     * The empty screen is itself a binding, so it keeps its own pending state; the outer binding
     * invalidates it and executes it.
     */
    public final ScrollDetailBinding emptyScreen;
    public final ExpandableHeaderRecyclerView expandableList;
    public final FabNestedScrollView fabScrollView;
    public final LoadingEmptyViewBinding loadingView;
    public final PccToolbar toolbar;
    public final PccTextView titleText;


    public ToolbarExpandableBaseBinding(Object obj, View view, int i, ScrollDetailBinding scrollDetailBinding, ExpandableHeaderRecyclerView expandableHeaderRecyclerView, FabNestedScrollView fabNestedScrollView, LoadingEmptyViewBinding loadingView, PccToolbar pccToolbar, PccTextView toolbarTitle) {
        super(obj, view, i);
        this.emptyScreen = scrollDetailBinding;
        this.expandableList = expandableHeaderRecyclerView;
        this.fabScrollView = fabNestedScrollView;
        this.loadingView = loadingView;
        this.toolbar = pccToolbar;
        this.titleText = toolbarTitle;
    }
}
