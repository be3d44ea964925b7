/*
 * Binds a layout whose only mapped view is a linear container. The constructor maps one slot and
 * hands it to the base class, and since there are no variables a rebind only clears the dirty
 * flags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import pe.bindingresources.BindingTags;

public class SimpleContainerBinding extends ContainerBinding  {

    public SimpleContainerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
        , (android.widget.LinearLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        this.container.setTag(null);
        // The keyed tag allows the binding to be recovered from its root view.
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Returns true for every id, with nothing stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no views are written.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set, so the binding counts as pending until its first pass.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
