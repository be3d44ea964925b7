package pe.v4;

import android.net.Uri;

import net.openid.appauth.AuthorizationException;

public class AuthException extends Exception {
    public AuthException(final int category, final int code, final String message, final String description, final Uri uri, final Throwable cause) {
        super(description != null ? description : message, cause);
    }
    
    /**
     * The message comes from the error description of the given error, and its cause is carried over.
     */
    public AuthException(final AuthorizationException ex) {
        super(ex.errorDescription, ex.getCause());
    }
}
