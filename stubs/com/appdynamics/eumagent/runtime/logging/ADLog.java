package com.appdynamics.eumagent.runtime.logging;

import android.util.Log;

/**
 * Plain stand-in for the AppDynamics agent log (com.appdynamics.eumagent.runtime.logging.ADLog),
 * which is not served. Writes to android.util.Log under the tag "AppDynamics".
 */
public final class ADLog {
    private static final String TAG = "AppDynamics";
    /** 0 none, 1 errors, 2 warnings, 3 info, 4 verbose. */
    public static volatile int level = 1;

    private ADLog() {
    }

    public static void setLoggingLevel(int loggingLevel) {
        level = loggingLevel;
    }

    public static boolean isInfoLoggingEnabled() {
        return level >= 3;
    }

    public static boolean isVerboseLoggingEnabled() {
        return level >= 4;
    }

    public static void logInfo(String message) {
        if (isInfoLoggingEnabled()) Log.i(TAG, message);
    }

    public static void logVerbose(String message) {
        if (isVerboseLoggingEnabled()) Log.v(TAG, message);
    }

    /** Logs at the given level (1 verbose ... 4 error) a message formatted with the arguments. */
    public static void log(int severity, String format, Object... args) {
        if (level > 0) Log.println(severity >= 4 ? Log.ERROR : severity >= 2 ? Log.WARN : Log.DEBUG, TAG, String.format(format, args));
    }

    public static void logAgentError(String message) {
        if (level > 0) Log.e(TAG, message);
    }

    public static void logAgentError(String message, Throwable error) {
        if (level > 0) Log.e(TAG, message, error);
    }
}
