package sdk.pendo.io;

import android.content.Context;

import java.util.Map;

/**
 * Plain stand-in for the Pendo SDK entry point (sdk.pendo.io.Pendo), which is not served. Only the
 * calls the app makes; it keeps the current visitor and sends nothing anywhere.
 */
public final class Pendo {
    public static volatile boolean initialized;
    public static volatile String visitorId;
    public static volatile String accountId;

    private Pendo() {
    }

    public static void initSDK(Context context, String appKey, Object initParams) {
        SdkCore.setContext(context.getApplicationContext());
        initialized = true;
    }

    public static void switchVisitor(String visitor, String account, Map<String, Object> visitorData, Map<String, Object> accountData) {
        visitorId = visitor;
        accountId = account;
    }

    public static void clearVisitor() {
        visitorId = null;
        accountId = null;
    }

    public static void setUserData(Map<String, Object> visitorData) {
    }

    public static void track(String event, Map<String, Object> properties) {
    }
}
