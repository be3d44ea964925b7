package pe.solrovan;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.ui.uicomponent.ExpandableHeaderRecyclerView;

import app.layouts.EmptyScreenBinding;
import app.model.Resident;

/**
 * Views of the resident kardex screen. headerBinding and loadingEmptyView are bindings of included
 * layouts, not plain views.
 */
public abstract class ResidentKardexBindingBase extends ViewDataBinding {
    @NonNull
    public final EmptyScreenBinding headerBinding;
    @NonNull
    public final ExpandableHeaderRecyclerView kardexList;
    @NonNull
    public final LoadingEmptyView loadingEmptyView;
    public Resident mResident;

    public ResidentKardexBindingBase(Object _bindingComponent, View _root, int _localFieldCount, EmptyScreenBinding headerBinding, ExpandableHeaderRecyclerView kardexList, LoadingEmptyView loadingEmptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.kardexList = kardexList;
        this.loadingEmptyView = loadingEmptyView;
    }

    /**
     * Null is accepted, and the subclass still rebuilds its message from a null resident.
     */
    public abstract void setResident(@Nullable Resident resident);
}
