/*
 * Stand-in for the device's Android Keystore (the JCA provider "AndroidKeyStore"), which the Android host
 * here lacks: a key store whose entries live in memory for the run (as on a device, they outlast the app's
 * components) and an RSA key pair generator that takes a KeyGenParameterSpec (alias, certificate subject,
 * serial number, validity) and stores the pair under the alias with a self-signed X.509 v3 certificate.
 * Only what KeyStoreHelper and KeyProvider call; the host installs it before the app starts.
 */
package keystore;

import android.security.keystore.KeyGenParameterSpec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.AlgorithmParameterSpec;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

public final class AndroidKeyStore extends Provider {

    /** The device's entries, by alias. */
    static final Map<String, KeyStore.PrivateKeyEntry> ENTRIES = new ConcurrentHashMap<>();

    /** sha256WithRSAEncryption (1.2.840.113549.1.1.11) with NULL parameters, DER. */
    private static final byte[] SHA256_WITH_RSA = {0x30, 0x0d, 0x06, 0x09, 0x2a, (byte) 0x86, 0x48, (byte) 0x86,
            (byte) 0xf7, 0x0d, 0x01, 0x01, 0x0b, 0x05, 0x00};

    public AndroidKeyStore() {
        super("AndroidKeyStore", "1.0", "Android Keystore stand-in");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyPairGenerator.RSA", RsaGenerator.class.getName());
    }

    /** Adds the provider once per run. */
    public static void install() {
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new AndroidKeyStore());
        }
    }

    /**
     * Entries live only in this process's memory and are lost when it ends, unlike the Android
     * Keystore, which keeps them on the device across runs. Every method other than engineLoad,
     * engineContainsAlias and engineGetEntry throws UnsupportedOperationException. The real store
     * can list, return and delete entries.
     */
    public static final class Store extends KeyStoreSpi {
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return ENTRIES.containsKey(alias);
        }

        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protParam) {
            return ENTRIES.get(alias);
        }

        // not called by the app
        @Override public Key engineGetKey(String alias, char[] password) { throw new UnsupportedOperationException(); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { throw new UnsupportedOperationException(); }
        @Override public Certificate engineGetCertificate(String alias) { throw new UnsupportedOperationException(); }
        @Override public Date engineGetCreationDate(String alias) { throw new UnsupportedOperationException(); }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { throw new UnsupportedOperationException(); }
        @Override public Enumeration<String> engineAliases() { throw new UnsupportedOperationException(); }
        @Override public int engineSize() { throw new UnsupportedOperationException(); }
        @Override public boolean engineIsKeyEntry(String alias) { throw new UnsupportedOperationException(); }
        @Override public boolean engineIsCertificateEntry(String alias) { throw new UnsupportedOperationException(); }
        @Override public String engineGetCertificateAlias(Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineStore(OutputStream stream, char[] password) { throw new UnsupportedOperationException(); }
    }

    public static final class RsaGenerator extends KeyPairGeneratorSpi {
        private KeyGenParameterSpec spec;

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
            spec = (KeyGenParameterSpec) params;
        }

        @Override
        public void initialize(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("takes a KeyGenParameterSpec");
        }

        /**
         * The key is always 2048 bits, and the spec's key size, purposes, digests, paddings and
         * user-authentication settings are ignored; the Android Keystore honors and enforces them.
         * The private key is an ordinary key held in this process, so its bytes can be read,
         * whereas Android Keystore private keys give no encoding.
         */
        @Override
        public KeyPair generateKeyPair() {
            try {
                KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA");
                rsa.initialize(2048);
                KeyPair pair = rsa.generateKeyPair();
                byte[] name = spec.getCertificateSubject().getEncoded();
                byte[] tbs = der(0x30, der(0xa0, der(0x02, new byte[]{2})),
                        der(0x02, spec.getCertificateSerialNumber().toByteArray()), SHA256_WITH_RSA, name,
                        der(0x30, time(spec.getCertificateNotBefore()), time(spec.getCertificateNotAfter())),
                        name, pair.getPublic().getEncoded());
                Signature signer = Signature.getInstance("SHA256withRSA");
                signer.initSign(pair.getPrivate());
                signer.update(tbs);
                byte[] signature = signer.sign();
                byte[] bits = new byte[signature.length + 1];
                System.arraycopy(signature, 0, bits, 1, signature.length);
                Certificate cert = CertificateFactory.getInstance("X.509")
                        .generateCertificate(new ByteArrayInputStream(der(0x30, tbs, SHA256_WITH_RSA, der(0x03, bits))));
                ENTRIES.put(spec.getKeystoreAlias(), new KeyStore.PrivateKeyEntry(pair.getPrivate(), new Certificate[]{cert}));
                return pair;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** UTCTime up to 2049, GeneralizedTime after, as X.509 asks. */
    private static byte[] time(Date date) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTime(date);
        boolean generalized = utc.get(Calendar.YEAR) >= 2050;
        SimpleDateFormat format = new SimpleDateFormat(generalized ? "yyyyMMddHHmmss'Z'" : "yyMMddHHmmss'Z'");
        format.setTimeZone(utc.getTimeZone());
        return der(generalized ? 0x18 : 0x17, format.format(date).getBytes());
    }

    /** One DER element: tag, definite length, the parts' bytes. */
    private static byte[] der(int tag, byte[]... parts) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            body.writeBytes(part);
        }
        int n = body.size();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        if (n < 0x80) {
            out.write(n);
        } else {
            int octets = n < 0x100 ? 1 : n < 0x10000 ? 2 : 3;
            out.write(0x80 | octets);
            for (int i = octets - 1; i >= 0; i--) {
                out.write(n >> (8 * i));
            }
        }
        out.writeBytes(body.toByteArray());
        return out.toByteArray();
    }
}
