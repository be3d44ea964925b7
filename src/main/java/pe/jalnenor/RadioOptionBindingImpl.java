/*
 * Builds the radio option binding from a three-slot view array, with the root in slot 0 and the
 * text and radio button found by id. It registers itself on the root and keeps one dirty flag that
 * invalidateAll sets and executeBindings clears with no view updates.
 */
package pe.jalnenor;

import android.view.View;
import android.util.SparseIntArray;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

public class RadioOptionBindingImpl extends RadioOptionBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Text maps to slot 1 and the radio button to slot 2, matching the array size of 3 passed
        // to mapBindings.
        sViewsWithIds.put(R.id.text_option, 1);
        sViewsWithIds.put(R.id.radio_button_option, 2);
    }

    public RadioOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RadioOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes radioButton, 1 textOption and 0 optionRoot.
        super(bindingComponent, root, 0, (RadioButton) bindings[2], (PccTextView) bindings[1], (ConstraintLayout) bindings[0]);
        // Only the root's tag is cleared; the other views were found by id.
        optionRoot.setTag(null);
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
