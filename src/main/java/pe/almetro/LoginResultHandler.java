/*
 * Callback for the outcome of a login attempt. On an error it sets the login prompt flag and shows
 * the error message. On success it stores the configured user name and its org code in the
 * activity's encrypted holders, then resets the activity's load states.
 */
package pe.almetro;

import com.norsatix.ceandroid.ui.login.LoginActivity;

import common.config.AppConfig;
import pe.v4.AuthException;
import pe.v4.AuthStateManager;

public final class LoginResultHandler {

	public final LoginActivity activity;

	public LoginResultHandler(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	public final void onLoginResult(String user, String code, AuthException e) {
		LoginActivity loginActivity = this.activity;

		// A non-null error returns here, so nothing is stored for a failed attempt.
		if (e != null) {
			AuthStateManager.getInstance(loginActivity).promptLogin.set(true);
			loginActivity.hideLoading();
			loginActivity.showToast(e.getMessage(), 0);
			return;
		}
		// The token's user name is "<org code>.<user>" (as typed at login, see LoginActivity.doLogin).
		String username = AppConfig.Holder.INSTANCE.getUsername();
		loginActivity.usernameHolder.encrypt(username);
		// The org code is the text before the first dot, lowercased with the English locale and
		// trimmed: "ABC.jdoe" gives "abc", while null or dot-less names give "".
		loginActivity.orgCodeHolder.encrypt(username == null || username.indexOf('.') < 0 ? "" : username.split("\\.")[0].toLowerCase(java.util.Locale.ENGLISH).trim());
		loginActivity.resetLoadStates();
	}
}
