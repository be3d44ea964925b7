/*
 * Text watcher that enables the organization sign-in button only while the organization field
 * holds non-blank text; it reads that field rather than the edited text s.
 */
package filters.login;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.Button;

import com.norsatix.android.ui.login.PccLoginSsoActivity;

import filters.ui.IdRes;
import filters.text.SimpleTextWatcher;

public class SsoTextWatcher extends SimpleTextWatcher {
    public final PccLoginSsoActivity activity;

    public SsoTextWatcher(PccLoginSsoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Check to enable or disable sign in button
        String org = activity.organizationEditText.getText().toString().trim();
        // Trimming first means a field of only spaces, such as "   ", counts as empty and keeps
        // the button disabled.
        boolean hasOrg = !TextUtils.isEmpty(org);
        ((Button) activity.findViewById(IdRes.oranization_sign_in_btn)).setEnabled(hasOrg);
    }
}
