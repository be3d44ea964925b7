/*
 * Fills the numbered option binding from a four-slot view array built by mapBindings, using view
 * ids for the number text, option text and radio button. With no variables, its one dirty flag is
 * set by invalidateAll and cleared by executeBindings, and no view is updated.
 */
package pe.jalnenor;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

public class NumberedRadioOptionBindingImpl extends NumberedRadioOptionBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slot numbers: number text 1, option text 2, radio button 3; slot 0 stays free for the
        // root.
        sViewsWithIds.put(R.id.text_number_option, 1);
        sViewsWithIds.put(R.id.text_option, 2);
        sViewsWithIds.put(R.id.radio_button_option, 3);
    }

    public NumberedRadioOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private NumberedRadioOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 feeds radioButtonOption, 1 textNumberOption, 2 textOption and 0 optionRoot,
        // matching the base constructor's order.
        super(bindingComponent, root, 0, (RadioButton) bindings[3], (PccTextView) bindings[1], (PccTextView) bindings[2], (ConstraintLayout) bindings[0]);
        optionRoot.setTag(null);
        // The binding is registered on the root before invalidateAll, so the library can find it
        // from the view.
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
