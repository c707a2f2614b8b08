/*
 * Checks live radio on the home screen under Robolectric by both the Media3 controller's state and
 * the audio actually written to AudioTrack. The listener from setUp adds each written buffer's
 * length to audioBytes; assertPlays waits for the item to play and then for that counter to grow,
 * while assertStopped requires it to stay flat for a second. Each test calls launch first, since
 * it sets player once the queue holds every radio. network changes the shadow ConnectivityManager
 * and broadcasts the change, and run advances the main looper clock for the sleep-timer test.
 */
package com.valrinix.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.collection.LongSparseArray;
import androidx.core.app.NotificationCompat;
import androidx.media3.common.Player;
import androidx.media3.session.MediaController;

import com.valrinix.AppHost;
import com.valrinix.R;
import com.valrinix.app.MyApplication;
import com.valrinix.service.OnClearFromRecentService;
import com.valrinix.ui.base.BaseActivity;
import com.valrinix.util.CircularSeekBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicLong;

/** Live playback from the home screen: the player sheet, the sleep timer, connection loss. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    /**
     * Bytes written to any AudioTrack during the test; only differences before and after are used,
     * to tell whether sound is being produced.
     */
    private final AtomicLong audioBytes = new AtomicLong();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by launch and used by every assertion helper.
     */
    private MediaController player;

    @Before
    public void setUp() {
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> audioBytes.addAndGet(data.length));
    }

    @After
    public void tearDown() throws Exception {
        AppHost.stop();
    }

    /** Launches the app and waits until the saved station's queue of all radios is loaded. */
    private HomeActivity launch() throws Exception {
        HomeActivity home = AppHost.launch();
        // The queue holds one item per entry of HomeActivity.allRadios, so matching that count
        // shows the controller is connected and loaded before any card is tapped.
        AppHost.waitFor("the radio queue", 10_000, () -> AppHost.controller() != null
                && AppHost.controller().getMediaItemCount() == HomeActivity.allRadios.size());
        player = AppHost.controller();
        return home;
    }

    /** Taps the radio's card in Discover's "new" row. */
    private void tapCard(HomeActivity home, String name) throws InterruptedException {
        // Finds the card by its name with BrowseTest.item, then clicks its card view.
        BrowseTest.item(home.findViewById(R.id.newChannelRecyclerView), name).findViewById(R.id.cvChannel).performClick();
    }

    private void assertPlays(String mediaId) throws InterruptedException {
        // Waits up to 15 s for the item to be current and playing, then up to 10 s for new audio
        // bytes, sampled after that point so audio from earlier does not count.
        AppHost.waitFor(mediaId + " to play", 15_000, () -> player.getCurrentMediaItem() != null
                && mediaId.equals(player.getCurrentMediaItem().mediaId) && player.isPlaying());
        long before = audioBytes.get();
        AppHost.waitFor("audio of " + mediaId + " at the AudioTrack", 10_000, () -> audioBytes.get() > before);
    }

    private void assertStopped(HomeActivity home) throws InterruptedException {
        // Once playWhenReady and isPlaying are false, idles 300 ms so buffers already queued can
        // drain, then requires no new bytes for a second and the RadioStopped status on the sheet.
        AppHost.waitFor("playback to stop", 10_000, () -> !player.getPlayWhenReady() && !player.isPlaying());
        AppHost.idle(300);
        long before = audioBytes.get();
        AppHost.idle(1000);
        assertEquals(before, audioBytes.get());
        assertEquals(home.getString(R.string.RadioStopped), home.binding.radioSlideUpMediaList.playingStatus.getText().toString());
    }

    /** Runs the clock (ExoPlayer's too) for the given time in quarter seconds. */
    private static void run(long millis) throws InterruptedException {
        // Steps 250 ms at a time, so 2000 ms is 8 steps; the 2 ms real sleep gives background
        // threads time between steps.
        for (long t = 0; t < millis; t += 250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(2);
        }
    }

    @Test
    public void tappingARadioCardPlaysItAndTheSheetControlsWork() throws Exception {
        HomeActivity home = launch();
        tapCard(home, "Stories of the Prophets");
        // The sheet must show the tapped station's name and the RadioStarted status.
        assertPlays("radio_8");
        assertEquals("Stories of the Prophets", home.binding.radioSlideUpMediaList.tvRadioName.getText().toString());
        assertEquals(home.getString(R.string.RadioStarted), home.binding.radioSlideUpMediaList.playingStatus.getText().toString());
        // The picture arrives asynchronously, so this waits until the drawable is no longer the
        // placeholder.
        AppHost.waitFor("the station's picture", 10_000, () -> {
            Drawable d = home.binding.radioSlideUpMediaList.ivPlayerRadioImage.getDrawable();
            return d != null && shadowOf(d).getCreatedFromResId() != R.drawable.placeholder_sq;
        });

        // ivPlayerRadio toggles: the first tap stops the station, the second plays the same one
        // again.
        home.binding.radioSlideUpMediaList.ivPlayerRadio.performClick();
        assertStopped(home);
        home.binding.radioSlideUpMediaList.ivPlayerRadio.performClick();
        assertPlays("radio_8");

        // Next and previous move through the radio queue, from radio_8 to radio_9 and back,
        // renaming the sheet each time.
        home.binding.radioSlideUpMediaList.nextMediaList.performClick();
        assertPlays("radio_9");
        assertEquals("Rulings Explained", home.binding.radioSlideUpMediaList.tvRadioName.getText().toString());
        home.binding.radioSlideUpMediaList.previousMediaList.performClick();
        assertPlays("radio_8");
        assertEquals("Stories of the Prophets", home.binding.radioSlideUpMediaList.tvRadioName.getText().toString());

        // ivMute on the record sheet toggles the controller's volume between 0 and 1.
        home.binding.radioSlideUpRecord.ivMute.performClick();
        AppHost.waitFor("muted", 5_000, () -> player.getVolume() == 0f);
        home.binding.radioSlideUpRecord.ivMute.performClick();
        AppHost.waitFor("unmuted", 5_000, () -> player.getVolume() == 1f);
    }

    @Test
    public void reopeningTheHomeScreenPreparesTheSavedStationAgain() throws Exception {
        HomeActivity home = launch();
        tapCard(home, "Study Circle");
        assertPlays("radio_5");
        home.binding.radioSlideUpMediaList.ivPlayerRadio.performClick();
        assertStopped(home);
        // Back finishes the screen; the activity controller is taken from ShadowActivity by
        // reflection to run pause, stop and destroy.
        home.onBackPressed();
        assertTrue(home.isFinishing());
        // What Android does with a finishing activity.
        java.lang.reflect.Field controller = org.robolectric.shadows.ShadowActivity.class.getDeclaredField("controller");
        controller.setAccessible(true);
        ((org.robolectric.android.controller.ActivityController<?>) controller.get(shadowOf(home))).pause().stop().destroy();
        // The destroyed screen empties the player's queue and must be gone from BaseActivity's
        // static sComponentsMap, looked up by its mActivityId.
        AppHost.waitFor("the closed player to empty", 10_000, () -> player.getMediaItemCount() == 0);
        LongSparseArray<?> components = ReflectionHelpers.getStaticField(BaseActivity.class, "sComponentsMap");
        assertFalse("the closed screen's component is kept", components.containsKey(ReflectionHelpers.<Long>getField(home, "mActivityId")));

        // A new home screen must prepare and play the saved station radio_5 again without any tap.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertPlays("radio_5");
        assertEquals("Study Circle", again.binding.radioSlideUpMediaList.tvRadioName.getText().toString());
    }

    @Test
    public void sleepTimerCountsDownOnTheSheetStopsPlaybackAndCanBeCancelled() throws Exception {
        HomeActivity home = launch();
        tapCard(home, "Calm Recitals");
        assertPlays("radio_2");
        TextView counter = home.binding.radioSlideUpMediaList.tvPlayerCounterNoRecord;

        home.binding.radioSlideUpMediaList.ivTimer.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView label = dialog.findViewById(R.id.timer_tv);
        // The preset buttons set 00:30 and then 01:30; setting seekArc to 0 and seekArc2 to 1 then
        // gives 00:01, a one-minute timer.
        dialog.findViewById(R.id.timer_new_half_hour).performClick();
        assertEquals("00:30", label.getText().toString());
        dialog.findViewById(R.id.timer_new_hour_and_half).performClick();
        assertEquals("01:30", label.getText().toString());
        ((CircularSeekBar) dialog.findViewById(R.id.seekArc)).setProgress(0);
        ((CircularSeekBar) dialog.findViewById(R.id.seekArc2)).setProgress(1);
        assertEquals("00:01", label.getText().toString());
        dialog.findViewById(R.id.timer_new_save).performClick();
        // Two seconds into the one-minute timer the dialog has closed and the sheet counter shows
        // 58 or 59 seconds left, allowing one step either way.
        run(2000);
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, counter.getVisibility());
        assertTrue(counter.getText().toString(), counter.getText().toString().matches("00:00:5[89]"));

        home.binding.radioSlideUpMediaList.ivTimer.performClick();
        // Cancelling clears HomeActivity.sleepTimer and hides the counter; 65 s later, past the
        // old deadline, playback must still be wanted.
        ShadowDialog.getLatestDialog().findViewById(R.id.timer_new_cancel_timer).performClick();
        assertNull(HomeActivity.sleepTimer);
        assertEquals(View.INVISIBLE, counter.getVisibility());
        run(65_000);
        assertTrue(player.getPlayWhenReady());

        // The same dialog object shows again still set to 00:01, so saving starts another
        // one-minute timer; after 65 s playback must be stopped and the player idle.
        home.binding.radioSlideUpMediaList.ivTimer.performClick();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.timer_new_save).performClick();
        run(65_000);
        assertStopped(home);
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
    }

    @Test
    public void losingTheConnectionPausesAndGettingItBackResumes() throws Exception {
        HomeActivity home = launch();
        tapCard(home, "Calm Recitals");
        assertPlays("radio_2");
        // Losing mobile with no active network stops the radio and sets the was-playing flag, and
        // getting the connection back must then resume radio_2.
        network(mobile(NetworkInfo.State.DISCONNECTED), null);
        assertStopped(home);
        assertTrue(MyApplication.getwasPlayingBeforeInternet());

        network(mobile(NetworkInfo.State.CONNECTED), mobile(NetworkInfo.State.CONNECTED));
        assertPlays("radio_2");
    }

    @Test
    public void rotatingKeepsTheRadioPlayingAndOnlyTheNewScreenFollowsEventsAndTheConnection() throws Exception {
        HomeActivity home = launch();
        tapCard(home, "Calm Recitals");
        assertPlays("radio_2");
        // A rotation: Android recreates the screen.
        home.recreate();
        AppHost.idle(500);
        // The recreated screen is read from MyApplication.currentActivity; it must be a new object
        // while the old one is destroyed, and the radio keeps playing.
        HomeActivity rotated = (HomeActivity) MyApplication.currentActivity;
        assertTrue(rotated != home && home.isDestroyed());
        assertPlays("radio_2");

        tapCard(rotated, "Study Circle");
        assertPlays("radio_5");
        assertEquals("Study Circle", rotated.binding.radioSlideUpMediaList.tvRadioName.getText().toString());
        // The destroyed screen keeps the old name, showing that it no longer receives player
        // events.
        assertEquals("the destroyed screen followed the tap", "Calm Recitals", home.binding.radioSlideUpMediaList.tvRadioName.getText().toString());

        // The connection broadcast must reach the rotated screen, which stops and then resumes
        // radio_5.
        network(mobile(NetworkInfo.State.DISCONNECTED), null);
        assertStopped(rotated);
        network(mobile(NetworkInfo.State.CONNECTED), mobile(NetworkInfo.State.CONNECTED));
        assertPlays("radio_5");
    }

    @Test
    public void aConnectionChangeOnAWifiOnlyDeviceLeavesTheRadioPlaying() throws Exception {
        HomeActivity home = launch();
        tapCard(home, "Calm Recitals");
        assertPlays("radio_2");
        // Clears the was-playing flag, then reports wifi as the only network, with no mobile
        // entry, and the radio must keep playing.
        MyApplication.setwasPlayingBeforeInternet(false);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        network(null, wifi);
        AppHost.idle(300);
        assertPlays("radio_2");
    }

    @Test
    public void theConnectionBackBeforeTheStationsAreStoredPlaysNothing() throws Exception {
        HomeActivity home = launch();
        tapCard(home, "Calm Recitals");
        assertPlays("radio_2");
        // The stored radio count as before the station data has loaded.
        home.mUserSession.setRadioCount(0);
        network(mobile(NetworkInfo.State.DISCONNECTED), null);
        assertStopped(home);
        // With a stored radio count of 0, getting the connection back must not start playback
        // again.
        network(mobile(NetworkInfo.State.CONNECTED), mobile(NetworkInfo.State.CONNECTED));
        assertStopped(home);
    }

    private static NetworkInfo mobile(NetworkInfo.State state) {
        // Builds a mobile NetworkInfo whose detailed state matches the state given: CONNECTED or
        // DISCONNECTED.
        return ShadowNetworkInfo.newInstance(state == NetworkInfo.State.CONNECTED ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, state);
    }

    /** The device's mobile network (null: it has none) and active network change, and Android says so. */
    private void network(NetworkInfo mobile, NetworkInfo active) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        shadowOf(cm).setActiveNetworkInfo(active);
        // EXTRA_NO_CONNECTIVITY is true exactly when no network is active.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, active == null));
    }

    @Test
    public void homeStartsTheServiceThatClearsNotificationsWhenTheTaskIsSwipedAway() throws Exception {
        AppHost.launch();
        Intent started;
        // Skips other started services until OnClearFromRecentService's intent is found, or ends
        // at null once none are left.
        do {
            started = shadowOf(app).getNextStartedService();
        } while (started != null && !OnClearFromRecentService.class.getName().equals(started.getComponent().getClassName()));
        assertTrue("OnClearFromRecentService was not started", started != null);
        // getServiceInfo throws NameNotFoundException when the service is not declared in the
        // manifest.
        app.getPackageManager().getServiceInfo(new ComponentName(app, OnClearFromRecentService.class), 0);

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posts one notification, then creates and starts the service with the captured intent and
        // removes the task; afterwards no notification may remain.
        notifications.notify(1, new NotificationCompat.Builder(app, "player").setSmallIcon(R.drawable.logo).build());
        OnClearFromRecentService service = Robolectric.buildService(OnClearFromRecentService.class, started).create().startCommand(0, 1).get();
        service.onTaskRemoved(new Intent());
        assertEquals(0, shadowOf(notifications).size());
    }
}
