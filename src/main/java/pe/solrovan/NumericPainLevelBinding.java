/*
 * Concrete binding for a layout with a FrameLayout root, a documentation card and a keyboard-aware
 * continue button. It has no variables or includes, so its binding passes only clear the dirty
 * flag.
 */
package pe.solrovan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.documentation.view.DocumentationCardLayout;
import com.norsatix.ceandroid.ui.uicomponent.fab.KeyboardAwareButton;

public class NumericPainLevelBinding extends KeyboardButtonBinding {
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public final FrameLayout container;
    public long dirtyFlags = -1;

    public NumericPainLevelBinding(androidx.databinding.DataBindingComponent component, View view) {
        // Three slots: 0 is the root frame, 1 the card and 2 the button, matching the ids
        // registered in the static block.
        this(component, view, mapViews(component, view, 3, null, viewIndexMap));
    }

    private NumericPainLevelBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
        // Passes the button at slot 2 before the card at slot 1, and zero observed local fields,
        // to the superclass constructor.
        super(component, view, 0, (KeyboardAwareButton) views[2], (DocumentationCardLayout) views[1]);
        FrameLayout frameLayout = (FrameLayout) views[0];
        this.container = frameLayout;
        frameLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    private static Object[] mapViews(androidx.databinding.DataBindingComponent component, View view, int count, ViewDataBinding.IncludedLayouts includes, SparseIntArray viewIds) {
        return mapBindings(component, view, count, includes, viewIds);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts any id and ignores the value.
        return true;
    }

    @Override
    public void executeBindings() {
        // The only work is clearing the flag that invalidateAll set.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change is ever handled.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 keeps hasPendingBindings true until the next pass clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        // Maps the card's layout id to slot 1 and the continue button's to slot 2.
        viewIndexMap.put(R.id.numeric_pain_level_card, 1);
        viewIndexMap.put(R.id.fab_button_continue, 2);
    }
}
