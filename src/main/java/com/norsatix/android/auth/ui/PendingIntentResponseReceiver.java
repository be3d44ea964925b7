package com.norsatix.android.auth.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Receives a broadcast and re-delivers a copy of it through LocalBroadcastManager, matching the
 * copy against the entries registered for its action.
 */
public class PendingIntentResponseReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(@NonNull Context context, @NonNull Intent intent) {
        // Only the action and the extras are copied. Data, type, categories and flags of the
        // incoming intent are not, so filters that require data or a category will not match the
        // copy.
        final Intent sendIntent = new Intent(intent.getAction());
        if (intent.getExtras() != null) {
            sendIntent.putExtras(intent.getExtras());
        }

        // re-dispatch the received intent to the matching local receivers
        // Matching, flag marking and queuing happen inside the manager; with no receiver for the
        // action the broadcast is dropped without notice.
        LocalBroadcastManager.getInstance(context).sendBroadcast(sendIntent);
    }
}
