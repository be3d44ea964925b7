/*
 * OK handler of the account removal dialog. It takes the position stored by DeleteButtonListener,
 * drops that entry from the activity's in-memory history, rewrites the JSON array under
 * pref_key_login_history without the removed value, and refreshes the list. Once the history is
 * empty it switches the screen to plain email entry. The adapter's RemoveItemListener must be a
 * PccLoginActivity, or the cast fails.
 */
package filters.login;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norsatix.android.ui.login.PccLoginActivity;

import org.json.JSONArray;

import pe.alvanex.AppLog;
import filters.security.EncryptedValue;
import filters.security.SecurePreferences;
import filters.ui.IdRes;

/**
 * Listener for removing an account from the login history
 */
public final class RemoveAccountListener implements DialogInterface.OnClickListener {
    public final AccountHistoryAdapter adapter;

    public RemoveAccountListener(AccountHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int position = adapter.selectedPosition;
        if (position >= 0) {
            PccLoginActivity activity = (PccLoginActivity) adapter.removeListener;
            // A position left over from a list that has since shrunk does nothing.
            if (position >= 0 && position < activity.loginHistory.size()) {
                EncryptedValue<String> removed = activity.loginHistory.remove(position);
                SecurePreferences preferences = activity.prefs;
                // An entry that decrypts to an empty string leaves memory but not the stored
                // history.
                if (!TextUtils.isEmpty(removed.decrypt())) {
                    String history = preferences.getString("pref_key_login_history", "", false);
                    if (!TextUtils.isEmpty(history)) {
                        try {
                            // Rewrite the stored history without the removed account
                            JSONArray updated = new JSONArray();
                            JSONArray stored = new JSONArray(history);
                            String removedValue = removed.decrypt();
                            // Every stored string equal to the removed value is dropped, so
                            // duplicates all go: [a, b, a] minus a becomes [b].
                            for (int i = 0; i < stored.length(); i++) {
                                String entry = stored.getString(i);
                                if (!removedValue.equals(entry)) {
                                    updated.put(entry);
                                }
                            }
                            preferences.putString("pref_key_login_history", updated.toString());
                        } catch (Exception e) {
                            AppLog.error(SecuredPreferences.TAG, "error adding to login history", e);
                        }
                    }
                }
                preferences.editor.apply();
                activity.loginHistoryAdapter.notifyDataSetChanged();
                // With no accounts left, both history buttons are hidden and the email field gets
                // the keyboard.
                if (activity.loginHistory.isEmpty()) {
                    ((TextView) activity.findViewById(IdRes.different_account_btn)).setVisibility(View.GONE);
                    ((TextView) activity.findViewById(IdRes.select_account_btn)).setVisibility(View.GONE);
                    activity.showLoginHistory(false);
                    activity.showKeyboard(activity.emailEdit);
                }
            }
        }
    }
}
