/*
 * Runs one ApiRequest synchronously over HttpURLConnection. It opens the connection through the
 * request's provider, sets method and authorization, writes params as a JSON body for
 * body-carrying methods, and parses a 2xx reply into a JSONObject. Non-2xx replies become an
 * AuthException carrying the error body. Connection failures are reported to the instrumentation
 * callbacks before being rethrown.
 */
package filters.request;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import pe.v4.AuthException;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

/**
 * Sends the request and returns the response body as JSON.
 */
public final class RequestTask implements Callable {

    public final ApiRequest request;

    public RequestTask(ApiRequest request) {
        this.request = request;
    }

    @Override
    public final Object call() throws IOException, JSONException, AuthException {
        ApiRequest request = this.request;
        HttpURLConnection conn = request.authProvider.openConnection(request.uri);
        conn.setRequestMethod(methodName(request.method));
        // An access token wins over a session token; with neither, no auth header is sent.
        if (request.accessToken != null) {
            final String authorization = "Bearer " + request.accessToken;
            conn.setRequestProperty("Authorization", authorization);
        } else if (request.sessionToken != null) {
            conn.setRequestProperty("PCC-SESSION-TOKEN", request.sessionToken);
        }
        conn.setUseCaches(false);
        // Codes 1, 2, 3 and 5 (POST, PUT, DELETE, POST) carry a body; 4 (HEAD) and the GET default
        // do not, e.g. method 3 sends a DELETE with JSON.
        final boolean isBodyRequest = (
                request.method == 1
                        || request.method == 2
                        || request.method == 3
                        || request.method == 5);

        if (isBodyRequest) {
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            // without params an empty JSON object is sent
            if (request.params == null) {
                // Null params are replaced in the request itself, so {} is written and later calls
                // see the empty map.
                request.params = Collections.emptyMap();
            }

            InstrumentationCallbacks.requestAboutToBeSent(conn);
            OutputStream outputStream;
            try {
                outputStream = conn.getOutputStream();
                InstrumentationCallbacks.requestSent(conn);
            } catch (IOException e) {
                InstrumentationCallbacks.networkError(conn, e);
                throw e;
            }
            String data = new JSONObject(request.params).toString();
            // The body is encoded with the platform default charset.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream, Charset.defaultCharset().name());
            BufferedWriter writer = new BufferedWriter(outputStreamWriter);
            writer.write(data);
            writer.flush();
            // Closing the writer also closes the connection's output stream.
            writer.close();
        }

        InstrumentationCallbacks.requestAboutToBeSent(conn);
        int responseCode;
        try {
            // getResponseCode sends the request and waits for the status; an IOException is
            // reported, then rethrown.
            responseCode = conn.getResponseCode();
            InstrumentationCallbacks.requestHarvestable(conn);
        } catch (IOException e) {
            InstrumentationCallbacks.networkError(conn, e);
            throw e;
        }
        if (responseCode < HttpURLConnection.HTTP_OK
                || responseCode >= HttpURLConnection.HTTP_MULT_CHOICE) {
            // Example: a 404 or a 302 lands here; the error stream may be null, giving a null
            // message.
            String result = readAll(conn.getErrorStream());

            throw new AuthException(3, 10002, result, null, null, null);
        }
        String jsonString = readAll(conn.getInputStream());
        // An empty or missing body, such as a 204 reply, is parsed as {}.
        if (jsonString == null || jsonString.isEmpty())
            jsonString = "{}"; //empty json.
        return new JSONObject(jsonString);
    }

    /** The HTTP method of a request code: 1 and 5 post, 2 puts, 3 deletes, 4 asks for the head, others get. */
    private static String methodName(int method) {
        switch (method) {
            case 1: case 5: return "POST";
            case 2: return "PUT";
            case 3: return "DELETE";
            case 4: return "HEAD";
            default: return "GET";
        }
    }

    /** The stream's text (UTF-8), or null without a stream. */
    private static String readAll(java.io.InputStream in) throws IOException {
        if (in == null) return null;
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Reads 4 KB chunks until read returns -1 at end of stream.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toString("UTF-8");
    }
}
