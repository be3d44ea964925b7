/*
 * Binds a response row: a LinearLayout root holding primary, secondary and error text views. The
 * public constructor asks for four slots, and the private one passes slots 3, 2 and 1 to
 * ThreeTextBinding in that order, keeps slot 0 as the root field, clears its tag, tags the view
 * with this binding and marks it dirty. Dirty state is one long under the instance lock.
 */
package pe.jalnenor;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

public class ResponseTextBinding extends ThreeTextBinding {

    // Views
    public final LinearLayout root;

    // Views with ids
    public static final SparseIntArray sViewsWithIds;

    static {
        // The primary, secondary and error texts take slots 1, 2 and 3, and the root is slot 0, so
        // four slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.response_text, 1);
        sViewsWithIds.put(R.id.response_secondary_text, 2);
        sViewsWithIds.put(R.id.response_error_text, 3);
    }

    // Dirty Flags
    public long mDirtyFlags = -1;

    public ResponseTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.s(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private ResponseTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is error text, secondary text, primary text, the reverse of the slot numbers.
        super(bindingComponent, root, 0, (PccTextView) bindings[3], (PccTextView) bindings[2], (PccTextView) bindings[1]);

        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        n();
    }

    // Accepts every variable id
    @Override
    public boolean E(int variableId, Object variable) {
        // Every id is accepted.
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
            // Nonzero means a rebind is pending.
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
            // Sets exactly 0x1.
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
