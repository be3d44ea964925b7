/*
 * Binds the documentation card layout without variables. The root view is mapped into a one-slot
 * array, cast to the card type and tagged with this binding, and a single dirty flag marks work
 * that executeBindings clears.
 */
package pe.jalnenor;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.ui.uicomponent.documentation.MedPassDocumentationCardLayout;

public class MedPassDocumentationCardBindingImpl extends MedPassDocumentationCardBinding {
    public long mDirtyFlags = -1L;

    public MedPassDocumentationCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A root view of any other type fails this cast with a ClassCastException.
        super(bindingComponent, root, 0, (MedPassDocumentationCardLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        medPassDocumentationCard.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int VariableId, Object Variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag under the lock; no view is touched.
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
        // Every call, including the one in the constructor, leaves the flag at 1, so
        // hasPendingBindings reports true.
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
