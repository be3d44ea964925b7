/*
 * Shows or hides an action button and a label above an image list, driven by two ints from the
 * page-count and page-index setters. The constructor maps five slots, passes them to
 * CountButtonBaseBinding and calls invalidateAll. Each setter marks its own dirty bit and requests
 * a rebind. executeBindings compares the total card width with one value to set the button's
 * visibility, and shows the label only when the other value is zero.
 */
package pe.solrovan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

import pe.bindingresources.BindingTags;
import androidx.databinding.DataBindingComponent;

public class ImageRecyclerBinding extends CountButtonBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textview_image_recycler_title, 3);
        sViewsWithIds.put(R.id.image_recycler_view, 4);
    }

    public final LinearLayout rootLayout;
    // bit 0: pageCount setter, bit 1: pageIndex setter, bit 2: full rebind
    public long mDirtyFlags = -1L;


    public ImageRecyclerBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private ImageRecyclerBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (Button) bindings[1]
            , (RecyclerView) bindings[4]
            , (PccTextView) bindings[2]
            , (PccTextView) bindings[3]
        );
        this.actionButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(
        final int variableId,
        final Object variable) {
        if (18 == variableId) {
            setPageCount((int) variable);
        }
        else if (28 == variableId) {
            setPageIndex((int) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public  void setPageCount(int pageCount) {
        // The argument is stored in the pageIndex field, and executeBindings reads that field into
        // its local pageCount, the width the cards are measured against.
        this.pageIndex = pageCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public  void setPageIndex(int pageIndex) {
        // The argument is stored in the pageCount field and read back as the local pageIndex,
        // which multiplies the card width and also decides the label.
        this.pageCount = pageIndex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int pageCount = this.pageIndex;
        int pageIndex = this.pageCount;
        int actionButtonVisibility = 0;
        int labelVisibility;

        // Mask 0x7 covers both setter bits and the full-rebind bit, so a change to either value
        // recomputes the button's visibility.
        if ((dirtyFlags & 0x7L) != 0) {
            float horizontalMargins = this.actionButton.getResources().getDimension(R.dimen.image_hor_recycler_card_horizontal_margins);
            // width taken by all cards together
            int cardsWidth = (int) (this.actionButton.getResources().getDimension(R.dimen.image_hor_recycler_card_width) + horizontalMargins) * pageIndex;
            // Continuing the example with a local pageCount of 400: 348 <= 400 makes cardsFit true
            // and hides the button. With 5 cards, 580 > 400 and the button is shown.
            boolean cardsFit = cardsWidth <= pageCount;
            if ((dirtyFlags & 0x7L) != 0) {
                if (cardsFit) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            int cardsFitVisibility = cardsFit ? View.GONE : View.VISIBLE;
            // Only the page-index bit (0x2) or a full rebind (0x4) recomputes the label. A
            // page-count change on its own leaves the label as it was.
            if ((dirtyFlags & 0x6L) != 0) {
                boolean pageIndexEqual0 = pageIndex == 0;
                if ((dirtyFlags & 0x6L) != 0) {
                    if (pageIndexEqual0) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // The label is visible only when the multiplier is exactly 0. Any other value,
                // negatives included, hides it.
                labelVisibility = pageIndexEqual0 ? View.VISIBLE : View.GONE;
            }
            else {
                labelVisibility = 0;
            }
            actionButtonVisibility = cardsFitVisibility;
        }
        else {
            labelVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Views are written only after every value is computed, and each view only when its
            // own mask matched.
            this.actionButton.setVisibility(actionButtonVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.label.setVisibility(labelVisibility);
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
            // Only bit 2 is set, and both masks include it, so a full rebind refreshes the button
            // and the label.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
