/*
 * Binds one AnswerOption, given as variable id 3, to a row. The check box follows the option's
 * selected state and the subtitle shows its description. A detail container appears only when a
 * sub-option is chosen, and it shows that sub-option's description. setVariable sets bit 0x1 and
 * invalidateAll sets 0x2; executeBindings clears both under a lock and rewrites all four views
 * when either was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

import pe.meldeto.BindingAdapters;
import app.binding.BindingComponent;
import pe.bindingresources.BindingTags;
import app.documentation.SubOption;
import pe.synevia.AnswerOption;

public class BehaviorOptionBinding extends BehaviorOptionBindingBase  {

    /**
     * The views without binding expressions, namely the item layout, the chevron and the response
     * title, take slots 5 to 7 of the 8-slot array.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.behavior_option_item_layout, 5);
        viewIdMap.put(R.id.chevron_icon, 6);
        viewIdMap.put(R.id.response_title, 7);
    }


    @NonNull

    public final LinearLayout rootLayout;

    public BehaviorOptionBinding(@Nullable BindingComponent bindingComponent,

                                 @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private BehaviorOptionBinding(BindingComponent bindingComponent, View root, Object[] viewBindings) {
        // Argument order must follow the base constructor: check box, item layout, subtitle,
        // chevron, container, response title, detail text.
        super(bindingComponent, root, 0,
                (CheckBox) viewBindings[2],
                (ConstraintLayout) viewBindings[5],
                (PccTextView) viewBindings[1],
                (ImageView) viewBindings[6],
                (ConstraintLayout) viewBindings[3],
                (PccTextView) viewBindings[7],
                (PccTextView) viewBindings[4]);
        this.checkBox.setTag(null);
        this.subtitle.setTag(null);
        // The outer LinearLayout in slot 0 is kept by this class rather than by the base.
        this.rootLayout = (LinearLayout) viewBindings[0];
        this.rootLayout.setTag(null);
        this.container.setTag(null);
        this.detailText.setTag(null);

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

        // Only id 3 is handled; any other id returns false.
        if (3 == variableId) {

            this.mItem = (AnswerOption) variable;

            synchronized (this) {

                mDirtyFlags |= 0x1L;

            }

            notifyPropertyChanged(3);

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

        AnswerOption item = mItem;

        int viewGONEViewVISIBLE = 0;

        boolean itemIsSelected = false;

        String itemSelectedSubOptionDescription = null;

        String itemDescription = null;

        SubOption itemSelectedSubOption = null;

        // With a null item the defaults stand: the box is unchecked, the texts are null and the
        // container is hidden.
        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                itemIsSelected = item.isSelected();
                itemSelectedSubOption = item.getSelectedSubOption();

                itemDescription = item.getDescription();
            }

            if (itemSelectedSubOption != null) {
                itemSelectedSubOptionDescription = itemSelectedSubOption.getDescription();
            }

            // Example: a selected sub-option described as "Verbal" makes the container VISIBLE
            // with "Verbal" in the detail text; no sub-option gives View.GONE and a null detail
            // text. Bits 0x8 and 0x4 record which case applied, as in the flag mapping.
            boolean itemSelectedSubOptionNotEqual = (itemSelectedSubOption) != (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemSelectedSubOptionNotEqual) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            viewGONEViewVISIBLE = ((itemSelectedSubOptionNotEqual) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The check box depends only on isSelected(), whether or not a sub-option exists.
            BindingAdapters.setChecked(this.checkBox, itemIsSelected);
            BindingAdapters.setText(this.subtitle, itemDescription);
            this.container.setVisibility(viewGONEViewVISIBLE);
            BindingAdapters.setText(this.detailText, itemSelectedSubOptionDescription);
        }
    }
// dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.getSelectedSubOption() == null
        flag 3 (0x8L): item.getSelectedSubOption() != null
        */

}
