/*
 * Binds the alertText value to the badge's text view. Setting the text records bit 1 in
 * mDirtyFlags and asks for a rebind, while invalidateAll records bit 2. executeBindings takes and
 * clears the flags under the lock and, when either bit is set, hands the current text to
 * BindingAdapters.setText.
 */
package pe.jalnenor;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

public class BadgeAlertBindingImpl extends BadgeAlertBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout rootLayout;
    public long mDirtyFlags;

    static {
        // Maps the icon's id to slot 2 of the three-slot bindings array; slot 0 holds the root
        // layout and slot 1 the text view, both found through their tags.
        sViewsWithIds.put(R.id.badge_alert_icon, 2);
    }

    public BadgeAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private BadgeAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (PccTextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.badgeAlertText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int VariableId, Object Variable) {
        boolean valSet = true;
        // Only id 1 is routed to setAlertText; any other id returns false.
        if (1 == VariableId) {
            setAlertText((String) Variable);
        } else {
            valSet = false;
        }
        return valSet;
    }

    @Override
    public void setAlertText(String alertText) {
        this.alertText = alertText;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String str = this.alertText;
        // Mask 3 covers bit 1 from setAlertText and bit 2 from invalidateAll. After construction
        // the flags are 2, and 2 & 3 = 2, so the text, still null, is applied once.
        if ((dirtyFlags & 3) != 0) {
            pe.meldeto.BindingAdapters.setText(this.badgeAlertText, str);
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
            // Assigns rather than ORs, so a pending bit 1 is replaced by bit 2, which still passes
            // the mask in executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
