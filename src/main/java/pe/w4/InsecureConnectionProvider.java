package pe.w4;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import net.openid.appauth.connectivity.ConnectionBuilder;

/**
 * Connection builder used by AuthConfig when the configuration does not require https: plain
 * http is allowed and https host names are not verified (AcceptAllHostnameVerifier).
 */
public final class InsecureConnectionProvider implements ConnectionBuilder {

    public static final InsecureConnectionProvider INSTANCE = new InsecureConnectionProvider();

    private static final int TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(15);

    @Override
    public HttpURLConnection openConnection(Uri uri) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(uri.toString()).openConnection();
        if (conn instanceof HttpsURLConnection) {
            ((HttpsURLConnection) conn).setHostnameVerifier(AcceptAllHostnameVerifier.INSTANCE);
        }
        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        conn.setInstanceFollowRedirects(false);
        return conn;
    }
}
