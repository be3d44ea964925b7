/*
 * Handles a failed SafetyNet attestation task by logging a warning when the failure is an
 * ApiException, then reporting result 0 to the request's callback.
 */
package filters.safetynet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;

import pe.alvanex.AppLog;

public final class AttestationFailureListener implements OnFailureListener {

    public final AttestationRequest request;

    public AttestationFailureListener(AttestationRequest request) {
        this.request = request;
    }

    @Override
    public final void onFailure(Exception exception) {
        if (exception instanceof ApiException) {
            AppLog.warn("SafetyNet", "Google Play Services not available on the device or is out of date.", exception);
        }
        // Runs for every exception type, so the callback hears of any failure, not only
        // ApiException ones.
        request.safetyNetClient.handleResult(0);
    }
}
