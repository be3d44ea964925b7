/*
 * Locates the time picker layout's views and keeps the root ConstraintLayout. Nothing in the
 * layout depends on a variable, so the dirty flag only records that a rebind was requested and
 * executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.norsatix.android.ui.uicomponent.PccTextView;

public class TimePickerBindingImpl extends TimePickerBinding  {

    /**
     * Four ids without expressions, mapped to slots 1 to 4; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norsatix.ceandroid.R.id.time_picker_subtitle_hour, 1);
        sViewsWithIds.put(com.norsatix.ceandroid.R.id.time_picker_subtitle_minute, 2);
        sViewsWithIds.put(com.norsatix.ceandroid.R.id.spinner_time_picker, 3);
        sViewsWithIds.put(com.norsatix.ceandroid.R.id.guideline_center, 4);
    }
    public final ConstraintLayout mboundView0;

    public TimePickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TimePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in superclass order: the guideline is slot 4, the picker 3, the hour subtitle 1
        // and the minute subtitle 2.
        super(bindingComponent, root, 0
            , (Guideline) bindings[4]
            , (TimePicker) bindings[3]
            , (PccTextView) bindings[1]
            , (PccTextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variable bits in this layout, bit 0x1 serves as the full-rebind bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Accepts every variable; the layout binds none of them.
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
