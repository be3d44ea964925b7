/*
 * Checks, through the content resolver as another app would, the provider at the package name plus
 * ".KeyProvider": it must return one row whose publicKey column holds a Base64 X.509 RSA key of
 * 2048 bits. The key must stay the same on a second query and after a fresh provider instance is
 * registered for the same authority.
 */
package com.norsatix.android.security.provider;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

/** Another app reads the app's RSA public key through the content resolver, as the provider's comment offers. */
@RunWith(RobolectricTestRunner.class)
public class KeyProviderTest {

    @Test
    public void anotherAppReadsOneRsaPublicKeyThatStaysTheSame() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String authority = app.getPackageName() + ".KeyProvider";
        Uri uri = Uri.parse("content://" + authority + "/key");
        String first = publicKey(app, uri);
        RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(first, Base64.DEFAULT)));
        assertEquals(2048, key.getModulus().bitLength());
        assertEquals(first, publicKey(app, uri));
        // Registers a new provider instance for the authority, so the next query must still return
        // the first key rather than one made by the new instance.
        Robolectric.setupContentProvider(KeyProvider.class, authority);
        assertEquals(first, publicKey(app, uri));
    }

    /**
     * Fails unless the query yields exactly one row, and getColumnIndexOrThrow throws if the
     * publicKey column is absent.
     */
    private static String publicKey(Context app, Uri uri) {
        try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndexOrThrow("publicKey"));
        }
    }
}
