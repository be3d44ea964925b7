/*
 * Attaches the scanner dialog layout to its base binding with no bound data. Seven views are
 * looked up by id into slots 1 to 7, with the root constraint layout in slot 0, and passed in the
 * base's parameter order. invalidateAll sets bit 0x1 and requests a rebind; executeBindings only
 * clears it, and setVariable accepts any id without storing it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.VerticalPccTextView;

import androidx.databinding.DataBindingComponent;
import pe.bindingresources.BindingTags;

public class ScannerDialogBinding extends ScannerDialogBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.dialog_line, 1);
        ScannerDialogBinding.sViewsWithIds.put(R.id.title, 2);
        ScannerDialogBinding.sViewsWithIds.put(R.id.close_icon, 3);
        ScannerDialogBinding.sViewsWithIds.put(R.id.scanner_material_card, 4);
        ScannerDialogBinding.sViewsWithIds.put(R.id.barcode_label, 5);
        ScannerDialogBinding.sViewsWithIds.put(R.id.barcode_display_image, 6);
        ScannerDialogBinding.sViewsWithIds.put(R.id.bottom_arrow, 7);
    }

    public ScannerDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, ScannerDialogBinding.sViewsWithIds));
    }

    private ScannerDialogBinding(DataBindingComponent bindingComponent, View root, Object[] array) {
        // Slots 7 and 3 are both ImageView and become bottomArrow and closeIcon, in that order.
        // Swapping them would compile and run but attach each field to the wrong view.
        super(bindingComponent, root, 0, (AppCompatImageView)array[6], (VerticalPccTextView)array[5], (ImageView)array[7], (ImageView)array[3], (ImageView)array[1], (MaterialCardView)array[4], (PccTextView)array[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout)array[0];
        this.mboundView0.setTag((Object)null);
        root.setTag(BindingTags.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L || false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Returning true for any id means a variable of any name can be set without error, though
        // nothing reads it.
        return true;
    }
}
