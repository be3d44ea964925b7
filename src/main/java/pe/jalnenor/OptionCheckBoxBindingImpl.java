/*
 * Maps a three-slot view array into the check-box option binding, taking the text and check box
 * from their ids, and registers the binding on the root. No variables exist, so one dirty flag
 * only tracks invalidateAll until executeBindings clears it.
 */
package pe.jalnenor;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

public class OptionCheckBoxBindingImpl extends OptionCheckBoxBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Text goes to slot 1 and the check box to slot 2; mapBindings sizes the array to 3 to
        // hold them plus the root.
        sViewsWithIds.put(R.id.text_option, 1);
        sViewsWithIds.put(R.id.check_box_option, 2);
    }

    public OptionCheckBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private OptionCheckBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order 2, 1, 0 gives checkBoxOption, textOption and optionLayout.
        super(bindingComponent, root, 0, (CheckBox) bindings[2], (PccTextView) bindings[1], (ConstraintLayout) bindings[0]);
        optionLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int VariableId, Object Variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, since invalidateAll leaves
            // the flag at 1.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
