package filters.safetynet;

import com.google.android.gms.tasks.OnFailureListener;

import pe.alvanex.AppLog;
import filters.errors.AttestationException;

public final class AttestationFailureListener implements OnFailureListener {

    public final AttestationRequest request;

    public AttestationFailureListener(AttestationRequest request) {
        this.request = request;
    }

    @Override
    public final void onFailure(Exception exception) {
        if (exception instanceof AttestationException) {
            AppLog.warn("SafetyNet", "Google Play Services not available on the device or is out of date.", exception);
            request.safetyNetClient.handleResult(0);
        }
    }
}
