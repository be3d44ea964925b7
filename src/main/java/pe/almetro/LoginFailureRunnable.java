/*
 * Handles a failed login response. It always aborts the login first, then shows the generic
 * invalid-login string, either as a dialog queued on the UI thread or as a toast.
 */
package pe.almetro;

import android.text.TextUtils;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.login.LoginActivity;

import filters.auth.AuthApi;
import pe.network.BaseResponse;
import pe.network.ErrorDetail;
import pe.view.ViewUtils2;

public final class LoginFailureRunnable implements Runnable {
    public final LoginActivity loginActivity;
    public final BaseResponse response;

    public LoginFailureRunnable(LoginActivity loginActivity, BaseResponse response) {
        this.loginActivity = loginActivity;
        this.response = response;
    }

    @Override
    public final void run() {
        LoginActivity loginActivity = this.loginActivity;
        BaseResponse response = this.response;
        loginActivity.abortLogin();
        // response.errorDetail must be non-null, or reading its code throws.
        ErrorDetail errorDetail = response.errorDetail;
        // Dialog when the error code is 5, or when a login response carries a non-empty message;
        // every other failure gets the toast. The server's own message is never shown.
        if (errorDetail.code == 5 || ((response instanceof AuthApi.LoginRequest.LoginResponse) && ViewUtils2.isNotEmpty(errorDetail.message))) {
            String message = loginActivity.getString(R.string.login_fail_invalid_generic_error_message);
            // An empty resource string ends here with neither dialog nor toast.
            if (!TextUtils.isEmpty(message)) {
                ViewUtils2.runOnUiThread(new ShowLoginErrorDialogRunnable(loginActivity, message));
                return;
            }
            return;
        }
        loginActivity.showToast(loginActivity.getResources().getString(R.string.login_fail_invalid_generic_error_message), 1);
    }
}
