/*
 * Keeps one auth-state string in memory and serves it to other components through a
 * Messenger-backed bound service. Message code 3 stores a new value and also starts the service
 * with an intent carrying that value. Message code 1 is answered with code 2, carrying the stored
 * value when one exists. onStartCommand reads the value back from an intent only when the system
 * redelivers it.
 */
package com.norsatix.android.auth.storage;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.lang.ref.WeakReference;

public class AuthStateRemoteService extends Service {
    public static final String TAG = AuthStateRemoteService.class.getSimpleName();

    /**
     * Holds the service weakly, so a message handled after the service is gone is logged and
     * dropped instead of keeping it reachable.
     */
    public static class IncomingHandler extends Handler {

        public final WeakReference<AuthStateRemoteService> serviceRef;

        public IncomingHandler(AuthStateRemoteService authStateRemoteService) {
            serviceRef = new WeakReference<>(authStateRemoteService);
        }

        @Override
        public void handleMessage(Message msg) {
            Log.d(TAG, "Message " + msg.what + " received, id: " + msg.arg2);
            AuthStateRemoteService service = serviceRef.get();
            if (service == null) {
                Log.d(TAG, "service has terminated!");
                return;
            }
            switch (msg.what) {
                // store the auth state and persist it through a restartable start command
                case 3:
                    // A missing key stores null, and later code-1 requests then get a reply with
                    // no data.
                    service.authState = msg.getData().getString("pcc_sso_auth_state");
                    Intent intent = new Intent(service,
                            AuthStateRemoteService.class);
                    intent.putExtra("pcc_sso_auth_state", service.authState);
                    service.startService(intent);
                    break;
                // reply with the stored auth state (message code 2)
                case 1:
                    Bundle data = null;
                    if (service.authState != null) {
                        data = new Bundle();
                        data.putString("pcc_sso_auth_state", service.authState);
                    }
                    // The reply copies arg1 and arg2 from the request, so the caller can match it
                    // to its request; arg2 is the id logged above.
                    Message reply = Message.obtain(null,
                            2, msg.arg1, msg.arg2);
                    reply.setData(data);
                    try {
                        // The sender must set replyTo for this send to work.
                        msg.replyTo.send(reply);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }
    }

    public final Messenger messenger = new Messenger(new IncomingHandler(this));

    public String authState = null;

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand called!");
        // On a first start the handler has already set the value; only a redelivered intent after
        // a restart restores it here.
        if ((flags & START_FLAG_REDELIVERY) != 0) {
            if (intent.hasExtra("pcc_sso_auth_state")) {
                authState = intent.getStringExtra("pcc_sso_auth_state");
                Log.d(TAG, "AuthState exists");
            }
        }
        // Asks Android to recreate the service after a kill and resend the last start intent,
        // which carries the stored state.
        return START_REDELIVER_INTENT;
    }
}
