package filters.request;

import android.net.Uri;

import java.util.Map;

/**
 * This API allows to perform get, post, delete requests in anonymous and authenticated manner.
 */
public class ApiRequest {

    /**
     * Log tag shared by the request classes.
     */
    public static final String TAG = "e";

    /**
     * Request url
     */
    public Uri uri;

    /**
     * Request type including a body or not
     */
    public int method;

    /**
     * Access token sent as a bearer token, may be null
     */
    public String accessToken;

    /**
     * Parameters written as a JSON body for requests that have one
     */
    public Map<String, Object> params;

    /**
     * Opens the connection for the request url
     */
    public net.openid.appauth.connectivity.ConnectionBuilder authProvider;

    /**
     * Session token used when there is no access token
     */
    public String sessionToken;

    /**
     * @param uri           request url
     * @param method        request type
     * @param accessToken   authentication token
     * @param authProvider  opens the connection
     * @param params        request body parameters
     * @param sessionToken  session token used without access token
     */
    public ApiRequest(Uri uri, int method, String accessToken, net.openid.appauth.connectivity.ConnectionBuilder authProvider,
                      Map params, String sessionToken) {
        this.uri = uri;
        // Method codes 1, 2, 3 and 5 make RequestTask write a JSON body; other codes send none.
        this.method = method;
        this.accessToken = accessToken;
        // May be null; for body methods RequestTask replaces null with an empty map, so "{}" is
        // sent.
        this.params = params;
        this.authProvider = authProvider;
        this.sessionToken = sessionToken;
    }
}
