/*
 * Keeps the AuthState as a JSON string under the key "state" in a SecurePreferences file, and one
 * ReentrantLock makes each read and each write run alone. Reads turn a missing or unreadable value
 * into a fresh AuthState. Writes update the shared cache when the store has it enabled, then
 * commit.
 */
package pe.vellerix;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

import filters.security.SecurePreferences;
import net.openid.appauth.AuthState;

/**
 * Preference-backed implementation of AuthStateStore.
 */
public class PreferenceAuthStateStore implements AuthStateStore {

    public static final String TAG = "b";

    public final SecurePreferences store;
    public final ReentrantLock lock;

    public PreferenceAuthStateStore(Context context) {
        store = new SecurePreferences(context,
                "pcc_as_pref", true) {};
        lock = new ReentrantLock();
    }

    @Override
    public AuthState getAuthState() {
        AuthState state;
        lock.lock();
        try {
            String jsonString = store.getString("state",
                    null, true);

            // When no state is stored yet, an empty AuthState is returned rather than null.
            if (jsonString == null) {
                state = new AuthState();
            } else {
                try {
                    state = AuthState.jsonDeserialize(jsonString);
                } catch (JSONException e) {
                    Log.w(TAG, "Failed to deserialize stored auth state - discarding");
                    state = new AuthState();
                }
            }
        } finally {
            lock.unlock();
        }

        return state;
    }

    @Override
    public void setAuthState(AuthState auth) {
        lock.lock();
        try {
            // A null auth clears the stored value by writing null both to the cache and to the
            // encrypted entry.
            if (auth == null) {
                if (store.cacheEnabled) {
                    SecurePreferences.cache.put("state", null);
                }
                store.putEncryptedString("state", null);
            } else {
                String jsonString = auth.jsonSerializeString();
                // The cache is updated together with the encrypted entry, so a cached read does
                // not return the old state.
                if (store.cacheEnabled) {
                    SecurePreferences.cache.put("state", jsonString);
                }
                store.putEncryptedString("state", jsonString);
            }

            // The commit happens while the lock is still held, so a read cannot run between the
            // write and its commit.
            store.editor.commit();
        } finally {
            lock.unlock();
        }
    }
}
