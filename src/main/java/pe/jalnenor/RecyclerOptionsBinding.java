/*
 * Binds an options list: a FrameLayout root holding a RecyclerView. The public constructor asks
 * for two slots, and the private one passes slot 1 to the base class and keeps slot 0 as the root
 * field, clears that root's tag, tags the view with this binding and marks it dirty. One long of
 * dirty flags under the instance lock is its only state.
 */
package pe.jalnenor;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.R;

public class RecyclerOptionsBinding extends RecyclerOptionsBindingBase {

    // Views
    public final FrameLayout root;

    // Views with ids
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The list is slot 1 and the root takes slot 0, giving two slots.
        sViewsWithIds.put(R.id.recycler_view_options, 1);
    }

    // Dirty flags
    public long mDirtyFlags = -1;

    public RecyclerOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.s(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private RecyclerOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);

        // this.root is the FrameLayout from slot 0, and the parameter root is the view that gets
        // the dataBinding tag.
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        n();
    }

    // Accepts every variable id
    @Override
    public boolean E(int variableId, Object variable) {
        return true;
    }

    // Clears the dirty flags
    @Override
    public void j() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // True while any dirty flag is set
    @Override
    public boolean m() {
        synchronized (this) {
            // Any set bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks all bindings dirty and requests a rebind
    @Override
    public void n() {
        synchronized (this) {
            // Overwrites, leaving only 0x1 set.
            mDirtyFlags = 0x1L;
        }
        B();
    }

    // No observed fields
    @Override
    public boolean u(int localFieldID, Object observable, int fieldID) {
        return false;
    }
}
