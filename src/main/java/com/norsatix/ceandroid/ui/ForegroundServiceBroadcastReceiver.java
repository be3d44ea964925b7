/*
 * Receives the notification's logout action. When the broadcast arrives in the running
 * CEApplication while the login screen was the last resumed activity, login is relaunched in a
 * fresh task, a ForegroundServiceStarter is scheduled 3000 ms later and the companion notification
 * is stopped. Otherwise, inside the running application, a ForegroundServiceListener is posted on
 * the default EventBus; in any other context only the companion notification is stopped.
 */
package com.norsatix.ceandroid.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.ui.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;

import pe.solrovan.ForegroundServiceListener;
import pe.solrovan.ForegroundServiceStarter;

public class ForegroundServiceBroadcastReceiver extends BroadcastReceiver {

    public static final Class<?> loginActivityClass = LoginActivity.class;

    @Override
    public void onReceive(
            final Context context,
            Intent intent) {
        // Logout
        if (context.getApplicationContext() == CEApplication.instance) {
            if (CEApplication.instance.lastResumedActivityClass == loginActivityClass) {
                Intent resumeIntent = new Intent(context, loginActivityClass);
                // NEW_TASK and CLEAR_TASK start login as the only activity of a new task, and
                // NEW_TASK is required when starting an activity from a receiver context.
                resumeIntent.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(resumeIntent);
                Handler handler = new Handler();
                Runnable r = new ForegroundServiceStarter(this);
                handler.postDelayed(r, 3000);
                // startCompanion sends the stop action, so this removes the notification instead
                // of showing it.
                CompanionForegroundService.startCompanion(context);
            } else {
                // Delivery is left to whatever is subscribed for ForegroundServiceListener on the
                // default bus.
                EventBus
                        .getDefault()
                        .post(new ForegroundServiceListener(this));
            }
        } else {
            CompanionForegroundService.startCompanion(context);
        }
    }

    public interface ReceiverCallback {

    }
}
