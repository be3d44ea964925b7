/*
 * Binds the PRN task list screen: it maps six views, hands the app bar, warning banner, scroll
 * view and PRN type label to AppBarBinding and keeps the coordinator and content layout itself. It
 * has no variables, so its dirty flag only records that a rebind was requested and executeBindings
 * just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.WarningItemView;
import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;

public class PrnTaskListBinding extends AppBarBinding {
    /**
     * Maps appbar to slot 2, documentation_warning_banner to 3, prn_type to 4 and prn_task_list to
     * 5; slots 0 and 1 are the coordinator and content layout.
     */
    public static final SparseIntArray sViewsWithIds;
    
    public final CoordinatorLayout coordinator;
    public final LinearLayout contentLayout;
    public long dirtyFlags;

    public PrnTaskListBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PrnTaskListBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The scroll view is slot 5 and the label slot 4, reordered to fit AppBarBinding's
        // parameter list.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[2], (WarningItemView) bindings[3],
                (FabNestedScrollView) bindings[5], (PccTextView) bindings[4]);
        this.dirtyFlags = -1L;
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag((Object)null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag((Object)null);
        // Tagging the root with this binding lets DataBindingUtil return it for that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        // Reports every variable id as handled and ignores the value.
        return true;
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.appbar, 2);
        PrnTaskListBinding.sViewsWithIds.put(R.id.documentation_warning_banner, 3);
        PrnTaskListBinding.sViewsWithIds.put(R.id.prn_type, 4);
        PrnTaskListBinding.sViewsWithIds.put(R.id.prn_task_list, 5);
    }
}
