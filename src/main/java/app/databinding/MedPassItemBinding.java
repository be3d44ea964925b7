/*
 * Shows one MedicationAlert in a row. setVariable with id 3 stores the alert and sets dirty bit
 * 0x1, and invalidateAll sets bit 0x2. When either bit is set, executeBindings writes the alert's
 * detail to the title and its category's string resource to the status text. The four-slot view
 * array puts the root at 0, the status text at 1, the title at 2 and the separator line, found by
 * its id, at 3.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

import pe.meldeto.BindingAdapters;
import filters.medication.MedicationAlert;
import filters.medication.WarningCategory;
import androidx.databinding.DataBindingComponent;
import pe.bindingresources.BindingTags;

public class MedPassItemBinding extends MedPassItemBaseBinding {
    /**
     * Maps view ids to the array slots that mapBindings fills for views located by id rather than
     * by binding tag; the separator goes to slot 3.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final LinearLayout mboundView0;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.med_pass_separator_line, 3);
    }

    public MedPassItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, MedPassItemBinding.sViewsWithIds));
    }

    private MedPassItemBinding(DataBindingComponent bindingComponent, View root, Object[] array) {
        super(bindingComponent, root, 0, (View)array[3], (PccTextView)array[2], (PccTextView)array[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout)array[0];
        this.mboundView0.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.statusText.setTag((Object)null);
        root.setTag(BindingTags.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // A resource id of 0 means no category label; it stays 0 when the alert or its category is
        // null.
        int stringRes = 0;
        final MedicationAlert statusItem = super.statusItem;
        WarningCategory category = null;
        String s = null;
        if ((dirtyFlags & 0x3L) != 0x0L) {
            if (statusItem != null) {
                category = statusItem.getCategory();
                s = statusItem.getDetail();
            }
            else {
                s = null;
            }
            if (category != null) {
                stringRes = category.getStringRes();
            }
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            BindingAdapters.setText(this.titleText, s);
            // Resource id 0 is never passed to setText(int); the status text is cleared instead.
            // For example, a null statusItem gives a null title and an empty status text.
            if (stringRes != 0) {
                this.statusText.setText(stringRes);
            }
            else {
                this.statusText.setText((CharSequence)null);
            }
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
            // Bit 0x2 marks a full refresh; the 0x3 mask in executeBindings accepts it as well as
            // the variable bit 0x1.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        if (3 == n) {
            this.statusItem = (MedicationAlert)o;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(3);
            this.requestRebind();
            return true;
        }
        return false;
    }

}
