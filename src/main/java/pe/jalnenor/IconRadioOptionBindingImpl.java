/*
 * Builds the radio option binding by mapping the layout's views into a four-slot array and casting
 * each slot to its field. The binding has no variables, so invalidateAll sets its one dirty flag
 * and executeBindings clears it with no view changes.
 */
package pe.jalnenor;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

public class IconRadioOptionBindingImpl extends IconRadioOptionBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Id-to-slot map: icon 1, text 2, radio button 3; slot 0 is left for the root.
        sViewsWithIds.put(R.id.icon_option, 1);
        sViewsWithIds.put(R.id.text_option, 2);
        sViewsWithIds.put(R.id.radio_button_option, 3);
    }

    public IconRadioOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private IconRadioOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor: 1 becomes optionIcon, 3 radioButton,
        // 2 textOption and 0 optionRoot.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (RadioButton) bindings[3], (PccTextView) bindings[2], (ConstraintLayout) bindings[0]);
        // Only the root's tag is cleared; the other three views are found through their ids.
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
