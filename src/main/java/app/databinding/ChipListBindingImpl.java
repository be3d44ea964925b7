/*
 * Binds a chip list layout with a default text view, a hidden chip and a horizontal recycler view.
 * The public constructor maps four slots, passes slots 3, 1 and 2 to the base class and keeps the
 * root. The layout has no variables, so a rebind only resets the dirty flags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.R;
import androidx.databinding.DataBindingComponent;
import pe.bindingresources.BindingTags;

public class ChipListBindingImpl extends ChipListBinding  {

    /**
     * The chip, the recycler view and the default text take slots 1, 2 and 3, and slot 0 is the
     * root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hidden_body_location_chip, 1);
        sViewsWithIds.put(R.id.horizontal_scroll, 2);
        sViewsWithIds.put(R.id.default_text_view, 3);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public ChipListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots, three of them filled through the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ChipListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base parameters (text, chip, recycler), not the slot
        // order.
        super(bindingComponent, root, 0
        , (com.norsatix.android.ui.uicomponent.PccTextView) bindings[3], (com.google.android.material.chip.Chip) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // The keyed tag lets the binding be found again from its root view.
        root.setTag(BindingTags.dataBinding, this);
        // The single bit 0x1 stands for a full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Every id is reported as set, and nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No views are written, so the pass only clears pending state.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set, so the binding is pending until its first pass.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
