/*
 * Holds the views of a to-do list screen and the values its subclass binds: a to-do count, a shift
 * and a resident label set. The views include the included loading layout's binding. The
 * constructor stores each view and also exposes the toolbar, search field and list under a second
 * set of names that refer to the same objects. The value setters are abstract, and setTerminology
 * just forwards to setResident.
 */
package pe.solrovan;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.ui.uicomponent.CategoryFiltersView;
import com.norsatix.ceandroid.ui.uicomponent.ExpandableHeaderRecyclerView;
import com.norsatix.ceandroid.ui.uicomponent.PullToRefreshLayout;

import pe.valsarex.TerminologyLabels;
import pe.calsato.StateWrapper;

public abstract class TodoListBindingBase extends ViewDataBinding {


    @NonNull
    public final CategoryFiltersView categoryFilters;
    @NonNull
    public final LoadingEmptyViewBinding loadingEmpty;
    @NonNull
    public final ImageView plusIcon;
    @NonNull
    public final PullToRefreshLayout swipeRefresh;
    @NonNull
    public final ExpandableHeaderRecyclerView todoList;
    @NonNull
    public final SearchView todoTaskSearchView;
    @NonNull
    public final PccToolbar toolbarActionbar;
    @NonNull
    public final PccTextView titleView;
    @NonNull
    public final PccTextView shiftInfoView;

    /**
     * These are written by the subclass setters and read in its executeBindings. mTodoCount starts
     * at 0 and the references start at null until set.
     */
    public int mTodoCount;
    public StateWrapper mShift;
    public TerminologyLabels mResident;



    public TodoListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , CategoryFiltersView categoryFilters
        , LoadingEmptyViewBinding loadingEmpty
        , ImageView plusIcon
        , PullToRefreshLayout swipeRefresh
        , ExpandableHeaderRecyclerView todoList
        , SearchView todoTaskSearchView
        , PccToolbar toolbarActionbar
        , PccTextView titleView
        , PccTextView shiftInfoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryFilters = categoryFilters;
        this.loadingEmpty = loadingEmpty;
        this.plusIcon = plusIcon;
        this.swipeRefresh = swipeRefresh;
        this.todoList = todoList;
        this.todoTaskSearchView = todoTaskSearchView;
        this.toolbarActionbar = toolbarActionbar;
        this.titleView = titleView;
        this.shiftInfoView = shiftInfoView;
        this.toolbar = toolbarActionbar;
        this.searchView = todoTaskSearchView;
        this.emptyView = todoList;
    }

    /** The views as the to-do screen names them: the action bar, the search field, the list showing the empty text. */
    @NonNull
    public final PccToolbar toolbar;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final ExpandableHeaderRecyclerView emptyView;

    public void setTerminology(@Nullable TerminologyLabels terminology) {
        setResident(terminology);
    }


    public abstract void setTodoCount(int todoCount);
    abstract public void setResident(@Nullable TerminologyLabels resident);
    public abstract void setShift(@Nullable StateWrapper shift);


}
