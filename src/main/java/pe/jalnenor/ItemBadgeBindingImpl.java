/*
 * Maps the item badge layout into a six-slot view array and keeps the root LinearLayout in its own
 * field. There are no variables or observed fields, so the single dirty flag only records that
 * invalidateAll ran, until executeBindings clears it.
 */
package pe.jalnenor;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

public class ItemBadgeBindingImpl extends ItemBadgeBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    public long mDirtyFlags;

    static {
        // Slots 1 to 5 come from view ids and slot 0 is the root; the view with id title ends up
        // in itemTitle.
        sViewsWithIds.put(R.id.itemIcon, 1);
        sViewsWithIds.put(R.id.badgeText, 2);
        sViewsWithIds.put(R.id.badgeIcon, 3);
        sViewsWithIds.put(R.id.badgeDot, 4);
        sViewsWithIds.put(R.id.title, 5);
    }

    public ItemBadgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private ItemBadgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts take slots 4, 3, 2, 1 and 5 to fill badgeDot, badgeIcon, badgeText, itemIcon
        // and itemTitle in the base order.
        super(bindingComponent, view, 0, (ImageView) bindings[4], (ImageView) bindings[3], (PccTextView) bindings[2], (ImageView) bindings[1], (PccTextView) bindings[5]);
        // Replaced by 1 in invalidateAll before the constructor returns.
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view depends on data here, so clearing the flag is the whole pass.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
