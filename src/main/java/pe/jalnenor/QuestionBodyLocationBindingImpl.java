/*
 * Wraps a QuestionBodyLocationView root in a binding with no variables: the view is taken from
 * slot 0 of mapBindings, linked to this binding through the root's data-binding tag, and marked
 * dirty once.
 */
package pe.jalnenor;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.ui.uicomponent.documentation.view.QuestionBodyLocationView;

public class QuestionBodyLocationBindingImpl extends QuestionBodyLocationBinding {
    public long mDirtyFlags = -1L;

    public QuestionBodyLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (QuestionBodyLocationView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        // The plain tag is cleared, while the keyed data-binding tag set next holds the binding
        // reference.
        questionBodyLocation.setTag(null);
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
            // The flag drops to 0 with no view work, so hasPendingBindings turns false.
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
