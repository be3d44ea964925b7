package pe.quanerel;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the state of a pending deep link in static values.
 */
public class DeepLinkState {
    /**
     * Uri of the pending deep link.
     */
    public static Uri pendingUri;

    /**
     * Parameters of the pending deep link.
     */
    public static final Map<String, String> params = new HashMap<>();

    /**
     * Determines if any environment parameter is present.
     */
    public static boolean hasEnvironmentParams() {
        // Checks only whether each key is present, so a key counts whatever its value.
        return params.containsKey("env1") ||
                params.containsKey("env2") ||
                params.containsKey("env3");
    }

    /** True while a deep link waits to be opened after login. */
    public static boolean hasPending() {
        return pendingUri != null;
    }

    public static void reset() {
        // Clears both the uri and the shared params map; the map is final, so it is emptied in
        // place rather than replaced.
        pendingUri = null;
        params.clear();
    }
}
