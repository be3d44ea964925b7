package pe.alvanex;

/** Short form of AppLog for one-line debug messages under the default tag. */
public final class Logger {

    public static void log(String message) {
        AppLog.debug(null, message, null);
    }
}
