/*
 * Compares each request with the client's current Open API URL, drops User-Agent on matching
 * requests, then prepares and forwards the request.
 */
package filters.api2;

import java.net.MalformedURLException;
import java.net.URL;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor that removes the User-Agent header from Open API requests.
 */
public final class AuthHeaderInterceptor implements Interceptor {

    public final ApiClient client;

    public AuthHeaderInterceptor(ApiClient client) {
        this.client = client;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {

        final Interceptor.Chain realChain = chain;
        Request originalRequest = realChain.request();
        Request.Builder request = originalRequest.newBuilder();

        // a request belongs to Open API if it has the Open API host and its path starts with /api
        HttpUrl requestUrl = originalRequest.url();
        // Parsed on every request so URL changes take effect; an unparsable URL yields null and
        // the request counts as not Open API.
        HttpUrl openApiUrl = HttpUrl.parse(client.openApiUrl);
        final boolean isOpenApiRequest;
        if (openApiUrl != null && requestUrl != null && requestUrl.host().equals(openApiUrl.host())) {
            URL url;
            try {
                url = new URL(requestUrl.toString());
            } catch (MalformedURLException e) {
                throw new RuntimeException(e);
            }
            // Example: with a matching host, /api/v2/items and also /apidocs match, while /v2/api
            // does not.
            isOpenApiRequest = url.getPath().startsWith("/api");
        } else {
            isOpenApiRequest = false;
        }
        if (isOpenApiRequest) {
            request.removeHeader("User-Agent");
        }
        // Runs for every request, whether or not the header was removed.
        pe.view.ViewUtils2.prepareRequest(request);

        return realChain.proceed(request.build());
    }
}
