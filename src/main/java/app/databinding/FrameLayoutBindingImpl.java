/*
 * Wires a FrameLayout root into its binding and tracks pending rebinds with one dirty bit. No
 * variable or expression feeds the view, so executeBindings only clears that bit.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

public class FrameLayoutBindingImpl extends FrameLayoutBinding  {

    public FrameLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings looks for one view under the root, and slot 0 is the root FrameLayout
        // itself.
        super(bindingComponent, root, 0
            , (FrameLayout) mapBindings(bindingComponent, root, 1, null, null)[0]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The field initializer runs before the constructor body, so invalidateAll in the constructor
     * replaces this -1 with 0x1.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag means a rebind is owed. The read takes the same lock that the writers
        // use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Accepts every variable; the layout binds none of them.
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
