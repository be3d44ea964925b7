/*
 * Binding over a single MedPassCardView with no variables: it maps the root view, registers itself
 * on it and tracks a lone dirty flag that no view update depends on.
 */
package pe.jalnenor;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.ui.uicomponent.MedPassCardView;

public class MedPassCardBindingImpl extends MedPassCardBinding {
    public long mDirtyFlags = -1L;

    public MedPassCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0, (MedPassCardView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        medPassCard.setTag(null);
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
        // Called outside the lock and after the flag is set, so the rebind pass sees the flag.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
