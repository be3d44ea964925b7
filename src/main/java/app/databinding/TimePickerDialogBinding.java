/*
 * Connects the time picker dialog layout to a binding that holds no data. Five views are looked up
 * by id into slots 1 to 5 of a six-slot array, with the root constraint layout at 0. They are
 * handed to the base constructor, which discards them. invalidateAll sets bit 0x1 and
 * executeBindings only clears it; setVariable accepts any id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

import androidx.databinding.DataBindingComponent;
import pe.bindingresources.BindingTags;

public class TimePickerDialogBinding extends TimePickerBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.hour_value_picker, 1);
        TimePickerDialogBinding.sViewsWithIds.put(R.id.hour_unit_text, 2);
        // The guideline id is taken from the material components resource class, not the app's
        // own.
        TimePickerDialogBinding.sViewsWithIds.put(com.google.android.material.R.id.guideline, 3);
        TimePickerDialogBinding.sViewsWithIds.put(R.id.minute_value_picker, 4);
        TimePickerDialogBinding.sViewsWithIds.put(R.id.minute_unit_text, 5);
    }

    public TimePickerDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, TimePickerDialogBinding.sViewsWithIds));
    }

    private TimePickerDialogBinding(DataBindingComponent bindingComponent, View root, Object[] array) {
        // The arguments are passed as guideline, hour unit, hour picker, minute unit and minute
        // picker, which are slots 3, 2, 1, 5 and 4.
        super(bindingComponent, root, 0, (Guideline)array[3], (PccTextView)array[2], (NumberPicker)array[1], (PccTextView)array[5], (NumberPicker)array[4]);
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
        return true;
    }
}
