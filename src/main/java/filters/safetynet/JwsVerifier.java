/*
 * Sends a JWS to the androidcheck attestation verify endpoint and returns the isValidSignature
 * flag from its JSON answer. The request is a POST with a JSON body holding signedAttestation,
 * 15-second connect and read timeouts, and the API key as a query parameter. ViewUtils2 hooks wrap
 * opening the output stream, connecting and reading the response code, and an IOException at any
 * of these steps goes to onRequestError and is rethrown. A non-200 status reads the error body,
 * logs it and throws AttestationException with that text.
 */
package filters.safetynet;

import android.net.Uri;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import com.google.common.io.ByteStreams;

import org.json.JSONException;
import org.json.JSONObject;

import pe.alvanex.AppLog;
import filters.errors.AttestationException;
import pe.view.ViewUtils2;

public class JwsVerifier {
    public String apiKey;

    public JwsVerifier(final String apiKey) {
        this.apiKey = apiKey;
    }

    /**
     * Performs blocking network I/O on the calling thread and may end in IOException,
     * JSONException or AttestationException.
     */
    public boolean verify(final String jws) throws IOException, JSONException, AttestationException {
        URL url = null;
        HttpURLConnection connection = null;
        BufferedWriter writer = null;
        OutputStream outputStream = null;

        // Uri.Builder percent-encodes the API key as the "key" query parameter.
        Uri uri = Uri.parse("https://www.googleapis.com/androidcheck/v1/attestations/verify").buildUpon()
                .appendQueryParameter("key", this.apiKey).build();
        url = new URL(uri.toString());
        connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        connection.setDoInput(true);
        connection.setDoOutput(true);
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        connection.setUseCaches(false);
        connection.setRequestProperty("Content-Type", "application/json");
        JSONObject body = new JSONObject();
        body.put("signedAttestation", jws);
        ViewUtils2.beforeRequest(connection);

        try {
            outputStream = connection.getOutputStream();
            ViewUtils2.afterRequest(connection);
        } catch (IOException exception) {
            ViewUtils2.onRequestError(connection, exception);
            throw exception;
        }

        // The whole body is written and both streams are closed before the status is read.
        writer = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
        writer.write(body.toString());
        writer.flush();
        writer.close();
        outputStream.close();
        ViewUtils2.beforeRequest(connection);

        try {
            connection.connect();
            ViewUtils2.afterRequest(connection);
        } catch (IOException exception) {
            ViewUtils2.onRequestError(connection, exception);
            throw exception;
        }

        ViewUtils2.beforeRequest(connection);
        int respCode = 0;

        try {
            // For a 4xx or 5xx code, the body comes from the error stream instead of the input
            // stream, which is why the branches below split.
            respCode = connection.getResponseCode();
            ViewUtils2.afterResponse(connection);
        } catch (IOException exception) {
            ViewUtils2.onRequestError(connection, exception);
            throw exception;
        }

        if (respCode == 200) {
            ByteArrayOutputStream responseStream = new ByteArrayOutputStream();
            InputStream inputStream = ViewUtils2.getInputStream(connection);
            try {
                ByteStreams.copy(inputStream, responseStream);
            } finally {
                // Closing in finally releases the stream and the connection even when the copy
                // throws.
                inputStream.close();
                connection.disconnect();
            }
            String response = responseStream.toString();
            // getBoolean throws JSONException when isValidSignature is absent, and the success
            // listener turns that into result 0.
            return (new JSONObject(response)).getBoolean("isValidSignature");
        } else {
            ByteArrayOutputStream errorStream = new ByteArrayOutputStream();
            InputStream errorInput = ViewUtils2.getErrorStream(connection);
            try {
                ByteStreams.copy(errorInput, errorStream);
            } finally {
                errorInput.close();
                connection.disconnect();
            }
            String error = errorStream.toString();
            AppLog.error("JWSValidator", error, (Throwable) null);
            // The caller's catch receives this exception, so a non-200 answer yields result 0, not
            // a rejection.
            throw new AttestationException(error);
        }
    }
}
