/*
 * Abstract data-binding holder that exposes a recycler view and a toolbar as final fields. The
 * constructor fills them from views that a subclass such as BlackBoxBinding has already mapped.
 */
package filters.medpass;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.android.ui.uicomponent.PccToolbar;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final PccToolbar toolbar;

    public ToolbarRecyclerBinding(Object obj, View view, int i, RecyclerView recyclerView, PccToolbar pccToolbar) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
        this.toolbar = pccToolbar;
    }
}
