/*
 * Concrete task row binding that pulls its three views from the bindings array and binds no data:
 * setVariable accepts anything and executeBindings only clears the pending flags.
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

public class TaskItemBindingImpl extends TaskItemBinding {
    /**
     * Maps view ids to slots: task_icon to 1, task_name to 2, info_icon to 3. The constructor
     * casts slot 3 for infoIcon, slot 1 for taskIcon and slot 2 for taskName, and slot 0 is the
     * root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.task_icon, 1);
        sViewsWithIds.put(R.id.task_name, 2);
        sViewsWithIds.put(R.id.info_icon, 3);
    }

    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public TaskItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, s(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TaskItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[1]
                , (PccTextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under the BindingTags.dataBinding key.
        root.setTag(BindingTags.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks the pending pass until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        B();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
