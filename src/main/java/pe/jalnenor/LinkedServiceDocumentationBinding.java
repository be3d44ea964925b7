/*
 * Binds a linked service documentation row: a ConstraintLayout root with a content layout,
 * documented-by, effective-date and documented-date text views and a chevron icon. The public
 * constructor gets six slots, and the private one casts them into the base class's parameter
 * order, clears the root layout's tag, tags the view with this binding and marks it dirty. Dirty
 * state is one long locked on the instance, and no variables or observed fields are kept.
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

public class LinkedServiceDocumentationBinding extends LinkedServiceDocumentationBindingBase {

    // Views with ids
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root and slots 1 to 5 follow the order put here, so the effective date is
        // slot 3 and the documented date slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linked_service_documentation_content_view, 1);
        sViewsWithIds.put(R.id.linked_service_documentation_documented_by_text, 2);
        sViewsWithIds.put(R.id.linked_service_documentation_effective_date_text, 3);
        sViewsWithIds.put(R.id.linked_service_documentation_documented_date_text, 4);
        sViewsWithIds.put(R.id.link_chevron_icon, 5);
    }

    // Dirty Flags
    public long mDirtyFlags = -1;

    public LinkedServiceDocumentationBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.s(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private LinkedServiceDocumentationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class wants the documented date before the effective date, so slot 4 is passed
        // ahead of slot 3; swapping them would put each date in the other's field.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[5], (LinearLayout) bindings[1], (PccTextView) bindings[2], (PccTextView) bindings[4], (PccTextView) bindings[3], (ConstraintLayout) bindings[0]);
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
            // True while the flag is nonzero.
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
            // The result is always exactly 0x1, so m stays true until j runs.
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
