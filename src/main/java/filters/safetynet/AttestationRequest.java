/*
 * Holds the state for one attestation: context, callback, API key, nonce and timestamp. It also
 * holds the success and failure listeners, each built with a reference back to this request so it
 * reads these fields when the task completes.
 */
package filters.safetynet;

import android.content.Context;

import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import filters.login.SafetyNetCallback;

public class AttestationRequest {
    public OnSuccessListener<SafetyNetApi.AttestationResponse> onSuccessListener = new AttestationSuccessListener(this);

    public OnFailureListener onFailureListener = new AttestationFailureListener(this);

    /**
     * The constructor does not set this, so it must be assigned before the task completes, because
     * the success listener compares it with the response nonce.
     */
    public byte[] nonce;

    public long timestamp;

    public String apiKey;

    public SafetyNetCallback safetyNetClient;

    public Context context;

    public AttestationRequest(Context context, SafetyNetCallback safetyNetClient, String apiKey) {
        this.context = context;
        this.safetyNetClient = safetyNetClient;
        this.apiKey = apiKey;
    }

}
