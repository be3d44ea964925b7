/*
 * Binds the change-password layout to its activity, but fills only the description text from it.
 * setActivity and invalidateAll set dirty bits under a lock and ask for a rebind. executeBindings
 * then takes a snapshot of the bits and clears them. If the activity or the whole layout is dirty,
 * it picks the description string from the activity's expiry reason, its password-expired flag and
 * the auth type.
 */
package pe.solrovan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.norsatix.android.ui.uicomponent.PccEditText;
import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.login.ChangePasswordActivity;
import pe.meldeto.BindingAdapters;
import pe.v4.AuthStateManager;

import java.io.Serializable;

public class ChangePasswordBindingImpl extends ChangePasswordBinding {
    static {
        // Maps each layout id that has no binding expression to its slot in the bindings array.
        // Slot 0 (the root container) and slot 1 (the description text) are found through the
        // layout's binding tags instead.
        sViewsWithIds = new SparseIntArray();
        ChangePasswordBindingImpl.sViewsWithIds.put(R.id.toolbar_actionbar, 2);
        ChangePasswordBindingImpl.sViewsWithIds.put(R.id.current_password_title, 3);
        ChangePasswordBindingImpl.sViewsWithIds.put(R.id.current_password, 4);
        ChangePasswordBindingImpl.sViewsWithIds.put(R.id.new_password_title, 5);
        ChangePasswordBindingImpl.sViewsWithIds.put(R.id.new_password, 6);
        ChangePasswordBindingImpl.sViewsWithIds.put(R.id.confirm_password_title, 7);
        ChangePasswordBindingImpl.sViewsWithIds.put(R.id.confirm_password, 8);
    }

    public ChangePasswordBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ChangePasswordBindingImpl.mapBindings(component, root, 9, null, ChangePasswordBindingImpl.sViewsWithIds));
    }

    private ChangePasswordBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, ((PccEditText)bindings[8]), ((PccTextView)bindings[7]), ((PccEditText)bindings[4]), ((PccTextView)bindings[3]), ((PccTextView)bindings[1]), ((PccEditText)bindings[6]), ((PccTextView)bindings[5]), ((PccToolbar)bindings[2]));
        // invalidateAll below overwrites this with bit 2, so the first executeBindings pass treats
        // the description as dirty.
        this.dirtyFlags = -1;
        this.descriptionText.setTag(null);
        this.container = (LinearLayout)bindings[0];
        this.container.setTag(null);
        // Tags the root so the data-binding library can get back to this binding from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The snapshot and reset share the setters' lock, so a bit set after this point is kept
        // for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String description = null;
        ChangePasswordActivity activity = this.mActivity;
        // Bit 1 marks a new activity and bit 2 marks invalidate-all; either one rebinds the
        // description.
        long activityDirty = dirtyFlags & 3;
        if(activityDirty != 0 && activity != null) {
            Serializable expiryReason = activity.expiryReason.getValue();
            // Example: a non-null expiry reason with auth type 3 keeps this corporate text, and
            // any other auth type switches to expired_description. With no reason, an expired
            // password also falls back to this corporate text, and a password that has not expired
            // gives an empty string.
            int descriptionRes = R.string.expired_corporate_description;
            if(expiryReason != null) {
                if(AuthStateManager.getInstance(activity).getAuthType() != 3) {
                    descriptionRes = R.string.expired_description;
                }

                description = activity.getString(descriptionRes);
            }
            else if(!activity.passwordExpired) {
                description = "";
            }
            else {
                description = activity.getString(descriptionRes);
            }
        }

        if(activityDirty != 0) {
            BindingAdapters.bindText(this.descriptionText, description);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Variable id 2 is the activity; any other id returns false, so the caller knows it was
        // not handled.
        if(2 == variableId) {
            this.setActivity(((ChangePasswordActivity)value));
        }
        else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setActivity(ChangePasswordActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            this.dirtyFlags |= 1;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final LinearLayout container;
}
