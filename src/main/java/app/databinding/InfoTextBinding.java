/*
 * Shows a section entry's key as the text of an info row. The constructor maps three slots and
 * passes the icon, the text and the root to the base class. setVariable stores the entry with bit
 * 0x1, and executeBindings copies its sectionKey into the text view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.R;
import pe.meldeto.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import pe.bindingresources.BindingTags;

public class InfoTextBinding extends ImageTextItemBindingBase  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon goes to slot 2, the text is slot 1 and the root is slot 0.
        sViewsWithIds.put(R.id.info_icon, 2);
    }

    public InfoTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private InfoTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed to the base in the order 2, 1, 0.
        super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2], (com.norsatix.android.ui.uicomponent.PccTextView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        );
        this.titleText.setTag(null);
        this.container.setTag(null);
        // The keyed tag maps the root view back to this binding.
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and 0x1 marks a new item.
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
        // Id 11 is the section entry, and every other id returns false.
        if (11 == variableId) {
            this.mItem = (pe.teldania.SectionEntry) variable;
            synchronized(this) {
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
        pe.teldania.SectionEntry item = mItem;
        java.lang.String itemSectionKey = null;


        // sectionKey is read only when the item bit or the full-rebind bit is set. A null item
        // leaves it null, and that null is passed to the text setter.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.sectionKey
                    itemSectionKey = item.sectionKey;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.titleText, itemSectionKey);
        }
    }
    // Dirty bits: 0x1 item, 0x2 full rebind.
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
