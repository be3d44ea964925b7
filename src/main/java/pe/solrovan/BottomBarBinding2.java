/*
 * Builds the home item's title from a TerminologyLabels item and writes it into a bottom
 * navigation layout; nothing else in the layout is bound. The constructor maps eight view slots,
 * hands them to BottomBarBinding, clears the mapped tags and calls invalidateAll, so the first
 * executeBindings always writes the title. setItem, or setVariable with id 31, stores the item,
 * sets a dirty bit and requests a rebind. executeBindings then copies and clears the flags and
 * rebuilds the title only when a matching bit is set.
 */
package pe.solrovan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBottomBarActivity;
import com.norsatix.ceandroid.ui.uicomponent.BottomBar;
import com.norsatix.ceandroid.ui.uicomponent.MenuItemView;

import pe.bindingresources.BindingTags;
import androidx.databinding.DataBindingComponent;
import pe.valsarex.TerminologyLabels;

public class BottomBarBinding2 extends BottomBarBinding {

    /**
     * Maps layout ids to slots 2 through 7 of the array that mapBindings fills. Slot 0 (the root)
     * and slot 1 (the home item) have no id entry, so they are found by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_container, 2);
        sViewsWithIds.put(R.id.bottom_bar, 3);
        sViewsWithIds.put(R.id.bb_todo, 4);
        sViewsWithIds.put(R.id.bb_updates, 5);
        sViewsWithIds.put(R.id.bb_updates_badge_count, 6);
        sViewsWithIds.put(R.id.bb_more, 7);
    }

    public final FrameLayout rootLayout;
    // bit 0: item changed, bit 2: full rebind
    public long mDirtyFlags = -1L;


    public BottomBarBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, sViewsWithIds));
    }

    private BottomBarBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // Slots are passed in the order the base constructor takes them: 7 (bb_more), 1 (home
        // item), 4 (bb_todo), 5 (bb_updates), 6 (bb_updates_badge_count), 3 (bottom_bar), 2
        // (home_container).
        super(component, root, 0, (MenuItemView) bindings[7]
            , (MenuItemView) bindings[1]
            , (MenuItemView) bindings[4]
            , (MenuItemView) bindings[5]
            , (PccTextView) bindings[6]
            , (BottomBar) bindings[3]
            , (FrameLayout) bindings[2]
        );
        this.homeItem.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(
        final int variableId,
        final Object variable) {
        // Returns true for ids 2 and 31 and false for every other id, which tells the caller
        // whether this layout declares the variable.
        if (2 == variableId) {
            // the activity is accepted but not used by this layout
            CEBottomBarActivity activity = (CEBottomBarActivity) variable;
        }
        else if (31 == variableId) {
            setItem((TerminologyLabels) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public  void setActivity(@Nullable CEBottomBarActivity activity) {
    }
    @Override
    public  void setItem(@Nullable TerminologyLabels item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the same lock the setters use means a change made during
            // this pass sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mItemResidentLabelFormatted = null;
        TerminologyLabels item = this.item;
        java.lang.String residentText = null;

        // Mask 0x5 is the item bit plus the full-rebind bit. After setItem alone the flags are
        // 0x1, and 0x1 & 0x5 = 1, so the title is rebuilt.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read mItem.residentLabelFormatted
                    mItemResidentLabelFormatted = item.getResidentLabelFormatted();
                }


                // A null item still rewrites the title, with null as the format argument.
                residentText = homeItem.getResources().getString(R.string.bb_residents, mItemResidentLabelFormatted);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            this.homeItem.setItemTitle(residentText);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no field change ever triggers a
        // rebind.
        return false;
    }



}
