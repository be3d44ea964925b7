/*
 * Shows the section key of a SectionEntry, given as variable id 11, in the title text. setVariable
 * stores the entry in mState and sets bit 0x1. executeBindings clears the flags under a lock and,
 * when bit 0x1 or bit 0x2 was set, writes sectionKey to titleText, or null when no entry is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

import pe.meldeto.BindingAdapters;
import app.binding.BindingComponent;
import pe.bindingresources.BindingTags;
import pe.teldania.SectionEntry;

public class SectionTextBinding extends SectionHeaderBinding2  {

    /**
     * Only the right text view is found by id, into slot 2; slots 0 and 1 come from binding tags.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.right_text, 2);
    }


    public SectionTextBinding(@Nullable BindingComponent bindingComponent,

                              @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private SectionTextBinding(BindingComponent bindingComponent, View root, Object[] viewBindings) {
        // Base arguments: the title view from slot 1, the right text from slot 2, then the root
        // LinearLayout from slot 0.
        super(bindingComponent, root, 0,
                (PccTextView) viewBindings[1],
                (PccTextView) viewBindings[2],
                (LinearLayout) viewBindings[0]);
        this.titleText.setTag(null);
        this.rightText.setTag(null);

        root.setTag(BindingTags.dataBinding, this);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 0x2L;
        }

        requestRebind();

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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // Handles id 11 only; the value must be a SectionEntry, or the cast throws.
        if (11 == variableId) {

            this.mState = (SectionEntry) variable;

            synchronized (this) {

                mDirtyFlags |= 0x1L;

            }

            notifyPropertyChanged(11);

            super.requestRebind();
        } else {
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

        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        String stateSectionKey = null;
        SectionEntry state = mState;

        // Mask 0x3 covers the entry bit and the full-invalidate bit set by invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {


            if (state != null) {
                stateSectionKey = state.sectionKey;
            }
        }

        // The right text view receives no value here; only the title is bound.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setText(this.titleText, stateSectionKey);
        }
    }
// dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
        */

}
