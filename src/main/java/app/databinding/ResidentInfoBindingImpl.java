/*
 * Concrete resident info binding that locates its views and binds no data. The constructor fills
 * the base fields from the bindings array and tags the root with this binding. setVariable and
 * executeBindings write nothing to the views, so they keep what the layout gives them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;
import androidx.databinding.DataBindingComponent;
import pe.bindingresources.BindingTags;

public class ResidentInfoBindingImpl extends ResidentInfoBinding2 {

    /**
     * Maps view ids to slots: resident_info_container to 1, extra_info to 2, info_icon to 3,
     * matching the casts in the private constructor; slot 0 is the root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.resident_info_container, 1);
        sViewsWithIds.put(R.id.extra_info, 2);
        sViewsWithIds.put(R.id.info_icon, 3);
    }

    public final LinearLayout rootLayout;


    public long mDirtyFlags = -1L;

    public ResidentInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Requests four slots: the root plus the three mapped views.
        this(bindingComponent, root, s(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ResidentInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (PccTextView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (LinearLayout) bindings[1]
        );

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        root.setTag(BindingTags.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used here; it stays set until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        B();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public void executeBindings() {
        // Clears the flags so that hasPendingBindings returns false; no view is written.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
