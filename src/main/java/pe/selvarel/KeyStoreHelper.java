/*
 * Wrapper over the Android Keystore that opens the store in its constructor and answers alias
 * lookups, returning false instead of throwing when the store is missing or broken.
 */
package pe.selvarel;

import android.content.Context;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import pe.alvanex.AppLog;

public class KeyStoreHelper {

  public Context context;
  public KeyStore keyStore;

  public KeyStoreHelper(Context context) {
    this.context = context;
    try {
      // Getting reference to Android Keystore
      this.keyStore = KeyStore.getInstance("AndroidKeyStore");

      // A KeyStore has to be loaded before use; passing null loads the Android store without
      // parameters.
      this.keyStore.load(null);
    } catch (NoSuchAlgorithmException noSuchAlgorithmException){

    } catch (Throwable throwable){
      AppLog.error(null,throwable.getMessage(), throwable);
    }
  }

  public boolean hasAlias(String alias) {
    try {
      if (this.keyStore == null)
        return false;
      // If the load above failed, the store is set but not loaded, so this call throws
      // KeyStoreException and the method returns false.
      return this.keyStore.containsAlias(alias);
    } catch (KeyStoreException kse) {
      AppLog.error(null, kse.getMessage(), kse);
    }
    return false;
  }

  public static class KeyStoreEntry {

    public String alias;
    public KeyStore keyStore;

    public KeyStoreEntry(KeyStore keyStore, String alias, KeyStoreAccess access) {
      this.keyStore = keyStore;
      this.alias = alias;
    }
  }
}
