/*
 * Binds one String to the label of a separator row that also has an expand icon. setVariable with
 * id 12 stores the text and sets bit 1, invalidateAll sets bit 2, and executeBindings writes the
 * text to the label when either bit is set; other ids return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

import pe.meldeto.BindingAdapters;

public class SeparatorBinding extends InfoItemBaseBinding {
    /**
     * Maps separator_container to slot 2 and expand_icon to slot 3; slot 0 is the root layout and
     * slot 1 the label.
     */
    public static final SparseIntArray sViewsWithIds;
    
    public final LinearLayout containerLayout;
    public long dirtyFlags;

    public SeparatorBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SeparatorBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (PccTextView) bindings[1], (LinearLayout) bindings[2]);
        // -1 marks every bit; invalidateAll below replaces it with 2.
        this.dirtyFlags = -1L;
        this.label.setTag((Object)null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock keeps a setVariable made during this pass from
            // being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String text = this.text;
        // Example: after construction the flags are 2, so the label is written even if no text was
        // set, and then gets null.
        if ((dirtyFlags & 0x3L) != 0L) {
            BindingAdapters.setText(this.label, text);
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = false;
        if (12 == n) {
            this.text = (String)o;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            // Notifies observers of property 12 before requesting the rebind.
            this.notifyPropertyChanged(12);
            this.requestRebind();
            b = true;
        }
        return b;
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    static {
        sViewsWithIds = new SparseIntArray();
        SeparatorBinding.sViewsWithIds.put(R.id.separator_container, 2);
        SeparatorBinding.sViewsWithIds.put(R.id.expand_icon, 3);
    }
}
