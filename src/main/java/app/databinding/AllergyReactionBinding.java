/*
 * Shows one detail section item, given as variable id 3, as a title, an empty-content text and a
 * divider inside a container. setVariable stores the item and sets bit 0x1. executeBindings works
 * under mask 0x5, which is the item bit or the full-invalidate bit 0x4: it copies the title and
 * empty text and hides the divider for the supplementary documentation section.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norsatix.android.ui.uicomponent.PccTextView;

import pe.meldeto.BindingAdapters;
import app.binding.BindingComponent;
import pe.bindingresources.BindingTags;
import pe.garlania.DetailSectionItem;
import pe.garlania.DetailSectionType;

public class AllergyReactionBinding extends AllergyReactionBindingBase  {

    @NonNull

    public final View divider;

    public AllergyReactionBinding(@Nullable BindingComponent bindingComponent,

                                  @NonNull View root) {
        // No viewIdMap is passed, so all four slots come from the views' binding tags; slot 3 is
        // the divider kept in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private AllergyReactionBinding(BindingComponent bindingComponent, View root, Object[] viewBindings) {
        super(bindingComponent, root, 0,
                (PccTextView) viewBindings[1],
                (LinearLayout) viewBindings[0],
                (PccTextView) viewBindings[2]);
        this.title.setTag(null);
        this.container.setTag(null);
        this.emptyContent.setTag(null);
        this.divider = (View) viewBindings[3];
        this.divider.setTag(null);

        root.setTag(BindingTags.dataBinding, this);

        // The full invalidate sets only 0x4, which lies inside the 0x5 mask, so the first pass
        // binds everything.
        invalidateAll();

    }

    /**
     * Resets pending work to the full-invalidate bit 0x4 and schedules a bind.
     */
    @Override

    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 0x4L;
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

        // Id 3 takes a DetailSectionItem; id 2 returns true without setting any dirty bit, and any
        // other id returns false.
        if (3 == variableId) {

            this.mReaction = (DetailSectionItem) variable;

            synchronized (this) {

                mDirtyFlags |= 0x1L;

            }

            notifyPropertyChanged(3);

            super.requestRebind();
        } else if (2 == variableId) {

            // the context variable is accepted but not bound to any view
            Context context = (Context) variable;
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

        DetailSectionItem reaction = mReaction;

        int viewVISIBLEViewGONE = 0;

        String reactionTitle = null;
        boolean reactionSectionNotSupplementaryDocumentation = false;

        String reactionEmptyContent = null;

        // Mask 0x5 covers the reaction bit and the full-invalidate bit but leaves out bit 0x2, so
        // setting variable id 2 never changes a view.
        if ((dirtyFlags & 0x5L) != 0) {


            if (reaction != null) {
                reactionTitle = reaction.title;
                reactionEmptyContent = reaction.emptyContent;

                // A null reaction leaves this false, so the divider is hidden and both texts are
                // set to null.
                reactionSectionNotSupplementaryDocumentation = (reaction.section) != (DetailSectionType.SUPPLEMENTARY_DOCUMENTATION);
            }


            if ((dirtyFlags & 0x5L) != 0) {
                if (reactionSectionNotSupplementaryDocumentation) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // Example: section SUPPLEMENTARY_DOCUMENTATION gives false and View.GONE; any other
            // section, including a null one, gives View.VISIBLE.
            viewVISIBLEViewGONE = ((reactionSectionNotSupplementaryDocumentation) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.setText(this.title, reactionTitle);
            BindingAdapters.setText(this.emptyContent, reactionEmptyContent);
            this.divider.setVisibility(viewVISIBLEViewGONE);
        }
    }
// dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reaction
        flag 1 (0x2L): context
        flag 2 (0x4L): null
        flag 3 (0x8L): reaction.section == DetailSectionType.SUPPLEMENTARY_DOCUMENTATION
        flag 4 (0x10L): reaction.section != DetailSectionType.SUPPLEMENTARY_DOCUMENTATION
        */

}
