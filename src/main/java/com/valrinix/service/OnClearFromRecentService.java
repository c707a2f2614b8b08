/*
 * A started, never-bound service whose only task is to react when the user removes the app's task:
 * it drops the app's notifications and then stops itself.
 */
package com.valrinix.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class OnClearFromRecentService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.d("ClearFromRecentService", "Service Started");

        // If we get killed, after returning from here, do not restart
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("ClearFromRecentService", "Service Destroyed");
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {

        // Passing true also removes the notification tied to foreground state.
        stopForeground(true);

        Log.e("ClearFromRecentService", "END");
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        mNotificationManager.cancel(1);
        // cancel(1) is followed by cancelAll, which also clears any other notification the app
        // posted.
        mNotificationManager.cancelAll();
        Log.d("onTaskRemoved", "onDestroy: clear");
        // Stopping here leads to onDestroy once cleanup is done.
        stopSelf();
    }
}
