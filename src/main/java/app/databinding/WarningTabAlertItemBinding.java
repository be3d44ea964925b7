/*
 * Shows the category label of a MedicationAlert in a warning tab row. setVariable with id 3 stores
 * the alert in the inherited patient field and sets dirty bit 0x1, and invalidateAll sets bit 0x2.
 * When either bit is set, executeBindings writes the category's string resource into the name text
 * or clears it. The three-slot array holds the root at 0, the name text at 1 and the chevron icon,
 * found by id, at 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

import filters.medication.MedicationAlert;
import filters.medication.WarningCategory;
import androidx.databinding.DataBindingComponent;
import pe.bindingresources.BindingTags;

public class WarningTabAlertItemBinding extends PatientNameBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.warning_tab_alert_item_chevron_icon, 2);
    }

    public WarningTabAlertItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, WarningTabAlertItemBinding.sViewsWithIds));
    }

    private WarningTabAlertItemBinding(DataBindingComponent bindingComponent, View root, Object[] array) {
        super(bindingComponent, root, 0, (PccTextView)array[1], (ImageView)array[2]);
        this.mDirtyFlags = -1L;
        this.nameText.setTag((Object)null);
        this.mboundView0 = (ConstraintLayout)array[0];
        this.mboundView0.setTag((Object)null);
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
        // stringRes stays 0 when the alert or its category is null, and 0 signals that the text
        // should be cleared rather than passed to setText(int).
        int stringRes = 0;
        WarningCategory category = null;
        final MedicationAlert patient = super.patient;
        if ((dirtyFlags & 0x3L) != 0x0L) {
            if (patient != null) {
                category = patient.getCategory();
            }
            if (category != null) {
                stringRes = category.getStringRes();
            }
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            if (stringRes != 0) {
                // For example, an alert whose category has a nonzero string resource shows that
                // label, while an alert with a null category, like a null alert, leaves the name
                // text empty.
                this.nameText.setText(stringRes);
            }
            else {
                this.nameText.setText((CharSequence)null);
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
            // A value that is not a MedicationAlert throws ClassCastException here, before the
            // field or the flags change.
            this.patient = (MedicationAlert)o;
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
