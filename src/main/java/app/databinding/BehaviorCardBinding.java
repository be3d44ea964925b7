/*
 * Binds a card with a title, a chevron, a separator line, a response title and value, and a yes
 * and no button pair inside a container. The public constructor maps ten slots and passes nine of
 * them to the base class, keeping slot 0 as its own root. The layout has no variables, so each
 * rebind only clears the dirty flags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.R;
import androidx.databinding.DataBindingComponent;
import pe.bindingresources.BindingTags;

public class BehaviorCardBinding extends PrimaryActionCardBindingBase  {

    /**
     * Listed ids go to slots 2 to 9, for example the yes button to slot 8 and the card title to
     * slot 9.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.followup_separator_line, 2);
        sViewsWithIds.put(R.id.chevron_icon, 3);
        sViewsWithIds.put(R.id.response_title, 4);
        sViewsWithIds.put(R.id.response_value, 5);
        sViewsWithIds.put(R.id.yes_no_buttons, 6);
        sViewsWithIds.put(R.id.no_button, 7);
        sViewsWithIds.put(R.id.yes_button, 8);
        sViewsWithIds.put(R.id.behavior_card_title, 9);
    }
    public final android.widget.LinearLayout root;

    public BehaviorCardBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots in all. Slot 0 is this class's root field. Slot 1 is the base's cpButtonContainer.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private BehaviorCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base constructor in the order 9, 1, 3, 2, 7, 4, 5, 8, 6, so a change to
        // the id map must be matched in this argument list.
        super(bindingComponent, root, 0
        , (com.norsatix.android.ui.uicomponent.PccTextView) bindings[9], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[3], (android.view.View) bindings[2], (com.google.android.material.button.MaterialButton) bindings[7]
        , (com.norsatix.android.ui.uicomponent.PccTextView) bindings[4], (com.norsatix.android.ui.uicomponent.PccTextView) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        );
        // Of the views held by the base class, only the button container has its tag cleared here.
        this.cpButtonContainer.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        // The keyed tag lets code holding only the root view get this binding back.
        root.setTag(BindingTags.dataBinding, this);
        // Sets the flags to the single full-rebind bit and schedules a pass.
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
            // Returns true for any id, although nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass has nothing to bind, so it only resets the flags.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set, so hasPendingBindings is true until the first pass runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
