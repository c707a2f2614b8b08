/*
 * Plays a catalogue radio through the app's media controller into the bound PlaybackService and
 * checks that decoded bytes really reach AudioTrack. It then checks that CLOSE_PLAYER stops them.
 * A ShadowAudioTrack listener adds up the bytes written. Waits on the main looper let the
 * controller connect, the player fetch the stream from the test server and the decoder registered
 * by AppHost hand PCM on.
 */
package com.valrinix.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import androidx.media3.common.Player;
import androidx.media3.session.MediaController;

import com.valrinix.AppHost;
import com.valrinix.data.DaoTest;
import com.valrinix.data.db.entity.Radio;
import com.valrinix.service.media3.CustomCommands;
import com.valrinix.service.media3.PlaybackService;
import com.valrinix.service.media3.PlayerKt;
import com.valrinix.service.media3.SimpleMediaController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;


import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class PlaybackServiceTest {
    private final AtomicLong played = new AtomicLong();
    private final ShadowAudioTrack.OnAudioDataWrittenListener counter = (track, data, format) -> played.addAndGet(data.length);

    @After
    public void tearDown() throws Exception {
        // The listener is registered through a static method, so it is removed before AppHost.stop
        // to keep a later test's audio from being counted here.
        ShadowAudioTrack.removeAudioDataListener(counter);
        AppHost.stop();
    }

    @Test
    public void aRadioGivenToTheControllerPlaysTheStreamInTheServiceAndClosePlayerClosesIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Index 2 is radio id 3, which the radio_id check below relies on.
        Radio radio = DaoTest.catalogue("radios", Radio.class).get(2);
        ShadowAudioTrack.addAudioDataListener(counter);

        AtomicReference<MediaController> controller = new AtomicReference<>();
        SimpleMediaController kept = SimpleMediaController.Companion.getInstance(app);
        kept.withController(c -> {
            c.setMediaItem(PlayerKt.toMediaItem(radio, app));
            c.prepare();
            c.play();
            controller.set(c);
            return Unit.INSTANCE;
        });
        // 100,000 bytes of PCM shows playback got well past its first buffer, not only started.
        AppHost.waitFor("the stream's audio to reach the AudioTrack", 20_000, () -> played.get() > 100_000);
        assertTrue(controller.get().isPlaying());
        // The service's player holds the item with the extras HomeActivity reads back.
        assertEquals(3, PlaybackService.Companion.getCurrentMediaItem().mediaMetadata.extras.getInt("radio_id"));

        // The app went to the background (MyApplication destroys the instance); HomeActivity's kept
        // instance connects again and closes the player as its onDestroy does.
        SimpleMediaController.Companion.destroyInstance();
        // Cleared so the wait below passes only once the reconnected controller has been handed
        // out.
        controller.set(null);
        kept.withController(c -> {
            controller.set(c);
            c.sendCustomCommand(CustomCommands.CLOSE_PLAYER.getSessionCommand(), Bundle.EMPTY);
            return Unit.INSTANCE;
        });
        // An idle state with no media items is what closing leaves behind. The check reads the new
        // controller.
        AppHost.waitFor("the player to close", 10_000, () -> controller.get() != null
                && controller.get().getPlaybackState() == Player.STATE_IDLE && controller.get().getMediaItemCount() == 0);
        long after = played.get();
        AppHost.idle(1000);
        // One more second on the looper must add no bytes, showing the audio itself stopped and
        // not only the reported state.
        assertEquals(after, played.get());
    }
}
