/*
 * Binds a layout whose only mapped view is a behavior card and which has no variables, so its
 * dirty flag only records that a rebind was requested and executeBindings just clears it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.ui.uicomponent.BehaviorCardView;

public class BehaviorCardLayoutBinding extends BehaviorCardBinding2 {
    public long dirtyFlags;

    public BehaviorCardLayoutBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // mapBindings is asked for one slot, and slot 0 is the card view.
        super(bindingComponent, view, 0, (BehaviorCardView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        // -1 marks every bit dirty; invalidateAll below then sets the flags to 1.
        this.dirtyFlags = -1L;
        this.card.setTag((Object)null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        // Reports every variable id as handled without storing the value.
        return true;
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
