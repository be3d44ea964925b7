/*
 * Data binding for a layout made of a root LinearLayout, a toolbar and a recycler view, with no
 * bound variables. The static table maps the toolbar and recycler view ids to slots 1 and 2 of the
 * bindings array; slot 0 is the root. The constructor casts those slots into fields and tags the
 * root view with this binding. Dirty state is one flag: n sets it to 1, j clears it to 0, and m
 * reports whether it is nonzero.
 */
package filters.medpass;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.R;

public class InteractionRecyclerBinding extends ToolbarRecyclerBinding2 {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;

    static {
        VIEW_IDS.put(R.id.toolbar_actionbar, 1);
        VIEW_IDS.put(R.id.interaction_recycler_view, 2);
    }

    public InteractionRecyclerBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // The 3 is the size of the bindings array: the root plus the two mapped views.
        this(dataBindingComponent, view, ViewDataBinding.s(dataBindingComponent, view, 3, null, VIEW_IDS));
    }

    private InteractionRecyclerBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (RecyclerView) bindings[2], (PccToolbar) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        n();
    }

    @Override
    public boolean m() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void n() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        B();
    }

    @Override
    public boolean u(int localFieldId, Object variable, int bindingComponent) {
        return false;
    }

    @Override
    public boolean E(int variableId, Object variable) {
        return true;
    }

    @Override
    public void j() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
