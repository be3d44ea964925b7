package pe.ixvenex;

import android.util.Log;

/** Maps an android.util.Log priority to its rank: VERBOSE 0, DEBUG 1, INFO 2, WARN 3, ERROR 4, ASSERT 5. */
public final class LogLevelResolver {
    private LogLevelResolver() {
    }

    public static int ordinal(int priority) {
        return priority - Log.VERBOSE;
    }
}
