/*
 * Abstract base that holds the included header binding, the kardex list, the included
 * loading/empty view and the current resident labels of a kardex layout. setResident is
 * implemented by the concrete binding.
 */
package pe.solrovan;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.ui.uicomponent.ExpandableHeaderRecyclerView;

import app.databinding.ScrollDetailBinding;
import pe.valsarex.TerminologyLabels;

public abstract class ResidentKardexBindingBase extends ViewDataBinding {
    @NonNull
    public final ScrollDetailBinding headerBinding;
    @NonNull
    public final ExpandableHeaderRecyclerView kardexList;
    @NonNull
    public final LoadingEmptyViewBinding loadingEmptyView;
    /**
     * This field is public and non-final. ResidentKardexBinding reads it while rebinding, so set
     * it through setResident to get the title refreshed.
     */
    public TerminologyLabels mResident;

    public ResidentKardexBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ScrollDetailBinding headerBinding, ExpandableHeaderRecyclerView kardexList, LoadingEmptyViewBinding loadingEmptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.kardexList = kardexList;
        this.loadingEmptyView = loadingEmptyView;
    }

    public abstract void setResident(@Nullable TerminologyLabels resident);
}
