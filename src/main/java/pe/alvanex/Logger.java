package pe.alvanex;

/** AppLog under the name some classes log through; log(message) is a debug line under the default tag. */
public final class Logger {

    public static void log(String message) {
        AppLog.debug(null, message, null);
    }

    public static void debug(String tag, String message, Throwable error) {
        AppLog.debug(tag, message, error);
    }

    public static void warn(String tag, String message, Throwable error) {
        AppLog.warn(tag, message, error);
    }

    public static void error(String tag, String message, Throwable error) {
        AppLog.error(tag, message, error);
    }
}
