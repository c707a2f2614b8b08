/*
 * Turns each incoming push message into a system notification. onMessageReceived takes title and
 * text from the notification payload when the app is in the foreground and otherwise from the data
 * map, then passes them to showNotification. That method posts on channel "my_channel_id_01" with
 * the fixed id 100, so each new message replaces the shown one, and a tap opens HomeActivity.
 * sendNotification builds a simpler notification that opens SplashScreen under id 0.
 */
package com.valrinix.app.fcm;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.valrinix.R;
import com.valrinix.app.MyApplication;
import com.valrinix.ui.activity.HomeActivity;
import com.valrinix.ui.activity.SplashScreen;

public class MyFCMService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        String title, message;


        // In the foreground the notification payload is read. Otherwise, and for a data-only
        // message, the data payload keys "title" and "message" are read.
        if (isAppRunningInForeground(this) && remoteMessage.getNotification() != null) {
            title = remoteMessage.getNotification().getTitle();
            message = remoteMessage.getNotification().getBody();
        } else {
            // A missing key yields a null title or message.
            title = remoteMessage.getData().get("title");
            message = remoteMessage.getData().get("message");
        }

        showNotification(title, message);

        // Logs the sender and both texts at debug level.
        Log.d("teeest", "From: " + remoteMessage.getFrom());
        Log.d("teeest", title + " " + message);
    }

    private void sendNotification(String title, String messageBody) {

        Intent intent = new Intent(this, SplashScreen.class);
        // CLEAR_TOP finishes activities above an existing SplashScreen in the task instead of
        // stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                intent, PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.logo_full)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Fixed id 0, so each call replaces the notification this method posted before.
        notificationManager.notify(0, notificationBuilder.build());
    }


    public void showNotification(String title, String message) {
        Intent intent = new Intent(this, HomeActivity.class);
        // With both flags, a HomeActivity already on top receives the intent through onNewIntent
        // instead of being recreated, and activities above it are finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent contentIntent = PendingIntent.getActivity(
                MyApplication.getInstance(), 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        int icon = R.drawable.logo;
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationManager mNotificationManager = (NotificationManager)
                MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0; creating an existing id again leaves its settings
        // such as importance as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager.createNotificationChannel(new NotificationChannel("my_channel_id_01",
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }

        // The channel id must match the one created above; versions before 8.0 ignore it.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(
                        MyApplication.getInstance(), "my_channel_id_01")
                        .setContentTitle(title)
                        .setContentText(message)
                        .setContentIntent(contentIntent)
                        .setSound(alarmSound)
                        .setAutoCancel(true)
                        .setShowWhen(false)
                        .setSmallIcon(icon)
                        .setLargeIcon(
                                BitmapFactory.decodeResource(
                                        MyApplication.getInstance().getResources(),
                                        R.drawable.logo_full));


        // Fixed id 100, so a newer message replaces the shown notification instead of adding
        // another.
        mNotificationManager.notify(100, mBuilder.build());
    }

    /**
     * True while this app's process is in the foreground, that is one of its activities is
     * shown to the user.
     */
    public static boolean isAppRunningInForeground(Context context) {
        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        // Fills the info for the calling process only.
        ActivityManager.getMyMemoryState(appProcessInfo);
        // Only IMPORTANCE_FOREGROUND counts; a process whose most important part is a foreground
        // service reports a different importance and returns false.
        if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            return true;
        }
        return false;
    }
}
