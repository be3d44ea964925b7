/*
 * Concrete binding for a layout made of a root LinearLayout, a toolbar and an overdose recycler,
 * which are passed to the toolbar-recycler base. It binds no variables: j only clears dirtyFlags,
 * u reports no field changes, and m reports pending work only between a call to n and the next j.
 */
package filters.medpass;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.R;

public class OverdoseListBinding extends ToolbarRecyclerBaseBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * All bits start set, and the constructor's call to n sets the value to 1.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // Slot 0 is the root, the toolbar goes in slot 1 and the recycler in slot 2, which gives
        // the three slots requested below; no layouts are included.
        viewIdMap.put(R.id.toolbar_actionbar, 1);
        viewIdMap.put(R.id.overdose_recycler_view, 2);
    }

    public OverdoseListBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.s(dataBindingComponent, view, 3, null, viewIdMap));
    }

    private OverdoseListBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (RecyclerView) bindings[2], (PccToolbar) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        n();
    }

    @Override
    public void j() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean m() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void n() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        B();
    }

    @Override
    public boolean u(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean E(int i, Object obj) {
        return true;
    }
}
