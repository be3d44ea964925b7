/*
 * Binds a MedPassHost item to a clickable row showing its medication's display name. setItem sets
 * bit 2 and invalidateAll sets bit 4; executeBindings rewrites the title when either is set but
 * attaches the click listener only on bit 4, since the listener object never changes. A click
 * reaches onPositionClick through PositionClickListener with id 1 and asks the current item to
 * refresh its view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

import pe.meldeto.BindingAdapters;
import pe.callanix.PositionClickListener;
import filters.medpass.MedPassHost;
import filters.medication.MedicationTask;
import pe.view.ViewUtils2;
import pe.garlania.MedPassPreviewViewModel;

public class ItemChevronBinding extends IconTitleBaseBinding implements PositionClickListener.PositionClickCallback {
    /**
     * Maps layout ids that have no binding expression to slots: item_layout to 2 and chevron_icon
     * to 3.
     */
    public static final SparseIntArray sViewsWithIds;
    
    public final LinearLayout itemLayout;
    public final View.OnClickListener clickListener;
    public long dirtyFlags;

    public ItemChevronBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemChevronBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 3 is the chevron image, slot 2 the ConstraintLayout and slot 1 the title; slot 0,
        // the LinearLayout, is kept here as itemLayout.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ConstraintLayout) bindings[2], (PccTextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag((Object)null);
        this.titleView.setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // One listener per binding, created before invalidateAll so the first bindings pass can
        // attach it.
        this.clickListener = new PositionClickListener(this, 1);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final MedPassHost item = this.item;
        String s = null;
        // Mask 0x6 covers a new item (2) and a full invalidation (4).
        final long n = dirtyFlags & 0x6L;
        if (n != 0L) {
            MedicationTask medication = null;
            if (item != null) {
                medication = item.getMedication();
            }
            // A null item or a null medication leaves the title null.
            if (medication != null) {
                s = medication.getDisplayName();
            }
        }
        // Example: construction leaves the flags at 4, so the listener is attached once; a later
        // setItem gives flags 2, which skips this step.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            ViewUtils2.setClickListener(this.itemLayout, this.clickListener);
        }
        if (n != 0L) {
            BindingAdapters.setText(this.titleView, s);
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = false;
        if (35 == n) {
            // The view model is not bound by this layout; only its type is checked.
            final MedPassPreviewViewModel viewModel = (MedPassPreviewViewModel)o;
            b = true;
        }
        else if (2 == n) {
            this.setItem((MedPassHost)o);
            b = true;
        }
        return b;
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public void setItem(final MedPassHost item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }
    
    @Override
    public final void onPositionClick(final int n, final View view) {
        // The item is read at click time, so a click acts on whichever item was bound last; with
        // no item it does nothing.
        final MedPassHost item = this.item;
        if (item != null) {
            item.refreshView();
        }
    }
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.item_layout, 2);
        ItemChevronBinding.sViewsWithIds.put(R.id.chevron_icon, 3);
    }
}
