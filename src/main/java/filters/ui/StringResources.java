/*
 * Mirrors string resource ids from R.string under the same names; the fields hold ids, not text,
 * so callers still resolve them through a Context or Resources call such as getString.
 */
package filters.ui;

import com.norsatix.ceandroid.R;

/** Strings of the sign-in screens. */
public final class StringResources {
    public static final int acknowledgements = R.string.acknowledgements;
    public static final int copyright = R.string.copyright;
    public static final int device_type = R.string.device_type;
    public static final int error_field_required = R.string.error_field_required;
    public static final int error_invalid_password = R.string.error_invalid_password;
    public static final int error_invalid_username = R.string.error_invalid_username;
    public static final int no_internet_connection = R.string.no_internet_connection;
    public static final int version = R.string.version;

    /**
     * The private constructor keeps other classes from creating instances.
     */
    private StringResources() {
    }
}
