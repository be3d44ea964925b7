package pe.v4;

import android.net.Uri;

public class AuthException extends Exception {
    public AuthException(final int category, final int code, final String message, final String description, final Uri uri, final Throwable cause) {
        super(null, cause);
    }
    
    /**
     * The message comes from the d_3 field of the given error, and its cause is carried over.
     */
    public AuthException(final pe.ja.d ex) {
        super(ex.d_3, ex.getCause());
    }
}
