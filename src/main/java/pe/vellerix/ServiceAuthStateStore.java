/*
 * Reads and writes the AuthState through a bound remote service, using the shared
 * MessengerConnection instead of local storage. A read sends message code 1 and blocks for a reply
 * bundle holding JSON under "pcc_sso_auth_state". A write sends code 3 with the same key and does
 * not wait. When the service is not bound or a step fails, a read falls back to a fresh AuthState
 * and a write is skipped, each with a log entry.
 */
package pe.vellerix;

import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import org.json.JSONException;

import net.openid.appauth.AuthState;

public class ServiceAuthStateStore implements AuthStateStore {

    public static final String TAG = "c";

    public final MessengerConnection client;

    public ServiceAuthStateStore() {
        MessengerConnection _client =
                MessengerConnection.instance.get();
        if (_client == null) {
            _client = new MessengerConnection();
            // If another thread installed a connection first, compareAndSet fails and that
            // connection is used instead, so every store shares one MessengerConnection; the one
            // just built is left unused.
            if (!MessengerConnection.instance.compareAndSet(null, _client)) {
                _client = MessengerConnection.instance.get();
            }
        }
        client = _client;
    }

    @Override
    public AuthState getAuthState() {
        // check if service is connected
        if (!client.bound) {
            Log.d(TAG, "service not connected when trying to read");
            return new AuthState();
        }

        // read request
        Message msg = Message.obtain(null, 1);
        // Stays null when sendMessage throws, which leads the method to the fresh-state fallback.
        Bundle result = null;
        try {
            result = client.sendMessage(msg);
        } catch (RemoteException e) {
            Log.e(TAG, "error occurred while communicating with remote service",
                    e);
        } catch (InterruptedException e) {
            Log.e(TAG, "communication with remote service interrupted",
                    e);
        }
        AuthState state = null;
        // A reply without the key, or a parse failure, leaves state null; a null string is parsed
        // as empty text.
        if (result != null && result.containsKey("pcc_sso_auth_state")) {
            String data = result.getString("pcc_sso_auth_state");
            try {
                state = AuthState.jsonDeserialize(data != null?
                        data : "");
            } catch (JSONException e) {
                Log.e(TAG, "invalid auth state", e);
            }
        }
        // Never returns null, because every failure path ends in a new AuthState.
        return state != null ? state : new AuthState();
    }

    @Override
    public void setAuthState(AuthState auth) {
        // check if service is connected
        if (!client.bound) {
            Log.d(TAG, "service not connected when trying to write");
            return;
        }

        // write request, sent without waiting for a reply
        Message msg = Message.obtain(null, 3);
        Bundle data = new Bundle();
        data.putString("pcc_sso_auth_state",
                auth.jsonSerializeString());
        msg.setData(data);
        try {
            // bound is checked again just before sending, because the service may have
            // disconnected after the first check; the exception only leads to the log below.
            if (!client.bound) {
                throw new RemoteException("Remote service not bound yet");
            }
            // No replyTo or id is set, so any answer from the service is not matched to this call.
            client.service.send(msg);
        } catch (RemoteException e) {
            Log.e(TAG, "error occurred while communicating with remote service",
                    e);
        }
    }
}
