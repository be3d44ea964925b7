/*
 * Binds a notice layout: a LinearLayout root holding a notice icon, a message text view and an
 * expand icon. The public constructor asks for four slots, and the private one gives slots 3, 1
 * and 2 to the base class as expand icon, notice icon and message, keeps slot 0 as the root field,
 * tags the view with this binding and marks it dirty. One long of dirty flags under the instance
 * lock is its only state.
 */
package pe.jalnenor;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

public class NoticeBinding extends NoticeBindingBase {

    // Views with ids
    public static final SparseIntArray sViewsWithIds;

    static {
        // The ids map to slots 1 to 3 in the order put here, so the expand icon is slot 3 even
        // though it comes first in the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notice_icon, 1);
        sViewsWithIds.put(R.id.notice_message, 2);
        sViewsWithIds.put(R.id.expand_icon, 3);
    }

    // Views
    public final LinearLayout root;

    // Dirty flags
    public long mDirtyFlags = -1;

    public NoticeBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.s(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private NoticeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[1], (PccTextView) bindings[2]);

        // this.root is the LinearLayout from slot 0, while the parameter root below is the view
        // that receives the dataBinding tag.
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
            // 0x1 replaces whatever was set.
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
