/*
 * Process-wide SecurePreferences over the pcc_secured_pref store, built lazily on first use.
 */
package filters.login;

import android.content.Context;

import filters.security.SecurePreferences;

public class SecuredPreferences extends SecurePreferences {
    public static final String TAG = "x";

    public static SecuredPreferences instance;

    public SecuredPreferences(Context context) {
        super(context, "pcc_secured_pref", true);
    }

    /**
     * Synchronized so that concurrent first calls build one instance; the context of the first
     * call is kept and later contexts are ignored.
     */
    public static synchronized SecuredPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new SecuredPreferences(context);
        }
        return instance;
    }
}
