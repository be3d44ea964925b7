/*
 * Abstract data-binding base for the change-password screen. It keeps the three password fields,
 * the description text and the toolbar handed over by the generated subclass. It also holds the
 * activity variable, which setActivity stores and which the subclass reads when it binds the
 * description text.
 */
package pe.solrovan;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccEditText;
import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.ui.login.ChangePasswordActivity;

public abstract class ChangePasswordBinding extends ViewDataBinding {
    public ChangePasswordBinding(Object component, View root, int localFieldCount, PccEditText confirmPassword, PccTextView confirmPasswordTitle, PccEditText currentPassword, PccTextView currentPasswordTitle, PccTextView descriptionText, PccEditText newPassword, PccTextView newPasswordTitle, PccToolbar toolbar) {
        super(component, root, localFieldCount);
        this.confirmPassword = confirmPassword;
        this.currentPassword = currentPassword;
        this.descriptionText = descriptionText;
        this.newPassword = newPassword;
        this.toolbar = toolbar;
    }

    public abstract void setActivity(ChangePasswordActivity activity);

    /**
     * The layout's activity variable, null until setActivity runs; while it is null,
     * executeBindings passes a null description to the text view.
     */
    public ChangePasswordActivity mActivity;
    public final PccEditText confirmPassword;
    public final PccEditText currentPassword;
    public final PccTextView descriptionText;
    public final PccEditText newPassword;
    public final PccToolbar toolbar;
}
