package sdk.pendo.io.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import sdk.pendo.io.R;
import sdk.pendo.io.SdkCore;
import sdk.pendo.io.logging.InsertLogger;

/**
 * Static helpers that read manifest meta-data, SDK string resources and the "insert_settings"
 * SharedPreferences file. Manifest keys are passed as string resource ids and resolved to their
 * text before lookup.
 */
public final class SdkConfig {
    /**
     * Null means not yet computed. After the first call to isJsonPathLogEnabled the manifest is
     * not read again.
     */
    private static volatile Boolean jsonPathLogEnabled;
    private static volatile String sdkVersion;

    /**
     * Lock for synchronizing SDK sdkVersion retrieval.
     */
    private static final Object sdkVersionLock = new Object();

    /**
     * Get SDK boolean configuration value stored in the manifest; [The method is synchronized]
     *
     * @param viewResId manifest key of the requested value.
     * @return boolean value associated with the supplied manifest key; false in case of any exception.
     */
    public synchronized static Boolean getMetaBoolean(Context context, int viewResId) {
        try {
            String packageName = context.getPackageName();

            ApplicationInfo applicationInfo =
                    context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);

            Bundle metaData = applicationInfo.metaData;
            if (metaData != null) {
                // Bundle.getBoolean yields false when the key is absent or not a boolean.
                return metaData.getBoolean(context.getString(viewResId));
            }

        } catch (PackageManager.NameNotFoundException e) {
            InsertLogger.i(e, e.getMessage());
        } catch (Exception e) {
            // Any other failure, such as an unknown resource id, is also logged and reported as
            // false rather than thrown.
            InsertLogger.e(e, e.getMessage());
        }

        return false;
    }

    /**
     * Get SDK string configuration value stored in string resources.
     *
     * @return String value of the SDK sdkVersion
     */
    public static String getSdkVersion() {
        // Double-checked locking. The field must stay volatile so that another thread never sees a
        // partly published value. The local copy saves a second volatile read on the fast path.
        String result = sdkVersion;
        if (result == null) {
            synchronized (sdkVersionLock) {
                result = sdkVersion;
                if (result == null) {
                    // Assigns the field and the local in one step, so the value returned is the
                    // one stored.
                    sdkVersion = result = getResourceString(R.string.pnd_sdk_version);
                }
            }
        }

        return result;
    }

    /**
     * Extract string from resources
     *
     * @param viewResId string resource id.
     * @return extracted string.
     */
    public static String getResourceString(int viewResId) {
        // Depends on ContextHolder already holding a context when this is called.
        return ContextHolder.getContext().getString(viewResId);
    }

    /**
     * Get SDK string configuration value stored in the manifest.
     *
     * @param viewResId manifest key of the requested value.
     * @return String value associated with the supplied manifest key; null if the package is not found
     * or has no metadata.
     */
    public static String getMetaString(Context context, int viewResId) {
        String packageName = context.getPackageName();

        try {
            ApplicationInfo applicationInfo =
                    context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);

            Bundle metaData = applicationInfo.metaData;
            if (metaData != null) {
                // Returns null when the key is absent. Only NameNotFoundException is caught here,
                // so a bad resource id throws, unlike in getMetaBoolean.
                return metaData.getString(context.getString(viewResId));
            }
        } catch (PackageManager.NameNotFoundException e) {
            InsertLogger.i(e, e.getMessage());
        }

        return null;
    }

    /**
     * Get SharedPreferences String associated with supplied key value.
     *
     * @param prefName  preference name.
     * @param defValue default value;
     * @return preference String value; default value if key value is not present.
     */
    public static String getPreference(String prefName, String defValue) {
        return getPreferences().getString(prefName, defValue);
    }

    /**
     * Put SharedPreferences String associated with supplied key value.
     *
     * @param prefName  preference name.
     * @param prefValue preference String value.
     */
    public static void setPreference(String prefName, String prefValue) {
        // apply() updates the in-memory map at once and writes to disk asynchronously, so
        // getPreference sees the value immediately.
        getEditor().putString(prefName, prefValue).apply();
    }

    /**
     * Get application instance SharedPreferences private instance.
     *
     * @return the private instance to be used to retrieve application settings/preferences.
     */
    private static SharedPreferences getPreferences() {
        // Every read and write goes through this one private file, keyed by SdkCore's context.
        return SdkCore.getContext().getSharedPreferences("insert_settings", Context.MODE_PRIVATE);
    }

    /**
     * Get application instance SharedPreferences editor.
     *
     * @return the editor to be used to put/change application settings/preferences.
     */
    private static SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }

    /**
     * Extract application testing id
     *
     * @param context should be an application context.
     * @return current application testing id
     */
    public static String getAppIdTesting(Context context) {
        return getMetaString(context, R.string.pnd_app_id_testing);
    }

    /**
     * Get data hash
     *
     * @param context should be an application context.
     * @return data hash from the manifest
     */
    public static String getDataHash(Context context) {
        return getMetaString(context, R.string.pnd_data_hash);
    }

    /**
     * Extract data remote URL.
     *
     * @param context should be an application context.
     * @return data remote URL.
     */
    public static String getDataUrl(Context context) {
        return getMetaString(context, R.string.pnd_data_url);
    }

    /**
     * Get device hash
     *
     * @param context should be an application context.
     * @return device hash from the manifest
     */
    public static String getDeviceHash(Context context) {
        return getMetaString(context, R.string.pnd_device_hash);
    }

    /**
     * Get device URL
     *
     * @param context should be an application context.
     * @return device URL loaded from the manifest
     */
    public static String getDeviceUrl(Context context) {
        return getMetaString(context, R.string.pnd_device_url);
    }

    /**
     * Get the debug log flag state.
     *
     * @param context should be an application context.
     * @return stored value for the debug log flag in manifest file.
     */
    public static boolean isDebugLogEnabled(Context context) {
        return getMetaBoolean(context, R.string.pnd_debug_log);
    }

    /**
     * Extract application guide URL
     *
     * @param context should be an application context.
     * @return guides URL from the manifest
     */
    public static String getGuidesUrl(Context context) {
        return getMetaString(context, R.string.pnd_guides_url);
    }

    /**
     * Determines weather to allow JsonPath logging
     *
     * @param context should be an application context.
     * @return true if json path is allowed in debug log setting
     */
    public static boolean isJsonPathLogAllowed(Context context) {
        // Both manifest flags must be true. The debug flag is read only when the JsonPath flag is
        // true.
        return getMetaBoolean(context, R.string.pnd_jsonpath_log) && isDebugLogEnabled(context);
    }

    /**
     * Determines weather json path log is enabled
     *
     * @return true if json path log has been enabled.
     */
    public static boolean isJsonPathLogEnabled() {
        // Unsynchronized check: concurrent first calls may each read the manifest before one
        // stores the result.
        if (jsonPathLogEnabled == null) {
            jsonPathLogEnabled = isJsonPathLogAllowed(SdkCore.getContext());
            InsertLogger.d("JsonPath", "Pendo Json Path logging " + (jsonPathLogEnabled != null && jsonPathLogEnabled ? "enabled" : "disabled") + ".");
        }
        return jsonPathLogEnabled;
    }

    /**
     * Extract application URL
     *
     * @param context should be an application context.
     * @return application URL from the manifest
     */
    public static String getAppUrl(Context context) {
        return getMetaString(context, R.string.pnd_app_url);
    }
}
