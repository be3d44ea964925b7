/*
 * Handles a completed SafetyNet attestation. An empty JWS gives result 2. Otherwise the payload is
 * first checked locally against the request's context and nonce, and then the signature is checked
 * remotely with the API key.
 */
package filters.safetynet;

import android.text.TextUtils;

import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnSuccessListener;

import pe.alvanex.AppLog;

public final class AttestationSuccessListener implements OnSuccessListener<SafetyNetApi.AttestationResponse> {

    public final AttestationRequest request;

    public AttestationSuccessListener(AttestationRequest request) {
        this.request = request;
    }

    // Result codes: 1 verified, 2 rejected, 0 could not be verified.
    @Override
    public final void onSuccess(SafetyNetApi.AttestationResponse response) {
        String jws = response.getJwsResult();
        if (TextUtils.isEmpty(jws)) {
            AppLog.warn("SafetyNet", "empty jws", null);
            request.safetyNetClient.handleResult(2);
        } else {
            try {
                String message;
                // The local check comes first, so the network call in JwsVerifier is made only for
                // a payload that passed.
                if (!new JwsPayloadValidator(jws).isValid(request.context, request.nonce, request.timestamp)) {
                    message = "jws payload validation failed";
                } else {
                    if (new JwsVerifier(request.apiKey).verify(jws)) {
                        request.safetyNetClient.handleResult(1);
                        // Returning here skips the shared rejection logging below.
                        return;
                    }
                    message = "jws verification failed";
                }
                AppLog.warn("SafetyNet", message, null);
                request.safetyNetClient.handleResult(2);
            } catch (Exception exception) {
                AppLog.error("SafetyNet", "fail to verify SafetyNet response", exception);
                request.safetyNetClient.handleResult(0);
            }
        }
    }
}
