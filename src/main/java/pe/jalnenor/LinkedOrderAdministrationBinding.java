/*
 * Binds a linked order administration row: a ConstraintLayout root holding a content layout,
 * medication, code and date text views and a chevron icon. The public constructor gets six slots
 * for the view, and the private constructor casts each slot to its view type, hands them to the
 * base class, tags the view with this binding and marks it dirty. The dirty state is a single long
 * under the instance lock, and no variables or observable fields are tracked.
 */
package pe.jalnenor;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

public class LinkedOrderAdministrationBinding extends LinkedOrderAdministrationBindingBase {

    // Views with ids
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 5 hold the content layout, the medication, code and date texts and the
        // chevron, and slot 0 is the root, which gives the count of six below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linked_order_administration_content_view, 1);
        sViewsWithIds.put(R.id.linked_order_administration_med_text, 2);
        sViewsWithIds.put(R.id.linked_order_administration_code_text, 3);
        sViewsWithIds.put(R.id.linked_order_administration_date_text, 4);
        sViewsWithIds.put(R.id.link_chevron_icon, 5);
    }

    // Dirty Flags
    public long mDirtyFlags = -1;

    public LinkedOrderAdministrationBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.s(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private LinkedOrderAdministrationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor wants chevron, code, content, date, root and medication in that
        // order, so the slots are passed as 5, 3, 1, 4, 0, 2; reordering them would cast a view to
        // the wrong type.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[5], (PccTextView) bindings[3], (LinearLayout) bindings[1], (PccTextView) bindings[4], (ConstraintLayout) bindings[0], (PccTextView) bindings[2]);
        this.rootLayout.setTag(null);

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
            // Any nonzero value means a pending rebind.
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
            // Leaves 0x1 as the single set bit, whatever was set before.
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
