/*
 * Fills an overdose warning card from a MedicationOrderAlert. The warning text is a formatted
 * string resource carrying the nested order's description, and the detail text is the alert's
 * detail. setVariable stores the alert under id 3, marks bit 0x1 and requests a rebind, while
 * invalidateAll marks bit 0x2. executeBindings snapshots and clears the flags under the lock and,
 * when either bit is set, computes both strings and hands them to BindingAdapters.bindSetValue.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;
import pe.meldeto.BindingAdapters;
import pe.zalrino.MedicationOrder;
import pe.zalrino.MedicationOrderAlert;

public class OverdoseWarningBindingImpl extends OverdoseWarningBinding  {

    /**
     * Maps view ids that have no binding expression to their slots in the bindings array, so
     * mapBindings can find the source title, divider and overdose title views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norsatix.ceandroid.R.id.overdose_source_title, 3);
        sViewsWithIds.put(com.norsatix.ceandroid.R.id.section_one_divider, 4);
        sViewsWithIds.put(com.norsatix.ceandroid.R.id.overdose_title, 5);
    }
    public final CardView mboundView0;

    public OverdoseWarningBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root CardView, 1 and 2 are the bound text views, and 3 to 5 are the
        // views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private OverdoseWarningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PccTextView) bindings[1]
            , (PccTextView) bindings[3]
            , (PccTextView) bindings[2]
            , (PccTextView) bindings[5]
            , (View) bindings[4]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.warningText.setTag(null);
        this.orderDetailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // 0x1: medication order changed, 0x2: full rebind
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (3 == variableId) {
            this.mMedicationOrder = (MedicationOrderAlert) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MedicationOrderAlert medicationOrder = mMedicationOrder;
        // Stays null when the alert or its nested order is absent, and is still passed to
        // String.format, which then receives null as its argument.
        String warningTextValue = null;
        String medicationOrderGetDetail;

        // 0x3 covers the alert-changed bit and the full-rebind bit. For example, after only
        // setVariable the flags are 0x1, and 0x1 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
            // This is pe.zalrino.MedicationOrder, a different type from
            // pe.jalnoza.MedicationOrder.
            MedicationOrder medicationOrderGetMedicationOrder;
            if (medicationOrder != null) {
                medicationOrderGetDetail = medicationOrder.getDetail();
                medicationOrderGetMedicationOrder = medicationOrder.getMedicationOrder();
            } else {
                medicationOrderGetDetail = null;
                medicationOrderGetMedicationOrder = null;
            }
            // The description comes from the order nested inside the alert, not from the alert
            // itself.
            if (medicationOrderGetMedicationOrder != null) {
                warningTextValue = medicationOrderGetMedicationOrder.getDescription();
            }
            // The resource is read through the warningText view's resources, and the format runs
            // even when the description is null.
            warningTextValue = String.format(this.warningText.getResources().getString(R.string.med_pass_warning_overdose_order_text), warningTextValue);
        } else {
            // With neither bit set the detail stays null, and the block below skips binding.
            medicationOrderGetDetail = null;
        }
        // Uses the same mask as above, so both text views are updated in one pass or not at all.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindSetValue(this.warningText, warningTextValue);
            BindingAdapters.bindSetValue(this.orderDetailText, medicationOrderGetDetail);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
