/*
 * Android logging wrapper with three levels that gate output on the shared static level, use
 * defaultTag when the tag is null, and add a throwable's stack trace after a newline.
 */
package pe.alvanex;

import android.util.Log;

import pe.ixvenex.LogLevelResolver;
import filters.helpers.StringUtils;

public final class AppLog {

    /**
     * Used whenever a caller passes a null tag; it is mutable and shared by all three methods.
     */
    public static String defaultTag = "AppLog";

    /**
     * Each method passes this through LogLevelResolver.ordinal and compares the result to its own
     * cutoff, so one change affects every caller.
     */
    public static int level = 5;

    public static void debug(String str, String str2, Throwable th) {
        // Cutoff 1 is the lowest of the three, so debug is the first output to stop as the
        // resolved ordinal rises.
        if (LogLevelResolver.ordinal(level) <= 1) {
            if (str == null) {
                str = defaultTag;
            }
            StringBuilder builder = StringUtils.builder(str2);
            // A null throwable appends an empty string, so the message is logged unchanged.
            builder.append(th != null ? StringUtils.builder("\n").append(Log.getStackTraceString(th)).toString() : "");
            Log.d(str, builder.toString());
        }
    }

    public static void error(String str, String str2, Throwable th) {
        // Cutoff 4 is the highest, so errors still log when warn and debug do not.
        if (LogLevelResolver.ordinal(level) <= 4) {
            if (str == null) {
                str = defaultTag;
            }
            StringBuilder builder = StringUtils.builder(str2);
            builder.append(th != null ? StringUtils.builder("\n").append(Log.getStackTraceString(th)).toString() : "");
            Log.e(str, builder.toString());
        }
    }

    public static void warn(String str, String str2, Throwable th) {
        // Cutoff 3 sits between debug and error.
        if (LogLevelResolver.ordinal(level) <= 3) {
            if (str == null) {
                str = defaultTag;
            }
            StringBuilder builder = StringUtils.builder(str2);
            builder.append(th != null ? StringUtils.builder("\n").append(Log.getStackTraceString(th)).toString() : "");
            Log.w(str, builder.toString());
        }
    }
}
