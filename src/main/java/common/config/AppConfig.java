package common.config;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.security.InvalidParameterException;

import pe.v4.AuthStateManager;

/**
 * The app's sign-in settings: the application context, the debug flag, and what the current
 * access token says about the user (claims "username", "email", "authType").
 */
public class AppConfig {
    public static final class Holder {
        public static final AppConfig INSTANCE = new AppConfig();

        private Holder() {
        }
    }

    public Context context;
    public boolean debug;

    /** 1 pcc, 2 external, 3 biometric, 4 none or unknown (see AuthStateManager.getAuthType). */
    public int getAuthMethod() {
        return context == null ? 4 : AuthStateManager.getInstance(context).getAuthType();
    }

    public String getUsername() {
        return context == null ? null : AuthStateManager.getInstance(context).getAuthValue("username");
    }

    public String getEmail() {
        return context == null ? null : AuthStateManager.getInstance(context).getAuthValue("email");
    }

    public String getToken() {
        return context == null ? null : AuthStateManager.getInstance(context).getAccessToken();
    }

    /** The identity provider's address; an empty or relative one is refused. */
    public Uri getAuthUri(String url) {
        if (TextUtils.isEmpty(url)) {
            throw new InvalidParameterException("No auth server URL");
        }
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null || uri.getHost() == null) {
            throw new InvalidParameterException("Invalid auth server URL: " + url);
        }
        return uri;
    }
}
