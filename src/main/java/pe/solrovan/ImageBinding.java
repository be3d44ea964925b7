/*
 * Binds the data variable (id 3) to the image source of a layout whose root is itself the
 * CEImageView. E() stores the variable and raises bit 0x1, and n() raises 0x4. j() takes a copy of
 * the flags and clears them under the lock, then calls setImageSrc when either bit is set.
 */
package pe.solrovan;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.ui.uicomponent.CEImageView;

public class ImageBinding extends ImageBaseBinding  {

    /**
     * The root view is the only element of the array, so index 0 is the image.
     */
    public ImageBinding(androidx.databinding.DataBindingComponent component, View view) {
        super(component, view, 0
                , (CEImageView) ViewDataBinding.s(component, view, 1, null, null)[0]
        );
        this.image.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        n();
    }

    public long dirtyFlags = -1L;

    /**
     * 0x4 is one of the bits in the 0x5 mask that j() tests, so a reset always reapplies the image
     * source.
     */
    @Override
    public void n() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        B();
    }

    @Override
    public boolean m() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean u(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Copying and zeroing inside one lock means a bit raised by E() on another thread during this
     * pass survives for the next one. For example, after E(3, x) the flags are 0x1, and 0x1 & 0x5
     * is nonzero, so the image gets x; with flags 0 nothing is set.
     */
    @Override
    public void j() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Object data = this.data;
        if ((dirtyFlags & 0x5L) != 0) {
            this.image.setImageSrc(data);
        }
    }

    @Override
    public boolean E(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            this.data = variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            i(3);
            B();
        }
        else if (2 == variableId) {
            // the context is accepted as a variable but nothing is bound to it
            Context context = (Context) variable;
        }
        else {
            // Any other id is refused and leaves data and the flags unchanged.
            variableSet = false;
        }
        return variableSet;
    }
}
