/*
 * Stores strings, ints and booleans in SharedPreferences with both the key and the value encrypted
 * by AesCipher under a per-install data key. The constructor picks the preference file, copies the
 * default preferences into a named file that is still empty, then loads or creates the data key.
 * The name of the entry holding that key is derived once per process with PBKDF2. Getters check
 * the shared in-memory cache first, then read and decrypt. Puts update the cache and stage an
 * encrypted write on the shared editor, which the caller must apply.
 */
package filters.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import pe.selvarel.AesCipher;

public abstract class SecurePreferences {
    // Keeps at most 50 decrypted values in memory.
    public static Map<String, Object> memoryCache = new LinkedHashMap<String, Object>() {
        // The map is static, so every instance shares it whatever file it uses, and entries are
        // keyed by the plain key name.
        @Override
        public boolean removeEldestEntry(Map.Entry eldest) {
            // Uses insertion order, not access order: adding a 51st key drops the key inserted
            // first, and reads or re-puts of an existing key do not move it.
            return size() > 50;
        }
    };
    // Callers outside this class read and write the same map under this name.
    public static final Map<String, Object> cache = memoryCache;
    /**
     * Computed by the first constructor in the process and reused by later ones, since the package
     * name and device id it depends on stay the same.
     */
    public static String encryptedKeyName = null;
    public Context context;
    public SharedPreferences preferences;
    /**
     * Shared by all put methods; writes stay staged until apply or commit is called on it.
     */
    public SharedPreferences.Editor editor;
    /**
     * Used to encrypt every key and value; it is decoded from the stored Base64 entry, or taken
     * from the device id bytes if setup throws.
     */
    public byte[] cipherKey;
    /**
     * When false, no getter or put touches memoryCache.
     */
    public boolean cacheEnabled;

    public SecurePreferences(Context context, String sharedPreferenceName, boolean cacheEnabled) {
        this.context = context;
        SharedPreferences prefs;
        // A null name uses the default preferences file directly, and no migration takes place.
        if (sharedPreferenceName == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        } else {
            boolean migrate;
            SharedPreferences oldPrefs = PreferenceManager.getDefaultSharedPreferences(context);
            prefs = context.getSharedPreferences(sharedPreferenceName, Context.MODE_PRIVATE);
            synchronized (this) {
                // Migration happens only when the default file has entries and the named file has
                // none, so a named file that already holds data is never overwritten.
                migrate = oldPrefs.getAll().size() > 0 && prefs.getAll().size() == 0;
            }
            // Copy the default preferences into the named file while it is still empty.
            if (migrate) {
                synchronized (this) {
                    SharedPreferences.Editor editor = prefs.edit();
                    Object obj;
                    for (Map.Entry<String, ?> kv : oldPrefs.getAll().entrySet()) {
                        obj = kv.getValue();
                        // Copies each value type that SharedPreferences supports and skips
                        // anything else; the default file keeps its entries.
                        if (obj instanceof String)
                            editor.putString(kv.getKey(), (String) obj);
                        else if (obj instanceof Integer)
                            editor.putInt(kv.getKey(), (Integer) obj);
                        else if (obj instanceof Long)
                            editor.putLong(kv.getKey(), (Long) obj);
                        else if (obj instanceof Float)
                            editor.putFloat(kv.getKey(), (Float) obj);
                        else if (obj instanceof Boolean)
                            editor.putBoolean(kv.getKey(), (Boolean) obj);
                        else if (obj instanceof Set)
                            editor.putStringSet(kv.getKey(), (Set) obj);
                    }
                    // apply writes to disk asynchronously, but the copied entries are already
                    // visible through prefs when the code goes on.
                    editor.apply();
                }
            }
        }
        this.preferences = prefs;
        this.editor = this.preferences.edit();
        String encodedKey;
        try {
            // The name of the entry holding the data key is derived from the package name and the device id.
            if (encryptedKeyName == null) {
                char[] password = context.getPackageName().toCharArray();
                byte[] salt = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID).getBytes();
                // 1000 iterations with a 256-bit output give 32 bytes, which encode to a
                // 43-character unpadded Base64 name.
                PBEKeySpec spec = new PBEKeySpec(password, salt, 1000, 256);
                SecretKeyFactory f = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
                byte[] hash = f.generateSecret(spec).getEncoded();
                encryptedKeyName = Base64.encodeToString(hash, Base64.NO_PADDING | Base64.NO_WRAP);
            }
            encodedKey = preferences.getString(encryptedKeyName, null);
            // On first use no key is stored yet, so a new one from AesCipher is saved under the
            // derived name and reused on later runs.
            if (encodedKey == null) {
                byte[] kg = AesCipher.generateKey();
                encodedKey = Base64.encodeToString(kg, Base64.NO_PADDING | Base64.NO_WRAP);
                preferences.edit().putString(encryptedKeyName, encodedKey).apply();
            }
            // The same Base64 flags are used to encode and decode, so the round trip gives back
            // the generated bytes.
            cipherKey = Base64.decode(encodedKey, Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (Throwable ignored) {
            // Falls back to the device id as key.
            cipherKey = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID).getBytes();
        }
        // Set last, so no cache rule applies while the key is being set up.
        this.cacheEnabled = cacheEnabled;
    }

    /**
     * Returns a boxed value. A cached null gives the default. A stored value is decrypted and
     * parsed, and only "true", in any letter case, reads as true; anything else, including a null
     * decryption, gives false and is cached as false.
     */
    public Boolean getBoolean(String key, boolean defaultValue) {
        String raw;
        if (cacheEnabled && memoryCache.containsKey(key)) {
            Object object = memoryCache.get(key);
            // Each key must be used with one type only, because the cached object is cast to
            // Boolean.
            return object != null ? (Boolean) object : defaultValue;
        } else {
            raw = getRawValue(key);
            if (raw != null) {
                String value = AesCipher.decrypt(cipherKey, raw);
                boolean bv = Boolean.parseBoolean(value);
                if (cacheEnabled) {
                    memoryCache.put(key, bv);
                }
                return bv;
            } else {
                return defaultValue;
            }
        }
    }

    /**
     * A missing entry or any exception while decrypting or parsing, such as "12a" or an
     * out-of-range "3000000000", returns the default through the catch and caches nothing.
     */
    public int getInt(String key, int defaultValue) {
        String raw;
        if (cacheEnabled && memoryCache.containsKey(key)) {
            Object object = memoryCache.get(key);
            return object != null ? (int) object : defaultValue;
        }
        raw = getRawValue(key);
        try {
            String value = AesCipher.decrypt(cipherKey, raw);
            int iv = Integer.parseInt(value);
            if (cacheEnabled) {
                memoryCache.put(key, iv);
            }
            return iv;
        } catch (Exception ignored) {
            return defaultValue;
        }
    }

    /**
     * The cache is updated before the write is staged, so getInt sees the new value at once even
     * before the editor is applied.
     */
    public SecurePreferences putInt(String key, int value) {
        if (cacheEnabled) {
            memoryCache.put(key, value);
        }
        return putEncryptedString(key, Integer.toString(value));
    }

    /**
     * Like putInt: the cache is set first, then "true" or "false" is staged encrypted.
     */
    public SecurePreferences putBoolean(String key, boolean value) {
        if (cacheEnabled) {
            memoryCache.put(key, value);
        }
        return putEncryptedString(key, Boolean.toString(value));
    }

    /**
     * Finds an entry by encrypting the plain key, so lookups depend on AesCipher.encrypt giving
     * the same output for the same key and input every time.
     */
    public final String getRawValue(String key) {
        String encryptedKey = AesCipher.encrypt(cipherKey, key);
        return preferences.getString(encryptedKey, null);
    }

    /**
     * A missing or empty raw value, or a null decryption, returns the default. nou decides whether
     * a decrypted string goes into the cache, but a cached entry is returned either way.
     */
    public String getString(String key, String defaultValue, boolean nou) {
        if (cacheEnabled && memoryCache.containsKey(key)) {
            Object object = memoryCache.get(key);
            return object != null ? (String) object : defaultValue;
        }
        String raw = getRawValue(key);
        if (!TextUtils.isEmpty(raw)) {
            String v = AesCipher.decrypt(cipherKey, raw);
            if (v == null) {
                return defaultValue;
            }
            if (cacheEnabled && nou) {
                memoryCache.put(key, v);
            }
            return v;
        }
        return defaultValue;
    }

    /**
     * Same as putEncryptedString; the caller updates the cache itself.
     */
    public final SecurePreferences putString(String key, String value) {
        return putEncryptedString(key, value);
    }

    /**
     * Only stages the write: nothing is persisted until editor.apply() or commit() is called. It
     * never touches the cache, so callers that cache must put into memoryCache themselves, as
     * TimestampClickListener does.
     */
    public final SecurePreferences putEncryptedString(String key, String value) {
        String encryptedKey = AesCipher.encrypt(cipherKey, key);
        String encryptedValue = AesCipher.encrypt(cipherKey, value);
        editor.putString(encryptedKey, encryptedValue);
        return this;
    }
}
