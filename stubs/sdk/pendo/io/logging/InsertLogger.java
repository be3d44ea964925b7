package sdk.pendo.io.logging;

import android.util.Log;

/**
 * Plain stand-in for the Pendo SDK logger (sdk.pendo.io.logging.InsertLogger), which is not served:
 * it writes to logcat under the tag "Pendo".
 */
public final class InsertLogger {
    private static final String TAG = "Pendo";

    private InsertLogger() {
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(TAG, tag + ": " + message);
    }

    public static void i(Throwable t, String message) {
        Log.i(TAG, String.valueOf(message), t);
    }

    public static void e(Throwable t, String message) {
        Log.e(TAG, String.valueOf(message), t);
    }
}
