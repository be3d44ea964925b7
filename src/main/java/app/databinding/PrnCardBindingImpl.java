/*
 * Maps a single PrnIntermediateCardView as the root of its layout and keeps a dirty flag so the
 * binding framework knows when a rebind is pending. No expression reads any variable, so
 * executeBindings only clears the flags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.norsatix.ceandroid.ui.uicomponent.PrnIntermediateCardView;
import filters.medication.MedicationTask;

public class PrnCardBindingImpl extends PrnCardBinding  {

    public PrnCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
            , (PrnIntermediateCardView) mapBindings(bindingComponent, root, 1, null, null)[0]
            );
        this.prnCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit. hasPendingBindings reports true until executeBindings clears
                // it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 3 is accepted and returns true; every other id returns false.
        if (3 == variableId) {
            // Only the type is checked; nothing in the layout is bound to the task.
            MedicationTask medicationTask = (MedicationTask) variable;
        }
        else {
            variableSet = false;
        }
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
