/*
 * Foreground service that shows a logout notification while a session is active and also takes
 * that notification down. onStartCommand creates the notification channel on Android O and above,
 * then branches on the intent action. "ACTION_FOREGROUND_START" posts an ongoing notification with
 * a logout action that broadcasts to ForegroundServiceBroadcastReceiver. Any other action,
 * including a null intent, briefly enters the foreground and then stops. startCompanion always
 * sends "ACTION_FOREGROUND_STOP", so it takes the stopping path.
 */
package com.norsatix.ceandroid.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.norsatix.ceandroid.R;

import pe.solrovan.StringIds;

/**
 * {@code Service} created to notify the user whenever the application is alive & logged in.
 * Features a notification banner that allows the user to logout even though the app might be dead.
 */
public class CompanionForegroundService extends Service {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static void startCompanion(Context context) {
        Intent intent = new Intent(
                context,
                CompanionForegroundService.class);
        // The stop action sends onStartCommand into its else branch, which removes the
        // notification and stops the service.
        intent.setAction("ACTION_FOREGROUND_STOP");
        // Android O and above require startForegroundService for this launch, which in turn
        // obliges the service to call startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A system restart after START_STICKY delivers a null intent, which yields a null action
        // and takes the stopping branch.
        String action = intent == null ? null : intent.getAction();

        String channelId = "SessionForegroundServiceChannel";

        CharSequence channelName = getString(R.string.app_name);
        int importance = NotificationManager.IMPORTANCE_LOW;
        // Notification channels exist only from Android O onward, so earlier versions skip this
        // step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel chan = new NotificationChannel(
                    channelId,
                    channelName,
                    importance);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(chan);
        }

        if ("ACTION_FOREGROUND_START".equals(action)) {

            String userName = intent.getStringExtra(StringIds.EXTRA_USER_NAME);

            Intent notificationIntent = new Intent(
                    this,
                    ForegroundServiceBroadcastReceiver.class);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent;
            // FLAG_IMMUTABLE keeps the receiving intent from being altered.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    this,
                    DEFAULT_VALUE,
                    notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(
                    this,
                    channelId);

            // A title is set only below Android O; newer versions pass null.
            String title = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? getString(R.string.app_short_name) : null;
            builder.setContentTitle(title);
            builder.setContentText(getString(R.string.foreground_description, userName));
            builder.setColor(getResources().getColor(R.color.colorCompanion));
            builder.setSmallIcon(R.drawable.ic_notification);

            String logoutAction = getString(R.string.logout);

            builder.addAction(
                    new NotificationCompat.Action(
                            R.drawable.ic_logout,
                            logoutAction,
                            pendingIntent));

            // Both branches use notification id 1, so starting and stopping replace the same
            // notification.
            startForeground(1, builder.build());
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(
                    this,
                    channelId);

            String title = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? getString(R.string.app_short_name) : null;
            builder.setContentTitle(title);
            builder.setColor(getResources().getColor(R.color.colorCompanion));
            builder.setSmallIcon(R.drawable.ic_notification);

            // startForeground is still called in this branch, because a service launched through
            // startForegroundService must enter the foreground; removing the notification and
            // stopping follow right after.
            startForeground(1, builder.build());
            stopForeground(true);
            stopSelf();
        }
        // START_STICKY asks the system to recreate the service after it is killed, with a null
        // intent.
        return START_STICKY;
    }
}
