/*
 * Abstract base for bindings of a layout holding a recycler view and a toolbar. It stores both
 * views, passed in by subclasses such as AllergyListBinding, in final fields.
 */
package filters.medpass;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.android.ui.uicomponent.PccToolbar;

public abstract class ListToolbarBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final PccToolbar toolbar;

    public ListToolbarBinding(Object obj, View view, int i, RecyclerView recyclerView, PccToolbar pccToolbar) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
        this.toolbar = pccToolbar;
    }
}
