/*
 * Binds a multiple-responses layout: a LinearLayout root holding one RecyclerView. The public
 * constructor asks for two slots, and the private one gives slot 1 to the base class as the list
 * and keeps slot 0 as the root field, then tags the view with this binding and marks it dirty.
 * Dirty state is one long under the instance lock.
 */
package pe.jalnenor;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.R;

public class MultiResponsesBinding extends MultiResponsesBindingBase {

    // Views
    public final LinearLayout root;

    // Views with ids
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the list has an id entry, and slot 0 goes to the root, hence two slots.
        sViewsWithIds.put(R.id.recycler_view_multi_responses, 1);
    }

    // Dirty flags
    public long mDirtyFlags = -1;

    public MultiResponsesBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.s(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private MultiResponsesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);

        // The field and the parameter share the name root: this.root is slot 0 cast to
        // LinearLayout and has its tag cleared, while the bare root is the view that gets this
        // binding as its dataBinding tag.
        this.root = (LinearLayout) bindings[0];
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
        // Zero means nothing is pending.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // True while any dirty flag is set
    @Override
    public boolean m() {
        synchronized (this) {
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
            // Sets 0x1 as the only flag, and B runs after the lock is released.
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
