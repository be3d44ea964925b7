/*
 * Content provider that makes sure an RSA key pair exists in the AndroidKeyStore under
 * "alias_provider_key" and serves its public key. onCreate generates the pair when the alias is
 * missing, keeps an entry handle in keyHolder and registers the "key" path. query reads that
 * handle and returns the public key's X.509 encoding, Base64-encoded, in a one-column cursor. The
 * write and type methods do nothing.
 */
package com.norsatix.android.security.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.KeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Calendar;

import javax.security.auth.x500.X500Principal;

import pe.alvanex.AppLog;
import pe.selvarel.AesCipher;
import pe.selvarel.KeyStoreHelper;

/**
 * This content provider lets other applications that use the same content provider URI
 * obtain this application's RSA public key.
 * <p></p>
 * Only the public key can be read. The private key is kept by the AndroidKeyStore and can't be extracted.
 */
public class KeyProvider extends ContentProvider
{
    /**
     * Shared by every instance; unmatched URIs give NO_MATCH (-1), and the only code registered is
     * 1, so query accepts just the "key" path.
     */
    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    static
    {
        try
        {
            AesCipher.generateKey();
        }
        catch (NoSuchAlgorithmException e)
        {
            // fallback bytes from the current time; they are not used further
            String noiseField = String.valueOf(System.currentTimeMillis());
            byte[] entropy = noiseField.getBytes();
        }
    }

    /**
     * Stays null when the keystore is unavailable or no key pair exists after onCreate; query then
     * returns a cursor with no rows.
     */
    public KeyStoreHelper.KeyStoreEntry keyHolder;

    @Override
    public boolean onCreate()
    {
        KeyStoreHelper keyStoreHelper = new KeyStoreHelper(getContext());

        KeyStoreHelper.KeyStoreEntry keyStoreHolder = null;
        if (keyStoreHelper.keyStore != null) {
            // A pair is generated only when the alias is missing, so an existing pair is reused
            // rather than replaced.
            if (!keyStoreHelper.hasAlias("alias_provider_key") && keyStoreHelper.keyStore != null) {
                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                end.add(Calendar.YEAR, 20);

                AlgorithmParameterSpec spec;
                // Before API 23 (M) KeyPairGeneratorSpec is used, and it needs a Context. From M
                // on, KeyGenParameterSpec takes the alias and purposes directly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (keyStoreHelper.context == null) {
                        spec = null;
                    } else {
                        spec = new KeyPairGeneratorSpec.Builder(keyStoreHelper.context)
                                .setAlias("alias_provider_key")
                                .setSubject(new X500Principal("CN=Secure Conversation, O=Example Corp"))
                                .setSerialNumber(BigInteger.ONE)
                                .setStartDate(start.getTime())
                                .setEndDate(end.getTime())
                                .build();
                    }
                } else {
                    // Restricts the key to encryption and decryption with PKCS#1 padding.
                    spec = new KeyGenParameterSpec.Builder("alias_provider_key",
                            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                            .setCertificateSubject(new X500Principal("CN=Secure Conversation, O=Example Corp"))
                            .setCertificateSerialNumber(BigInteger.ONE)
                            .setKeyValidityStart(start.getTime())
                            .setKeyValidityEnd(end.getTime())
                            .build();
                }

                // without a context on older devices no key pair is generated
                if (spec != null) {
                    try {
                        KeyPairGenerator generator = KeyPairGenerator
                                .getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
                        generator.initialize(spec);
                        generator.generateKeyPair();
                    } catch (Throwable e) {
                        // Generation errors are only logged; the hasAlias check below then leaves
                        // keyHolder null.
                        AppLog.error(null, e.getMessage(), e);
                    }
                }
            }

            if (keyStoreHelper.hasAlias("alias_provider_key")) {
                keyStoreHolder = new KeyStoreHelper.KeyStoreEntry(keyStoreHelper.keyStore, "alias_provider_key", null);
            }
        }

        keyHolder = keyStoreHolder;
        uriMatcher.addURI(getContext().getPackageName() + ".KeyProvider", "key", 1);

        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        // Any other URI is rejected with an exception rather than an empty cursor.
        if (uriMatcher.match(uri) != 1)
        {
            throw new IllegalArgumentException("Unknown URI");
        }

        MatrixCursor returnCursor = new MatrixCursor(new String[]{"publicKey"});

        if (keyHolder != null)
        {
            // Stays empty if any step below fails, so the row is still added with an empty string
            // rather than the query failing.
            String encodedKey = "";

            try
            {
                KeyFactory factory = KeyFactory.getInstance(KeyProperties.KEY_ALGORITHM_RSA);
                PublicKey publicKey = null;
                try
                {
                    // The cast expects the alias to hold a private key entry; the public key is
                    // read from its certificate.
                    KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyHolder.keyStore.getEntry(keyHolder.alias, null);
                    publicKey = privateKeyEntry.getCertificate().getPublicKey();
                }
                catch (Throwable e)
                {
                    AppLog.error(null, e.getMessage(), e);
                }

                // Re-encodes the key through a plain RSA KeyFactory into an X.509
                // SubjectPublicKeyInfo spec, whose DER bytes getEncoded returns.
                KeySpec keySpec = factory.getKeySpec(publicKey, X509EncodedKeySpec.class);

                byte[] pubBytes = ((X509EncodedKeySpec) keySpec).getEncoded();

                // Base64.DEFAULT wraps lines and ends with a newline, so readers must accept line
                // breaks when decoding.
                encodedKey = Base64.encodeToString(pubBytes, Base64.DEFAULT);
            }
            catch (Throwable e)
            {
                AppLog.error(null, e.getMessage(), e);
            }

            returnCursor.addRow(new Object[]{encodedKey});
        }

        return returnCursor;
    }

    // unsupported operations

    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        // Nothing is stored; null means no row was inserted.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        // Reports zero rows updated.
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        // Reports zero rows deleted.
        return 0;
    }

    @Override
    public String getType(Uri uri)
    {
        // No MIME type is declared for any URI.
        return null;
    }
}
