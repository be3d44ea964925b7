/*
 * Binds a section entry's key into the detail text view. setVariable stores the entry, sets dirty
 * bit 0x1 and asks for a rebind. executeBindings later takes and clears the flags under the lock
 * and pushes the key through BindingAdapters.bindSetValue. invalidateAll uses bit 0x2, so a full
 * rebind reaches the same path even when no entry was set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.norsatix.android.ui.uicomponent.PccTextView;
import pe.meldeto.BindingAdapters;
import pe.teldania.SectionEntry;

public class OrderDetailBindingImpl extends OrderDetailBinding  {

    public OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: slot 0 is the LinearLayout root and slot 1 is the detail text
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PccTextView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        this.detailText.setTag(null);
        this.detailContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // 0x1: section entry changed, 0x2: full rebind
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
        // Variable id 11 is the only one accepted; any other id returns false so the caller knows
        // it was not bound.
        if (11 == variableId) {
            this.mSectionEntry = (SectionEntry) variable;
            synchronized(this) {
                // ORs instead of assigning, so a pending full-rebind bit 0x2 is not lost.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(11);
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
        // Snapshots and clears the flags in one locked step. A setVariable that races with this
        // pass therefore sets a fresh bit and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SectionEntry sectionEntry = mSectionEntry;
        java.lang.String sectionEntrySectionKey = null;

        // Mask 0x3 covers both the entry-changed bit and the full-rebind bit. For example, after
        // invalidateAll with no entry set, 0x2 & 0x3 = 0x2, the key stays null and the text is
        // bound to null.
        if ((dirtyFlags & 0x3L) != 0 && sectionEntry != null) {
            sectionEntrySectionKey = sectionEntry.sectionKey;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindSetValue(this.detailText, sectionEntrySectionKey);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
