package pe.almetro;

import com.norsatix.ceandroid.ui.login.LoginActivity;

import pe.account.LoginSession;
import pe.v4.AuthException;
import pe.v4.AuthStateManager;

public final class LoginResultHandler {

	public final LoginActivity activity;

	public LoginResultHandler(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	public final void onLoginResult(String user, String code, AuthException e) {
		LoginActivity loginActivity = this.activity;

		if (e != null) {
			AuthStateManager.getInstance(loginActivity).promptLogin.set(true);
			loginActivity.hideLoading();
			loginActivity.showToast(e.getMessage(), 0);
			return;
		}
		LoginSession session = LoginSession.Holder.instance;
		loginActivity.usernameHolder.encrypt(session.getUsername());
		loginActivity.orgCodeHolder.encrypt(session.getOrgCode());
		loginActivity.resetLoadStates();
	}
}
