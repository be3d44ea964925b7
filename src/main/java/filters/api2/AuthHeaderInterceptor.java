package filters.api2;

import java.net.MalformedURLException;
import java.net.URL;

import pe.na.d0;
import pe.na.s;
import pe.na.t;
import pe.na.z;

/**
 * Interceptor that removes the User-Agent header from Open API requests.
 */
public final class AuthHeaderInterceptor implements t {

    public final ApiClient client;

    public AuthHeaderInterceptor(ApiClient client) {
        this.client = client;
    }

    @Override
    public final d0 a(t.a chain) {

        final pe.ra.f realChain = (pe.ra.f) chain;
        z originalRequest = realChain.f;
        z.a request = new z.a(originalRequest);

        // a request belongs to Open API if it has the Open API host and its path starts with /api
        s requestUrl = originalRequest.a_4;
        s openApiUrl = s.n(client.openApiUrl);
        final boolean isOpenApiRequest;
        // Hosts must match exactly. A null request URL or a null parsed Open API URL means the
        // request is not treated as Open API.
        if (openApiUrl != null && requestUrl != null && requestUrl.e.equals(openApiUrl.e)) {
            URL url;
            try {
                // A malformed request URL is rethrown unchecked, which fails the call.
                url = new URL(requestUrl.j);
            } catch (MalformedURLException e) {
                throw new RuntimeException(e);
            }
            // This is a prefix match, so /api, /apis and /api/v1 all count.
            isOpenApiRequest = url.getPath().startsWith("/api");
        } else {
            isOpenApiRequest = false;
        }
        if (isOpenApiRequest) {
            request.c.f("User-Agent");
        }
        pe.o2.t.b(request);

        // The rebuilt request continues down the chain; the chain's other arguments are unchanged.
        return realChain.b(request.b(), realChain.b, realChain.c, realChain.d);
    }
}
