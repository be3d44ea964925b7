/*
 * Abstract base that holds the app bar, task list, title text, two included child bindings and the
 * current Resident of an unscheduled-task layout. setResident is left to the concrete binding.
 */
package pe.solrovan;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.norsatix.android.ui.uicomponent.PccTextView;

import app.databinding.ScrollDetailBinding;
import pe.selritix.Resident;

public abstract class UnscheduledTasksBindingBase extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ScrollDetailBinding headerBinding;
    @NonNull
    public final RecyclerView taskList;
    @NonNull
    public final LoadingEmptyViewBinding loadingEmptyView;
    @NonNull
    public final PccTextView taskCountText;
    /**
     * This field is public and non-final. UnscheduledTasksBinding reads it when rebinding, so
     * changing it outside setResident sets no dirty bit and requests no rebind.
     */
    public Resident mResident;

    public UnscheduledTasksBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, ScrollDetailBinding headerBinding, RecyclerView taskList, LoadingEmptyViewBinding loadingEmptyView, PccTextView taskCountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.headerBinding = headerBinding;
        this.taskList = taskList;
        this.loadingEmptyView = loadingEmptyView;
        this.taskCountText = taskCountText;
    }

    public abstract void setResident(@Nullable Resident resident);
}
