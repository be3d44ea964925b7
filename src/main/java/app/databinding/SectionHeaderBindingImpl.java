/*
 * Shows a section header title built from a name and a count. setVariable stores the name with bit
 * 0x1 or the count with bit 0x2. executeBindings formats both into one string resource and sets it
 * on the title view when any bit, including the full-rebind bit 0x4, is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.R;
import pe.meldeto.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import pe.bindingresources.BindingTags;

public class SectionHeaderBindingImpl extends SectionHeaderBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The separator container and the expand icon take slots 2 and 3, slot 1 is the title and
        // slot 0 is the root.
        sViewsWithIds.put(R.id.separator_container, 2);
        sViewsWithIds.put(R.id.expand_icon, 3);
    }
    public final android.widget.LinearLayout root;

    public SectionHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SectionHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slots 3, 1 and 2 in its own parameter order.
        super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3], (com.norsatix.android.ui.uicomponent.PccTextView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        );
        this.titleView.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 requests the full rebind.
                mDirtyFlags = 0x4L;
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
        // Id 30 is the name and id 15 is the count. Any other id returns false.
        if (30 == variableId) {
            this.mName = (java.lang.String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(30);
            requestRebind();
        }
        else if (15 == variableId) {
            this.mCount = (java.lang.Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(15);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        java.lang.Integer count = mCount;
        java.lang.String sectionHeaderText = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // The text needs both values, so a change to either rebuilds it. For example, setting
            // only the count gives 0x2, which still formats the stored name with the new count.
            sectionHeaderText = this.titleView.getResources().getString(R.string.todo_list_section_header, name, count);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setText(this.titleView, sectionHeaderText);
        }
    }
    // Dirty bits: 0x1 name, 0x2 count, 0x4 full rebind.
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
