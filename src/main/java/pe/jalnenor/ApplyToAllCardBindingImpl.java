/*
 * Binding for a layout with no variables: it finds the card view, tags the root with itself and
 * keeps one dirty bit that invalidateAll sets and executeBindings clears without touching any
 * view.
 */
package pe.jalnenor;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.ui.uicomponent.documentation.view.ApplyToAllCardLayout;

public class ApplyToAllCardBindingImpl extends ApplyToAllCardBinding {
    public long mDirtyFlags = -1L;

    public ApplyToAllCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a one-slot array whose slot 0 holds the layout's root view, which is
        // cast and handed to the base class as the card.
        super(bindingComponent, root, 0, (ApplyToAllCardLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        // Clears the plain view tag once the view is bound.
        applyToAllCard.setTag(null);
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
