/*
 * Binds an option list item: a LinearLayout root with an icon and a text view. The public
 * constructor asks for three slots, and the private one casts slot 1 to the icon, slot 2 to the
 * text and slot 0 to the root for the base class, then clears the root's tag, tags the view with
 * this binding and marks it dirty. The dirty state is one long, locked on the instance.
 */
package pe.jalnenor;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

public class OptionItemBinding extends OptionItemBindingBase {

    // Views with ids
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is not in this map because it belongs to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_option, 1);
        sViewsWithIds.put(R.id.text_option, 2);
    }

    // Dirty Flags
    public long mDirtyFlags = -1;

    public OptionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.s(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private OptionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (PccTextView) bindings[2], (LinearLayout) bindings[0]);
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
            // Nonzero after n, zero after j.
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
            // Replaces the flags with exactly 0x1.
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
