package pe.w4;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import net.openid.appauth.connectivity.ConnectionBuilder;
import net.openid.appauth.connectivity.DefaultConnectionBuilder;
import pe.view.ViewUtils2;

/**
 * A singleton object which contains configuration parameters, loaded from the auth_config.json resource
 */
public final class AuthConfig {

    /**
     * Chosen from auth_storage_option by an exact, case-sensitive name match, so "SHARED_PREF"
     * works but "shared_pref" falls back to MEMORY.
     */
    public enum StorageOption {
        MEMORY,
        MEMORY_STICKY,
        SHARED_PREF
    }

    /**
     * This class represents exceptions in the configuration or validation of the configuration.
     */
    public static final class AuthConfigException extends Exception {
        public AuthConfigException(final String s) {
            super(s);
        }

        public AuthConfigException(final String s, final Throwable throwable) {
            super(s, throwable);
        }
    }

    /**
     * Weak cache of the shared instance: once the garbage collector clears it, the next
     * getInstance builds a new AuthConfig and reads the resource again.
     */
    public static WeakReference<AuthConfig> instance = new WeakReference<>(null);

    public final Context context;
    public final Resources resources;

    /**
     * Message of the AuthConfigException that stopped load in the constructor; null when loading
     * completed.
     */
    public String errorMessage;

    public JSONObject configJson;

    public String clientId;
    public String scopes;

    public Uri redirectUri;

    public Uri authServerUri;
    public Uri pccapiBaseUri;

    public Uri sloSuccessUri;
    public Uri sloErrorUri;

    public boolean httpsRequired;

    public StorageOption storageOption;

    public boolean singleLogout;

    /**
     * Returns the default connection provider when HTTPS is required, otherwise the insecure one.
     */
    public ConnectionBuilder getLogger() {
        // httpsRequired is set near the end of load, so if load failed before that step the field
        // is still false and the insecure provider is returned.
        if (this.httpsRequired) {
            return DefaultConnectionBuilder.INSTANCE;
        } else {
            return InsecureConnectionProvider.INSTANCE;
        }
    }

    /**
     * Parses the specified key in the configuration as an absolute URI.
     */
    public Uri parseAbsoluteUri(String key) throws AuthConfigException {
        String uriString = requireConfigString(key);
        Uri uri;
        try {
            uri = Uri.parse(uriString);
        } catch (Throwable e) {
            throw new AuthConfigException(key +
                    " could not be parsed", e);
        }

        if (!uri.isHierarchical()
                || !uri.isAbsolute()) {
            throw new AuthConfigException(key +
                    " must be hierarchical and absolute");
        }

        if (!TextUtils.isEmpty(uri.getEncodedUserInfo())) {
            throw new AuthConfigException(key +
                    " must not have user info");
        }

        if (!TextUtils.isEmpty(uri.getEncodedQuery())) {
            throw new AuthConfigException(key +
                    " must not have query parameters");
        }

        if (!TextUtils.isEmpty(uri.getEncodedFragment())) {
            throw new AuthConfigException(key +
                    " must not have a fragment");
        }

        String uriScheme = uri.getScheme();
        if (TextUtils.isEmpty(uriScheme)
                || (!"http".equals(uriScheme) && !"https".equals(uriScheme))) {
            throw new AuthConfigException(key +
                    " must have an http or https scheme");
        }

        return uri;
    }

    public final void load() throws AuthConfigException {
        try {
            // Only JSON syntax errors are wrapped as AuthConfigException here.
            int configID = resources.getIdentifier("auth_config", "raw", context.getPackageName());
            InputStream stream = resources.openRawResource(configID);
            configJson = new JSONObject(ViewUtils2.readStream(stream));
        } catch (JSONException ex) {
            throw new AuthConfigException("Unable to parse configuration: " + ex.getMessage());
        }

        // client_id is optional: a missing or blank value leaves clientId null without failing.
        clientId = getConfigString("client_id");

        // Splits on commas with any surrounding whitespace and removes duplicates through a
        // HashSet, so "openid, profile ,openid" becomes openid and profile joined by one space, in
        // HashSet order, not in the order they were configured.
        String[] scopes = requireConfigString("authorization_scope").split("\\s*,\\s*");
        this.scopes = TextUtils.join(" ", new HashSet<>(Arrays.asList(scopes)));

        authServerUri = parseAbsoluteUri("authorization_server_uri");
        pccapiBaseUri = parseAbsoluteUri("pccapi_base_uri");

        redirectUri = buildAppUri("/oauth2redirect");

        sloSuccessUri = buildAppUri("/slosuccess");

        sloErrorUri = buildAppUri("/sloerror");

        // The first URI that no activity handles throws, which skips the https, storage and logout
        // settings below.
        checkIntentHandled(redirectUri);
        checkIntentHandled(sloSuccessUri);
        checkIntentHandled(sloErrorUri);

        // Both flags default to true when the key is absent or not a boolean.
        httpsRequired = configJson.optBoolean("https_required", true);

        // Set storage option

        StorageOption storageOpt = StorageOption.MEMORY;
        // optString gives an empty string for a missing key, so the isEmpty test keeps MEMORY; an
        // unknown name makes valueOf throw, is ignored, and also keeps MEMORY.
        String option = configJson.optString("auth_storage_option");
        if (option != null) {
            option = option.trim();
            if (!TextUtils.isEmpty(option)) {
                try {
                    storageOpt = StorageOption.valueOf(option);
                } catch (Exception ignored) {
                }
            }
        }
        storageOption = storageOpt;
        singleLogout = configJson.optBoolean("single_logout", true);
    }

    /**
     * Loads the configuration and validates the required settings, storing any local error.
     */
    public AuthConfig(Context appContext) {
        this.context = appContext;
        this.resources = context.getResources();

        try {
            load();
        } catch (AuthConfigException ex) {
            // Construction always returns an object; callers check errorMessage to know whether
            // the fields are usable.
            errorMessage = ex.getMessage();
            Log.w("Configuration", errorMessage);
        }
    }

    public static AuthConfig getInstance(Context appContext) {
        AuthConfig config = instance.get();
        if (config == null) {
            config = new AuthConfig(appContext);
            instance = new WeakReference<>(config);
        }
        return config;
    }

    public final Uri buildAppUri(String subPath) {
        return Uri.parse("app://" + context.getPackageName() + subPath);
    }

    public final void checkIntentHandled(Uri uri) throws AuthConfigException {
        Intent redirectIntent = new Intent();
        // Limited to this package and marked VIEW and BROWSABLE, so the intent matches only
        // activities here whose intent filter covers that URI.
        redirectIntent.setPackage(context.getPackageName());
        redirectIntent.setAction("android.intent.action.VIEW");
        redirectIntent.addCategory("android.intent.category.BROWSABLE");
        redirectIntent.setData(uri);

        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolvedActivities = pm.queryIntentActivities(redirectIntent, 0);
        if (resolvedActivities.isEmpty()) {
            throw new AuthConfigException("uri: " + uri.toString() +
                    " is not handled by any activity in this app! ");
        }
    }

    /**
     * Returns the value of the configuration parameter as a string if it is specified, null if it is non-existent or null.
     * String values are trimmed and empty strings are converted to null
     */
    public String getConfigString(String key) {
        // A missing key yields an empty string; trimming then turns empty or all-space values into
        // null.
        String value = configJson.optString(key);
        if (value == null) {
            return null;
        }
        value = value.trim();
        return TextUtils.isEmpty(value) ? null : value;
    }

    /**
     * Returns the value of the configuration parameter as a string, throwing a configuration error
     * if the value is not set or empty.
     */
    public final String requireConfigString(String key) throws AuthConfigException {
        String value = getConfigString(key);
        if (value == null) {
            throw new AuthConfigException(key + " is required but not specified in the configuration");
        }

        return value;
    }
}
