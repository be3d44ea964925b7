/*
 * Checks under Robolectric that SecurePrefs reads back a login URL it has just committed. It also
 * checks that the URL still reads back after its memory cache and singleton are dropped. Finally
 * it checks that the URL text does not appear in the prefs XML file on disk.
 */
package pe.calveto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;

import filters.security.SecurePreferences;

@RunWith(RobolectricTestRunner.class)

public class SecurePrefsTest {

    @Test
    public void storesEncryptedAndReadsBack() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // A device has an ANDROID_ID; the encryption key derives from it.
        Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        SecurePrefs prefs = SecurePrefs.getInstance(ctx);
        // A new store returns an empty string, not null, for a login URL that was never set.
        assertEquals("", prefs.getLoginUrl());
        prefs.setLoginUrl("https://login.example/abc");
        prefs.editor.commit();
        assertEquals("https://login.example/abc", prefs.getLoginUrl());

        // Both are cleared so the read below cannot be answered by the earlier instance or its
        // cache.
        SecurePreferences.memoryCache.clear();
        SecurePrefs.instance = null;
        assertEquals("https://login.example/abc", SecurePrefs.getInstance(ctx).getLoginUrl());

        // Robolectric puts shared_prefs beside the files directory, so the path is resolved as a
        // sibling.
        Path file = ctx.getFilesDir().toPath().resolveSibling("shared_prefs").resolve("pcc_secured_pref.xml");
        assertFalse(new String(Files.readAllBytes(file)).contains("login.example"));
    }
}
