/*
 * Lazily creates one process-wide SecurePreferences over the "pcc_secured_pref" file with caching
 * on; getInstance is synchronized, so concurrent first calls build only one instance.
 */
package filters.security;

import android.content.Context;

public class SecurePreferencesImpl extends SecurePreferences {
    public static SecurePreferencesImpl instance;

    public SecurePreferencesImpl(Context context) {
        super(context, "pcc_secured_pref", true);
    }

    public static synchronized SecurePreferencesImpl getInstance(Context context) {
        // The context from the first call is the one kept; later contexts are ignored.
        return instance == null ? instance = new SecurePreferencesImpl(context) : instance;
    }
}
