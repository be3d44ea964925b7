/*
 * Binding for a layout whose root is the QuestionDoubleNumericInputView; it has no variables or
 * observed fields, so its work is limited to finding the view, tagging the root with itself and
 * keeping one dirty flag.
 */
package pe.jalnenor;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.ui.uicomponent.documentation.view.QuestionDoubleNumericInputView;

public class QuestionDoubleNumericInputBindingImpl extends QuestionDoubleNumericInputBinding {
    /**
     * The -1 from the initializer is overwritten by invalidateAll's 1 before the constructor ends.
     */
    public long mDirtyFlags = -1L;

    public QuestionDoubleNumericInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (QuestionDoubleNumericInputView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        questionDoubleNumericInput.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int VariableId, Object Variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        // Clears the flag under the same lock that invalidateAll and hasPendingBindings use.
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
