/*
 * Robolectric tests that start the app through AppHost and check push messaging, station sharing
 * and station links. Each test drives the app through its views, a Firebase delivery or a VIEW
 * intent. It then checks what reached the backend, the notification manager, the started
 * activities or the media controller. The shown and appImportance helpers set what ActivityManager
 * reports about the top task and this process, so a message can be handled with the app in view or
 * out of it. AppHost is stopped after each test so the next one starts from a fresh launch.
 */
package com.valrinix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;

import androidx.media3.session.MediaController;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.valrinix.AppHost;
import com.valrinix.R;
import com.valrinix.ui.activity.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MessagingAndLinksTest {

    @After
    public void tearDown() throws Exception {
        AppHost.stop();
    }

    @Test
    public void startRegistersTheDeviceWithItsMessagingToken() throws Exception {
        HomeActivity home = AppHost.launch();
        // getResult reads the token without waiting, so this relies on the token task having
        // completed during launch.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        // Registration is asynchronous, so the backend's device list is polled for up to ten
        // seconds until an entry carries this token.
        AppHost.waitFor("the device to reach the backend", 10_000, () -> AppHost.backend.devices().stream()
                .anyMatch(d -> token.equals(d.get("device_token"))));
        Map<String, String> device = AppHost.backend.devices().stream()
                .filter(d -> token.equals(d.get("device_token"))).findFirst().get();
        // The fields checked are the ones stored with the token: platform type, enabled status and
        // language code.
        assertEquals("android", device.get("type"));
        assertEquals("on", device.get("status"));
        assertEquals("1", device.get("lang"));
        // The session must hold the same token the backend received.
        assertEquals(token, home.mUserSession.getFirebaseToken());
    }

    @Test
    public void pushMessagePostsANotificationThatOpensTheApp() throws Exception {
        HomeActivity home = AppHost.launch();
        // Reports HomeActivity as the top activity of a foreground process before the message
        // arrives.
        shown(home.getComponentName());
        assertTrue(FirebaseMessaging.deliver(home, new RemoteMessage("news", Collections.emptyMap(),
                new RemoteMessage.Notification("New station", "Listen to Quiet Hour"))));
        NotificationManager manager = home.getSystemService(NotificationManager.class);
        // The notification is found by its title rather than by position, since the launch may
        // post others.
        Notification shown = shadowOf(manager).getAllNotifications().stream()
                .filter(n -> "New station".equals(n.extras.getString(Notification.EXTRA_TITLE))).findFirst().get();
        assertEquals("Listen to Quiet Hour", shown.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull("its channel exists", manager.getNotificationChannel(shown.getChannelId()));
        while (shadowOf(home).getNextStartedActivity() != null) ;
        shown.contentIntent.send();
        // The PendingIntent starts its activity from the application context, so the application's
        // shadow is read here, not home's.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());

    }

    @Test
    public void aDataOnlyMessagePostsItsTitleAndMessageWhetherTheAppIsShownOrNot() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A ComponentName built from the application context reports the home screen on top
        // without launching it.
        shown(new ComponentName(app, HomeActivity.class));
        assertEquals("Listen to Quiet Hour", deliverData(app, "New station", "Listen to Quiet Hour"));
        // The process started for the message alone: no task, not in the foreground.
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(List.of());
        // Cached importance with no task makes the app count as not shown, and the second message
        // must still post a notification.
        appImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        assertEquals("Friday Sermons today", deliverData(app, "Sermons", "Friday Sermons today"));
    }

    @Test
    public void shareButtonOffersTheStationLinkInAChooser() throws Exception {
        HomeActivity home = AppHost.launch();
        AppHost.idle(1000);
        AppHost.click(home.getWindow().getDecorView(), "Quiet Hour");
        // Playback starts asynchronously; 17 is the server id of the tapped station.
        AppHost.waitFor("Quiet Hour to play", 15_000, () -> playingRadioId() == 17);
        while (shadowOf(home).getNextStartedActivity() != null) ;
        home.findViewById(R.id.shareRadioMediaList).performClick();
        AppHost.idle(200);
        // The share button must start a chooser whose EXTRA_INTENT holds the actual SEND intent.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(home.getString(R.string.share_using), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("إستمع الأن إلى Quiet Hour من خلال تطبيق اذاعات القران ", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text is a short link whose link parameter carries the playing station's id, 17.
        Uri shortLink = Uri.parse(send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("https://link.radio.example?id=17", shortLink.getQueryParameter("link"));
    }

    @Test
    public void homeStartedWithAStationLinkPlaysThatStation() throws Exception {
        AppHost.restartProcess(AppHost.launch());
        // The station link is encoded so that its own query is not read as part of the outer one.
        Uri shortLink = Uri.parse("https://link.radio.example?link=" + Uri.encode("https://link.radio.example?id=13"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_VIEW, shortLink)).setup().get();
        AppHost.waitFor("Friday Sermons to play", 15_000, () -> playingRadioId() == 13);
        assertTrue(AppHost.texts(home).contains("Friday Sermons"));
    }

    @Test
    public void homeStartedWithALinkThatNamesNoStationStaysOpen() throws Exception {
        AppHost.restartProcess(AppHost.launch());
        // One id that is not a number and one that no station has; neither may close the screen.
        for (String id : new String[] {"abc", "999"}) {
            Uri shortLink = Uri.parse("https://link.radio.example?link=" + Uri.encode("https://link.radio.example?id=" + id));
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                    new Intent(Intent.ACTION_VIEW, shortLink)).setup().get();
            AppHost.idle(1000);
            assertFalse(home.isFinishing());
        }
    }

    /** What Android reports while the given activity is shown: it tops the most recent task and the process is in the foreground. */
    private static void shown(ComponentName top) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = top;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class))
                .setTasks(List.of(task));
        appImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
    }

    private static void appImportance(int importance) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        // Only this process's pid is listed, so the importance read for the app is the given one.
        process.pid = Process.myPid();
        process.importance = importance;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class))
                .setProcesses(List.of(process));
    }

    /** Delivers a data-only message and returns the text of the notification posted with its title. */
    private static String deliverData(Context context, String title, String message) throws Exception {
        // Data-only message: the notification payload is null, so the title and the message travel
        // in the data map.
        assertTrue(FirebaseMessaging.deliver(context, new RemoteMessage("news", Map.of("title", title, "message", message), null)));
        return shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications().stream()
                .filter(n -> title.equals(n.extras.getString(Notification.EXTRA_TITLE))).findFirst().get()
                .extras.getString(Notification.EXTRA_TEXT);
    }

    /** The server id of the radio the player is playing, or 0. */
    private static int playingRadioId() {
        MediaController c = AppHost.controller();
        // Each guard returns 0 for a state before or without playback: no controller, paused, no
        // item, or an item without extras.
        if (c == null || !c.isPlaying() || c.getCurrentMediaItem() == null || c.getCurrentMediaItem().mediaMetadata.extras == null) {
            return 0;
        }
        // getInt also gives 0 when the extras lack radio_id.
        return c.getCurrentMediaItem().mediaMetadata.extras.getInt("radio_id");
    }
}
