/*
 * On a dialog click, records the current time in milliseconds under a key built from a suffix,
 * caches it when caching is on, writes it encrypted through the shared secure preferences, applies
 * the write and then runs the continuation.
 */
package filters.security;

import android.content.Context;
import android.content.DialogInterface;

import java.util.Date;

public final class TimestampClickListener implements DialogInterface.OnClickListener {
    public final Context appContext;
    public final String prefKeySuffix;
    public final Runnable continuation;

    public TimestampClickListener(Context appContext, String prefKeySuffix, Runnable continuation) {
        this.appContext = appContext;
        this.prefKeySuffix = prefKeySuffix;
        this.continuation = continuation;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Date now = new Date();
        SecurePreferences preferences = SecurePreferencesImpl.getInstance(appContext);
        // For example, the suffix "root" gives the key "pref_key_notification_timestamp_root".
        String key = "pref_key_notification_timestamp_" + prefKeySuffix;
        long timestamp = now.getTime();
        if (preferences.cacheEnabled) {
            // Cached as a Long, while the stored form is the decimal string of the same number.
            SecurePreferences.memoryCache.put(key, timestamp);
        }
        preferences.putEncryptedString(key, Long.toString(timestamp));
        // Applies the shared editor, which also persists anything else staged on it.
        preferences.editor.apply();
        continuation.run();
    }
}
