/*
 * Drives the app's home screen under Robolectric through the record feature: recording from the
 * playing station, the records list opened from the library tab, playback of a tapped record in
 * its sheet, and renaming, deleting and sharing through a row's options dialog. Before each test,
 * setUp registers an MP3 decoder and a metadata entry with Robolectric's shadows and only then
 * launches the app; tearDown unbinds and stops it. Records are real MP3 files that ffmpeg writes
 * into the records folder. The helpers tap views and then idle the host so the UI and the player
 * settle before the next assertion.
 */
package com.valrinix.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.recyclerview.widget.RecyclerView;

import com.valrinix.AppHost;
import com.valrinix.R;
import com.valrinix.app.MyApplication;
import com.valrinix.databinding.ActivityPlayerLocalRecordBinding;
import com.valrinix.service.media3.PlayerKt;
import com.valrinix.ui.fragment.other.OtherFragment;
import com.valrinix.util.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Recording a live stream, the records list, playing, renaming, deleting and sharing a record. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    /**
     * The part before the tilde becomes the title with underscores as spaces ("Dawn Recitation").
     * The part after it is the time stamp that a rename keeps, as the tests below assert.
     */
    private static final String STAMPED = "Dawn_Recitation~20240101_120000.mp3";
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        // Registered before the launch so that the decoder and the duration are already in place
        // for any playback the launch starts.
        deviceDecoderAndMetadata();
        home = AppHost.launch();
        AppHost.bindRealServices(true);
        AppHost.idle(300);
    }

    @After
    public void tearDown() throws Exception {
        AppHost.bindRealServices(false);
        AppHost.stop();
    }

    @Test
    public void recordsThePlayingStationAndTheOpenListShowsTheCutRecord() throws Exception {
        RecyclerView list = openRecords();
        // The station must be ready before its play button is used. If it started on its own, it
        // is stopped first so that the record button is pressed with nothing playing.
        AppHost.waitFor("the station to be ready", 10_000, () -> player().getPlaybackState() == Player.STATE_READY);
        if (shows(R.string.RadioStarted)) home.binding.radioSlideUpMediaList.ivPlayerRadio.performClick();
        AppHost.waitFor("the station to stop", 5_000, () -> shows(R.string.RadioStopped));
        home.binding.radioSlideUpMediaList.ivRecord.performClick();
        // With no station playing, the record button only shows this toast.
        assertEquals(home.getString(R.string.media_player_state_record_no_radio_playing), ShadowToast.getTextOfLatestToast());

        home.binding.radioSlideUpMediaList.ivPlayerRadio.performClick();
        AppHost.waitFor("the station to play", 10_000, () -> shows(R.string.RadioStarted));
        home.binding.radioSlideUpMediaList.ivRecord.performClick();
        TextView counter = home.binding.radioSlideUpMediaList.tvPlayerRecordCounterNoRecord;
        // The counter shows elapsed recording time as hh:mm:ss, so 00:00:03 means three seconds
        // have been captured.
        AppHost.waitFor("the counter to reach 3 s", 10_000, () -> "00:00:03".contentEquals(counter.getText()));
        assertEquals(View.VISIBLE, counter.getVisibility());
        // While recording, exactly one file sits in the temp subfolder.
        assertEquals(1, new File(recordsFolder(), "temp").list().length);

        // The second press stops recording. The cut file must then appear in the list already
        // open, without reopening it.
        home.binding.radioSlideUpMediaList.ivRecord.performClick();
        assertEquals(View.INVISIBLE, counter.getVisibility());
        AppHost.waitFor("the cut record in the open list", 15_000, () -> list.getAdapter().getItemCount() == 1);
        File cut = OtherFragment.records.get(0);
        assertEquals(recordsFolder(), cut.getParentFile());
        // The cut is named like STAMPED: the same title followed by a fresh stamp of eight digits,
        // an underscore and six digits.
        assertTrue(cut.getName().matches("Dawn_Recitation~\\d{8}_\\d{6}\\.mp3"));
        // As measured by ffprobe, the cut must last the counted 3 s within 0.1 s.
        assertEquals(3.0, seconds(cut), 0.1);
        assertEquals(Arrays.asList("Dawn Recitation"), titles(list));
    }

    @Test
    public void recordsListShowsTheRecordedFilesOrTheEmptyState() throws Exception {
        RecyclerView list = openRecords();
        // With no records, the list is hidden and the empty-state text is shown instead.
        assertEquals(View.GONE, list.getVisibility());
        assertTrue(AppHost.texts(home).contains(home.getString(R.string.frag_rec_no_records)));

        // Leaves the records screen; it is opened again below, after the files are placed.
        home.onBackPressed();
        placeRecord(STAMPED);
        placeRecord("Quiet_Hour~20240102_080000.mp3");
        // A non-MP3 file in the same folder must not become a row, so only two titles are
        // expected.
        Files.writeString(new File(recordsFolder(), "notes.txt").toPath(), "not a record");
        list = openRecords();
        assertEquals(View.VISIBLE, list.getVisibility());
        List<String> titles = titles(list);
        // The titles are sorted because the test does not rely on the order in which the list
        // shows the files.
        titles.sort(null);
        assertEquals(Arrays.asList("Dawn Recitation", "Quiet Hour"), titles);
    }

    @Test
    public void aTappedRecordPlaysInTheRecordSheetWithPauseSeekMuteAndReplay() throws Exception {
        File record = placeRecord(STAMPED);
        tapRow(openRecords(), 0);
        ActivityPlayerLocalRecordBinding sheet = home.binding.radioSlideUpRecord;
        // Tapping a row swaps the media list sheet for the record sheet.
        assertEquals(View.VISIBLE, sheet.getRoot().getVisibility());
        assertEquals(View.GONE, home.binding.radioSlideUpMediaList.getRoot().getVisibility());
        assertEquals("Dawn Recitation", sheet.tvRadioName.getText().toString());
        AppHost.waitFor("the record to play", 5_000, () -> player().isPlaying());
        assertEquals(Uri.fromFile(record).getPath(), player().getCurrentMediaItem().localConfiguration.uri.getPath());

        sheet.ivPlayRecord.performClick();
        AppHost.waitFor("a pause", 3_000, () -> !PlayerKt.isReallyPlaying(player()));
        sheet.ivPlayRecord.performClick();
        AppHost.waitFor("playing again", 3_000, () -> player().isPlaying());

        drag(sheet.seekbar, 50);
        // Progress 50 is expected to land near 1515 ms, half of the 3030 ms duration that setUp
        // gives the metadata reader, with 150 ms allowed either way.
        assertEquals(1515, player().getCurrentPosition(), 150);

        sheet.ivMute.performClick();
        AppHost.idle(200);
        // Mute sets the player's volume to exactly 0, and a second press restores exactly 1.
        assertEquals(0f, player().getVolume(), 0f);
        sheet.ivMute.performClick();
        AppHost.idle(200);
        assertEquals(1f, player().getVolume(), 0f);

        // States are collected only from here on, so only those after the replay press are seen.
        List<Integer> states = new ArrayList<>();
        player().addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                states.add(state);
            }
        });
        sheet.ivReplayRecord.performClick();
        // Replay must let the record run to STATE_ENDED and then play it again; 20 s leaves room
        // for a full play of the 3 s record.
        AppHost.waitFor("the end and a replay", 20_000, () -> states.contains(Player.STATE_ENDED) && player().isPlaying());
        // A position under 1500 ms means playback restarted from the beginning rather than staying
        // at the end.
        assertTrue(player().getCurrentPosition() < 1500);
    }

    @Test
    public void aRecordWhoseMetadataHasNoDurationPlaysWithTheScreenKeptOn() throws Exception {
        placeRecord(STAMPED);
        // Replaces setUp's transform with a key that has no registered entry, so the metadata
        // reader finds no duration for this record.
        DataSource.setFileDescriptorTransform((fd, offset) -> "a record without a duration entry");
        tapRow(openRecords(), 0);
        AppHost.waitFor("the record to play", 5_000, () -> player().isPlaying());
        // Even without a duration, playback must keep the screen on.
        assertTrue((home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void aRecordOnReplayStartsAgainOnceAtEachEnd() throws Exception {
        placeRecord(STAMPED);
        tapRow(openRecords(), 0);
        AppHost.waitFor("the record to play", 5_000, () -> player().isPlaying());
        // One-element arrays serve as counters because the anonymous listener can capture only
        // effectively final locals.
        int[] ends = {0};
        int[] starts = {0};
        // The listener is added after the first start, so only restarts that replay causes are
        // counted as playlist changes.
        player().addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_ENDED) ends[0]++;
            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
                if (reason == Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED) starts[0]++;
            }
        });
        home.binding.radioSlideUpRecord.ivReplayRecord.performClick();
        // Waits for the second end; 40 s covers two full plays.
        AppHost.waitFor("two ends and a replay", 40_000, () -> ends[0] == 2 && player().isPlaying());
        // The extra wait gives a late third start time to show up, because two ends must give
        // exactly two starts.
        AppHost.idle(500);
        assertEquals(2, starts[0]);
    }

    @Test
    public void renameKeepsTheTimeStampAndTheListAndPlayingSheetFollow() throws Exception {
        File record = placeRecord(STAMPED);
        RecyclerView list = openRecords();
        tapRow(list, 0);
        // The camera_btn entry of the options dialog opens the rename dialog, which the next lines
        // rely on.
        chooseOption(list, R.id.camera_btn);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((TextView) rename.findViewById(R.id.btDialogNo)).setText("Evening Show");
        rename.findViewById(R.id.btDialogDone).performClick();
        AppHost.idle(300);

        assertFalse(record.exists());
        // The tilde and the old time stamp are kept after the new title.
        assertTrue(new File(recordsFolder(), "Evening Show~20240101_120000.mp3").isFile());
        // Both the list row and the title of the playing sheet must show the new name.
        assertEquals(Arrays.asList("Evening Show"), titles(list));
        assertEquals("Evening Show", home.binding.radioSlideUpRecord.tvRadioName.getText().toString());
    }

    @Test
    public void theOptionsAndRenameDialogsCloseWhenTheScreenIsRecreated() throws Exception {
        placeRecord(STAMPED);
        // Opens the options dialog of the only row before the screen is recreated.
        openRecords().getChildAt(0).findViewById(R.id.ivOptions).performClick();
        AppHost.idle(300);
        recreate();
        // After recreation, the most recent dialog (the options one) must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        chooseOption(openRecords(), R.id.camera_btn);
        // The rename dialog is identified by its text field before the second recreation.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btDialogNo) != null);
        recreate();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRecordWithoutATimeStampPlaysUnderItsNameAndKeepsItsExtensionOnRename() throws Exception {
        File record = placeRecord("Talk.mp3");
        RecyclerView list = openRecords();
        tapRow(list, 0);
        // Without a tilde, the whole name minus .mp3 is the title.
        assertEquals("Talk", home.binding.radioSlideUpRecord.tvRadioName.getText().toString());
        chooseOption(list, R.id.camera_btn);
        rename("Evening Show");

        assertFalse(record.exists());
        // The extension is added back after the new title.
        assertTrue(new File(recordsFolder(), "Evening Show.mp3").isFile());
        assertEquals(Arrays.asList("Evening Show"), titles(list));
    }

    @Test
    public void afterDeletingARowAboveThePlayingRecordItsRenameStillRenamesTheSheet() throws Exception {
        placeRecord(STAMPED);
        placeRecord("Quiet_Hour~20240102_080000.mp3");
        RecyclerView list = openRecords();
        // Plays the second row. chooseOption always works on row 0, so the delete below removes
        // the row above the playing record.
        tapRow(list, 1);
        chooseOption(list, R.id.photos_btn);
        // After the delete, only the playing record is left, now at row 0.
        assertEquals(1, list.getAdapter().getItemCount());

        chooseOption(list, R.id.camera_btn);
        // Renaming the shifted row must still reach the record sheet, which shows the playing
        // record.
        rename("Evening Show");
        assertEquals(Arrays.asList("Evening Show"), titles(list));
        assertEquals("Evening Show", home.binding.radioSlideUpRecord.tvRadioName.getText().toString());
    }

    /**
     * Same steps as the inline rename above: type into the dialog's field, confirm, then idle so
     * the list and the sheet can update.
     */
    private static void rename(String name) throws Exception {
        Dialog rename = ShadowDialog.getLatestDialog();
        ((TextView) rename.findViewById(R.id.btDialogNo)).setText(name);
        rename.findViewById(R.id.btDialogDone).performClick();
        AppHost.idle(300);
    }

    @Test
    public void deleteRemovesThePlayingRecordFromListAndDiskAndStopsIt() throws Exception {
        File record = placeRecord(STAMPED);
        RecyclerView list = openRecords();
        tapRow(list, 0);
        AppHost.waitFor("the record to play", 5_000, () -> player().isPlaying());
        // photos_btn deletes the record; the file, its row and its playback must all go.
        chooseOption(list, R.id.photos_btn);

        assertFalse(record.exists());
        assertEquals(0, list.getAdapter().getItemCount());
        AppHost.waitFor("the record to stop", 3_000, () -> !PlayerKt.isReallyPlaying(player()));
    }

    @Test
    public void shareOffersThePlayingRecordThroughTheFileProviderInAChooser() throws Exception {
        File record = placeRecord(STAMPED);
        tapRow(openRecords(), 0);
        home.binding.radioSlideUpRecord.shareRecord.performClick();

        // The share press must start a chooser that wraps an ACTION_SEND intent.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI from the app's file provider that ends in the record's own
        // file name.
        assertEquals("content://com.valrinix.provider/downloads/com.valrinix/" + STAMPED, uri.toString());
        // The read grant lets the receiving app open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Querying the provider checks that it reports the record's display name and its byte
        // size.
        try (Cursor c = home.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(STAMPED, c.getString(c.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            assertEquals(record.length(), c.getLong(c.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
    }

    /**
     * Records live in the records subfolder of the app's downloads folder; placeRecord and the
     * assertions both use this path.
     */
    private File recordsFolder() {
        return new File(FileUtils.getDownloadsFolder(home), MyApplication.RecFolder);
    }

    /**
     * True when the media list's status text equals the given string resource.
     */
    private boolean shows(int playingStatus) {
        return home.getString(playingStatus).contentEquals(home.binding.radioSlideUpMediaList.playingStatus.getText());
    }

    private static Player player() {
        return AppHost.sessionPlayer();
    }

    /** Library tab, then "my records"; returns the list. */
    private RecyclerView openRecords() throws Exception {
        home.binding.lnlibrary.performClick();
        AppHost.idle(300);
        home.findViewById(R.id.goToMyRecordsFragment).performClick();
        AppHost.idle(300);
        // The list is looked up after the clicks, in the screen that is now shown.
        return home.findViewById(R.id.recyclerView);
    }

    /**
     * Reads only the rows attached to the RecyclerView, in screen order, which is enough for the
     * few records the tests place.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return out;
    }

    private void tapRow(RecyclerView list, int row) throws Exception {
        // The click goes to the row's linear view, which starts playback of that record.
        list.getChildAt(row).findViewById(R.id.linear).performClick();
        AppHost.idle(500);
    }

    /** The screen is recreated as after a rotation; home is the new one. */
    private void recreate() throws Exception {
        // The controller is taken from the shadow before recreate() because home is about to be
        // replaced.
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(home), "controller");
        home.recreate();
        AppHost.idle(500);
        // After recreation the controller holds the new activity, which later steps use as home.
        home = (HomeActivity) controller.get();
    }

    /** The row's options button, then one button of the options dialog. */
    private void chooseOption(RecyclerView list, int button) throws Exception {
        list.getChildAt(0).findViewById(R.id.ivOptions).performClick();
        AppHost.idle(300);
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        AppHost.idle(300);
    }

    /** A drag of the seek bar's thumb to the given progress, as the bar reports it. */
    private static void drag(SeekBar bar, int progress) throws Exception {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        // setProgress alone reports fromUser as false and calls neither tracking callback. The
        // start and stop calls around it make the change arrive as a drag.
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onStopTrackingTouch(bar);
        AppHost.idle(100);
    }

    /** A 3 s MP3 in the records folder, made by the machine's ffmpeg. */
    private File placeRecord(String name) throws Exception {
        File out = new File(recordsFolder(), name);
        out.getParentFile().mkdirs();
        // Encodes a 3 s, 440 Hz sine as 64 kbit/s MP3. The -y flag overwrites a file of the same
        // name, and ffmpeg must be on the PATH.
        Process p = new ProcessBuilder("ffmpeg", "-hide_banner", "-loglevel", "error", "-y", "-f", "lavfi",
                "-i", "sine=frequency=440:duration=3", "-codec:a", "libmp3lame", "-b:a", "64k", out.getPath()).start();
        // A non-zero exit code fails the test before a missing or broken file can be used.
        assertEquals(0, p.waitFor());
        return out;
    }

    private static double seconds(File mp3) throws Exception {
        // ffprobe prints only the container duration in seconds, which is parsed below.
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", mp3.getPath()).start();
        return Double.parseDouble(new String(p.getInputStream().readAllBytes()).trim());
    }

    /**
     * The device's part: an MP3 decoder whose output lasts as long as its input (one frame of
     * 16-bit silence per MP3 frame, so a record plays to its end), and a metadata reader that
     * gives the duration of the 3 s records the tests place.
     */
    private static void deviceDecoderAndMetadata() throws Exception {
        // Registered under its own name with 100 000-byte buffers, ample for one MP3 frame and the
        // PCM it becomes.
        ShadowMediaCodec.addDecoder("host.mp3.decoder", new ShadowMediaCodec.CodecConfig(100_000, 100_000,
                new ShadowMediaCodec.CodecConfig.Codec() {
                    // Mono unless the configured format names a channel count.
                    int channels = 1;

                    @Override
                    public void onConfigured(MediaFormat format, android.view.Surface s, android.media.MediaCrypto c, int flags) {
                        if (format.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                    }

                    @Override
                    public void process(ByteBuffer in, ByteBuffer out) {
                        // Fewer than 4 bytes cannot hold an MP3 frame header, so nothing is
                        // consumed or produced.
                        if (in.remaining() < 4) return;
                        // Bits 4 and 3 of the second header byte give the MPEG version. A value of
                        // 3 means MPEG-1, whose Layer III frames carry 1152 samples; the other
                        // versions carry 576.
                        boolean mpeg1 = ((in.get(in.position() + 1) >> 3) & 3) == 3;
                        // The whole input buffer counts as consumed.
                        in.position(in.limit());
                        // Writes zeroed 16-bit samples. A mono MPEG-1 frame gives 1152 × 1 × 2 =
                        // 2304 bytes, so the output lasts as long as the frame.
                        out.put(new byte[(mpeg1 ? 1152 : 576) * channels * 2]);
                    }
                }));
        // Every file descriptor maps to the same key, so each placed record gets the entry below.
        DataSource.setFileDescriptorTransform((fd, offset) -> "a placed record");
        // The duration is 3030 ms, a little over the 3 s sine that ffmpeg is asked to write.
        ShadowMediaMetadataRetriever.addMetadata("a placed record", MediaMetadataRetriever.METADATA_KEY_DURATION, "3030");
    }
}
