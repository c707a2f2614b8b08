// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.FirebaseMessaging): no
// server. The token is made once per install and kept in SharedPreferences; deliver(..) hands a
// message to the app's registered messaging service as the real service would.
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.UUID;

public class FirebaseMessaging {
    /** The action the app's messaging service is registered for in the manifest. */
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<Void> subscribeToTopic(String topic) {
        return Tasks.forResult(null);
    }

    public Task<String> getToken() {
        Context context = ActivityThread.currentApplication();
        if (context == null) return Tasks.forException(new IllegalStateException("No application"));
        SharedPreferences prefs = context.getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).commit();
        }
        return Tasks.forResult(token);
    }

    /**
     * Creates the service the app registers for {@link #ACTION_MESSAGING_EVENT} and calls its
     * onMessageReceived on the calling thread. Returns false when no such service is registered.
     */
    public static boolean deliver(Context context, RemoteMessage message) throws ReflectiveOperationException {
        Intent intent = new Intent(ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services.isEmpty()) return false;
        FirebaseMessagingService service = (FirebaseMessagingService) Class
                .forName(services.get(0).serviceInfo.name).getDeclaredConstructor().newInstance();
        service.attach(context.getApplicationContext());
        service.onCreate();
        try {
            service.onMessageReceived(message);
        } finally {
            service.onDestroy();
        }
        return true;
    }
}
