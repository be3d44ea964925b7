/*
 * Gives typed access to one SecurePreferences store named "pcc_secured_pref", holding the auth,
 * central-login, open-API, version and login URLs plus two feature flags. Every URL getter passes
 * a fallback used when no value is stored. The fallbacks come from ViewUtils2, a literal host, the
 * caller or an empty string. getInstance builds one shared object on first use. setLoginUrl is the
 * only writer here and returns this so calls can be chained.
 */
package pe.calveto;

import android.content.Context;

import pe.view.ViewUtils2;
import filters.security.SecurePreferences;

public class SecurePrefs extends SecurePreferences {

  public static SecurePrefs instance;

  public SecurePrefs(Context context) {
    super(context, "pcc_secured_pref", true);
  }

  public String getAuthUrl() {
    return getString("pref_key_auth_url", ViewUtils2.getDefaultAuthUrl(this.context), true);
  }

  public String getCentralLoginUrl() {
    return getString("pref_key_central_login_url", ViewUtils2.getDefaultCentralLoginUrl(this.context), true);
  }

  public String getOpenApiUrl() {
    // The fallback host depends on ViewUtils2.isQaEnvironment: the test host when it is true, the
    // other host otherwise.
    String defaultValue = ViewUtils2.isQaEnvironment(this.context) ? "https://api-test.service.example" : "https://api.service.example";
    return getString("pref_key_open_api_url", defaultValue, true);
  }

  /** The version check's base URL; the default is the one its API annotation names. */
  public String getVersionUrl(String defaultValue) {
    return getString("pref_key_version_url", defaultValue, true);
  }

  public String getLoginUrl() {
    return getString("pref_key_login_url", "", true);
  }

  public SecurePrefs setLoginUrl(String value) {
    // memoryCache is only touched when caching is on, but the stored value is written either way.
    if (cacheEnabled) {
      memoryCache.put("pref_key_login_url", value);
    }
    putEncryptedString("pref_key_login_url", value);
    return this;
  }

  /**
   * Only the first caller's context is used to build the instance; contexts passed on later calls
   * are ignored.
   */
  public static synchronized SecurePrefs getInstance(Context context) {
    if (instance == null) {
      instance = new SecurePrefs(context);
    }
    return instance;
  }

  public boolean isCentralLoginEnabled() {
    // Both flags read as true when no value has been stored.
    return getBoolean("pref_key_central_login_enabled", true);
  }

  public boolean isSsoEnabled() {
    return getBoolean("pref_key_use_sso", true);
  }
}
