/*
 * Abstract data binding base that holds a recycler view and a toolbar as final fields.
 * InteractionRecyclerBinding extends it, passing its slot-2 recycler view, its slot-1 toolbar and
 * a local field count of 0.
 */
package filters.medpass;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.android.ui.uicomponent.PccToolbar;

public abstract class ToolbarRecyclerBinding2 extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final PccToolbar toolbar;

    public ToolbarRecyclerBinding2(Object dataBindingComponent, View view, int i, RecyclerView recyclerView, PccToolbar pccToolbar) {
        super(dataBindingComponent, view, i);
        this.recyclerView = recyclerView;
        this.toolbar = pccToolbar;
    }
}
