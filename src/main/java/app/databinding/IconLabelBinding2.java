/*
 * Binds a ResidentSectionHeader view model to a row with an icon and two text views. setVariable
 * stores the model and sets bit 1, invalidateAll sets bit 2, and when either bit is set
 * executeBindings reads the model source's description, system icon name and library description
 * and writes them to the primary text, the image and the secondary text.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.ui.uicomponent.CEImageView;

import pe.meldeto.BindingAdapters;
import pe.calsatia.ResidentSectionHeader;
import filters.tasks.TaskCategory;

public class IconLabelBinding2 extends DetailCardBaseBinding {
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public IconLabelBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Four slots are mapped: 0 is the root ConstraintLayout, 1 the image, 2 the primary text
        // and 3 the secondary text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private IconLabelBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (PccTextView) bindings[2], (CEImageView) bindings[1], (PccTextView) bindings[3]);
        // -1 marks every bit; invalidateAll at the end replaces it with 2, so the first pass
        // writes the views.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object)null);
        this.primaryText.setTag((Object)null);
        this.imageView.setTag((Object)null);
        this.secondaryText.setTag((Object)null);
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
            // The flags are copied and cleared under the lock, so a setVariable that runs during
            // this pass sets fresh bits and requests another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ResidentSectionHeader viewModel = this.viewModel;
        int icon = 0;
        String title = null;
        String subtitle = null;
        // Example: right after construction the flags are 2, and 2 & 3 is nonzero, so with no
        // model yet the views get null texts and icon 0.
        final long n = dirtyFlags & 0x3L;
        if (n != 0L) {
            if (viewModel != null) {
                title = viewModel.source.getDescription();
                // The icon resource comes from the TaskCategory matched to the source's system
                // icon name.
                icon = TaskCategory.of(viewModel.source.getSystemIconName()).getIcon();
                subtitle = viewModel.source.getLibraryDescription();
            }
            icon = ViewDataBinding.safeUnbox(icon);
        }
        if (n != 0L) {
            BindingAdapters.setText(this.primaryText, title);
            this.imageView.setImageSrc(icon);
            BindingAdapters.setText(this.secondaryText, subtitle);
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
        // Only variable id 3 is accepted; any other id returns false and changes nothing.
        if (3 == n) {
            this.viewModel = (ResidentSectionHeader)o;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(3);
            this.requestRebind();
            b = true;
        }
        return b;
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
