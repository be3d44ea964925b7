/*
 * Runnable that completes a successful login. It records the login name at the front of the
 * encrypted login history, then enables idle handling, hides the loading indicator, starts the
 * inactivity timer and tells the activity the login is ready.
 */
package pe.almetro;

import android.text.TextUtils;

import com.norsatix.android.ui.PccBaseActivity;
import com.norsatix.ceandroid.ui.login.LoginActivity;

import org.json.JSONArray;

import pe.alvanex.AppLog;
import filters.login.SecuredPreferences;
import filters.security.EncryptedValue;
import filters.security.SecurePreferences;
import pe.torvoza.InactivityTimer;

public final class LoginHistoryUpdater implements Runnable {

	public final LoginActivity activity;
	public final EncryptedValue loginName;

	public LoginHistoryUpdater(LoginActivity loginActivity, EncryptedValue encryptedValue) {
		this.activity = loginActivity;
		this.loginName = encryptedValue;
	}

	// Puts the current login first in the stored history, dropping older duplicates of it.
	@Override
	public final void run() {
		LoginActivity loginActivity = this.activity;
		EncryptedValue encryptedValue = this.loginName;
		SecurePreferences securePreferences = SecuredPreferences.getInstance(loginActivity);
		// An absent history comes back as the empty-string default, which skips the merge below.
		String storedHistory = securePreferences.getString("pref_key_login_history", "", false);
		try {
			JSONArray history = new JSONArray();
			history.put(encryptedValue.decrypt());
			// Entries are compared as decrypted plain strings. Example: stored ["b","a","c"] with
			// current "a" gives ["a","b","c"]; every copy of "a" is dropped and the other entries
			// keep their order.
			String current = (String) encryptedValue.decrypt();
			if (!TextUtils.isEmpty(storedHistory)) {
				JSONArray previousHistory = new JSONArray(storedHistory);
				for (int i = 0; i < previousHistory.length(); i++) {
					String entry = previousHistory.getString(i);
					if (!current.equals(entry)) {
						history.put(entry);
					}
				}
			}
			// The whole list is written back as a single JSON array string through the encrypted
			// put.
			securePreferences.putEncryptedString("pref_key_login_history", history.toString());
		} catch (Exception e) {
			AppLog.error(SecuredPreferences.TAG, "error adding to login history", e);
		}
		// This line is outside the try, so an error in the history merge does not stop the login
		// steps that follow.
		securePreferences.editor.apply();
		loginActivity.idleEnabled = true;
		loginActivity.hideLoading();
		InactivityTimer.schedule(loginActivity, PccBaseActivity.mainHandler);
		loginActivity.onLoginReady();
	}
}
