/*
 * Data binding for a row holding a location name and a checkbox that binds no variables. The
 * public constructor maps the views once, and the private one hands the checkbox and text view to
 * the base class and keeps the root layout. The dirty flags only record whether j has run since
 * the last n.
 */
package pe.jalnenor;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

public class MedPassLocationBinding extends CheckBoxItemBindingBase {

    // region region Variables
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        // The values are slots in the bindings array: the name text lands at 1 and the checkbox at
        // 2, leaving slot 0 for the root.
        sViewIds.put(R.id.med_pass_body_location_name, 1);
        sViewIds.put(R.id.checkbox, 2);
    }

    /**
     * Taken from slot 0 of the bindings array.
     */
    public final ConstraintLayout rootLayout;

    // Variable
    public long mDirtyFlags = -1L;

    // endregion

    public MedPassLocationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two views listed in sViewIds.
        this(bindingComponent, root, ViewDataBinding.s(bindingComponent, root, 3, null, sViewIds));
    }

    // The views are mapped once and shared between the super call and this class.
    private MedPassLocationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts depend on the slot numbers in sViewIds; changing one without the other throws
        // ClassCastException.
        super(bindingComponent, root, 0, (CheckBox) bindings[2], (PccTextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object)null);
        // Stores this binding on the root under the library's dataBinding tag id, so it can be
        // looked up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and calls B before the constructor returns.
        this.n();
    }

    // region Override Methods

    @Override
    public boolean E(int variableId, Object variable) {

        // Every variable is reported as accepted without being stored, since this binding has no
        // variable fields.
        return true;
    }

    @Override
    public void j() {
        synchronized(this) {
            // Only clears the flags; no view is written, as nothing is bound.
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean m() {
        synchronized(this) {
            // Flags start at -1 and n sets them to 1, so this is true until j runs.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void n() {
        synchronized(this) {
            // The lock keeps this write from interleaving with j and m on other threads.
            this.mDirtyFlags = 1L;
        }

        this.B();
    }

    @Override
    public boolean u(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so change notifications are declined.
        return false;
    }
    // endregion
}
