/*
 * Binds a layout with no variables and no observed fields: it looks up the card view, registers
 * itself on the root and keeps one dirty flag that executeBindings clears without updating views.
 */
package pe.jalnenor;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.ui.uicomponent.documentation.view.DocumentationCardLayout;

public class DocumentationCardBindingImpl extends DocumentationCardBinding {
    public long mDirtyFlags = -1L;

    public DocumentationCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (DocumentationCardLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        documentationCard.setTag(null);
        // Stores this binding under the data-binding tag id on the root, which is where the
        // library looks for it when given a view.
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
            // The flag is 1 from invalidateAll until the next executeBindings resets it to 0.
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
