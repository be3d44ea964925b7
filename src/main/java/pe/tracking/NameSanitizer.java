package pe.tracking;

/**
 * Checks the names given to agent timers and user data keys: they must not be null or blank, and
 * are trimmed and cut to 2048 characters.
 */
public final class NameSanitizer {
    public static String sanitizeUserDataKey(String key) {
        return sanitize(key, "user data key");
    }

    public static String sanitizeTimerName(String name) {
        return sanitize(name, "timer name");
    }

    private static String sanitize(String value, String what) {
        if (value == null || value.trim().isEmpty()) {
            throw new IllegalArgumentException(what + " must not be empty");
        }
        String trimmed = value.trim();
        return trimmed.length() > 2048 ? trimmed.substring(0, 2048) : trimmed;
    }
}
