/*
 * Drives the whole app under Robolectric through AppHost to check episode lists, downloads, the My
 * Radio tab and the library's downloaded-files screens. Each test launches the home screen,
 * reaches a list through openStation or a tab, and acts on rows found by adapter position. Before
 * subscribe records a purchase in TestStore, playing, downloading or opening My Radio shows
 * SubscriptionPlanDialog, which closeSubscriptionDialog finds and dismisses. Expected files are
 * built from the bytes the test backend serves for an episode id, so a download counts as done
 * once the file's length equals that byte count.
 */
package com.valrinix.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.media3.common.MediaItem;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.TestStore;
import com.valrinix.AppHost;
import com.valrinix.R;
import com.valrinix.data.db.QuranRepository;
import com.valrinix.dialog.SubscriptionPlanDialog;
import com.valrinix.ui.fragment.myRadio.MyRadioFragment;
import com.valrinix.ui.fragment.other.LibraryDetailsFragment;
import com.valrinix.util.FileUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

/** Issue 7: episodes, downloads, My Radio and the library's downloaded files. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class EpisodesDownloadsTest {

    @After
    public void tearDown() throws Exception {
        // Ends the app that AppHost.launch started in the test, so each test begins with its own
        // launch.
        AppHost.stop();
    }

    @Test
    public void episodesAreFetchedStoredAndListedAndPlayOnlyWithASubscription() throws Exception {
        HomeActivity home = AppHost.launch();
        // No episodes are stored for radio id 1 at launch, so opening the station is what fetches
        // and stores all three.
        assertTrue(QuranRepository.getInstance().getEpisodeByRadioId(1).isEmpty());
        openStation(home, "Dawn Recitation");
        assertEquals(3, QuranRepository.getInstance().getEpisodeByRadioId(1).size());
        assertTrue(AppHost.texts(home).containsAll(Arrays.asList(
                "Dawn Recitation - Part 1", "Dawn Recitation - Part 2", "Dawn Recitation - Part 3")));

        // Without a subscription, tapping an episode's name to play it and tapping its download
        // icon each open the subscription dialog, which must be dismissed before the next tap.
        row(home, 1).findViewById(R.id.tvRadioNameRecord).performClick();
        closeSubscriptionDialog(home);
        row(home, 1).findViewById(R.id.ivDownload).performClick();
        closeSubscriptionDialog(home);

        // After subscribing, row 1 (the second episode) plays as episode_102, and next and
        // previous then step through the episodes, to episode_103 and back.
        subscribe();
        row(home, 1).findViewById(R.id.tvRadioNameRecord).performClick();
        waitForPlaying("episode_102");
        home.binding.radioSlideUpMediaList.nextMediaList.performClick();
        waitForPlaying("episode_103");
        home.binding.radioSlideUpMediaList.previousMediaList.performClick();
        waitForPlaying("episode_102");

        View seekBar = home.binding.radioSlideUpMediaList.seekbarMediaList;
        // Touches the seek bar at 90% of its width, or at 10% in a right-to-left layout, so the
        // tap lands near the end of the track either way; on a 400 px wide bar that is x = 360
        // left to right and x = 40 right to left.
        float nearEnd = seekBar.getWidth() * (seekBar.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? 0.1f : 0.9f);
        touch(seekBar, MotionEvent.ACTION_DOWN, nearEnd, seekBar.getHeight() / 2f);
        touch(seekBar, MotionEvent.ACTION_UP, nearEnd, seekBar.getHeight() / 2f);
        AppHost.idle(100);
        // Passes only once the playhead is past half the duration, which the near-end tap should
        // have caused.
        assertTrue(AppHost.controller().getCurrentPosition() > AppHost.controller().getDuration() / 2);

        // A single tap on repeat must switch its icon to repeat-one, and a single tap on shuffle
        // must tint it with colorPrimary, checked by comparing PorterDuffColorFilter objects.
        ImageView repeat = home.binding.radioSlideUpMediaList.rebeatIVMediaList;
        repeat.performClick();
        assertEquals(R.drawable.ic_round_repeat_one, shadowOf(repeat.getDrawable()).getCreatedFromResId());
        ImageView shuffle = home.binding.radioSlideUpMediaList.playRandomMediaList;
        shuffle.performClick();
        assertEquals(new PorterDuffColorFilter(home.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN), shuffle.getColorFilter());

        // The live-stream button switches the player back to the station's stream radio_1 and then
        // hides itself.
        home.binding.radioSlideUpMediaList.playRadioStreamBtn.performClick();
        waitForPlaying("radio_1");
        assertEquals(View.GONE, home.binding.radioSlideUpMediaList.playRadioStreamBtn.getVisibility());
    }

    @Test
    public void downloadIconSavesTheEpisodeInTheStationFolderAndItThenPlaysFromTheFile() throws Exception {
        HomeActivity home = AppHost.launch();
        openStation(home, "Dawn Recitation");
        subscribe();
        // The row's progress bar shows as soon as the download starts, before the transfer ends.
        row(home, 0).findViewById(R.id.ivDownload).performClick();
        assertEquals(View.VISIBLE, row(home, 0).findViewById(R.id.pbDownlaod).getVisibility());

        // A row's download icon saves into MyAudioFolder/<radio id>/ under the episode's title
        // plus .mp3; comparing against the served size keeps a partly written file from passing.
        File file = new File(FileUtils.getDownloadsFolder(home), "MyAudioFolder/1/Dawn Recitation - Part 1.mp3");
        long size = served(101).length;
        AppHost.waitFor("the download", 10_000, () -> file.length() == size);
        // The finished state is the ic_download_off icon with no click listener left, so the row
        // offers no second download.
        AppHost.waitFor("the downloaded state", 2_000, () -> {
            ImageView icon = row(home, 0).findViewById(R.id.ivDownload);
            return shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.ic_download_off && !icon.hasOnClickListeners();
        });

        // Played after the download, the episode's media item must point at the local file's path
        // instead of at its URL.
        row(home, 0).findViewById(R.id.tvRadioNameRecord).performClick();
        waitForPlaying("episode_101");
        assertEquals(file.getPath(), AppHost.controller().getCurrentMediaItem().localConfiguration.uri.getPath());
    }

    @Test
    public void onAWifiOnlyDeviceAnEpisodePlaysFromItsUrl() throws Exception {
        HomeActivity home = AppHost.launch();
        openStation(home, "Dawn Recitation");
        subscribe();
        // Builds a wifi-only device: the mobile entry is removed and wifi is both registered and
        // active, and the episode must still play from its URL.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ShadowConnectivityManager network = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class));
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        network.setActiveNetworkInfo(wifi);
        row(home, 0).findViewById(R.id.tvRadioNameRecord).performClick();
        waitForPlaying("episode_101");
    }

    @Test
    public void addToMyRadioDownloadsTheChosenEpisodeAndSaysSoWhenNoneIsChosen() throws Exception {
        HomeActivity home = AppHost.launch();
        openStation(home, "Dawn Recitation");
        subscribe();
        // An episode is played first, so the add-to-My-Radio button is already showing when the
        // second station opens.
        row(home, 0).findViewById(R.id.tvRadioNameRecord).performClick();
        waitForPlaying("episode_101");
        // Another station's list is new, so nothing in it is chosen, yet the button still shows.
        home.onBackPressed();
        openStation(home, "Hadith Hour");
        home.binding.radioSlideUpMediaList.addToMyRadio.performClick();
        // The toast is the app's message for adding when no episode in the list is chosen.
        assertEquals("يرجى الإختيار من القائمة للإضافة للإذاعة", ShadowToast.getTextOfLatestToast());

        // Choosing row 1 of Hadith Hour and adding it saves the file straight into MyAudioFolder,
        // without the radio-id subfolder the download icon uses.
        row(home, 1).findViewById(R.id.tvRadioNameRecord).performClick();
        home.binding.radioSlideUpMediaList.addToMyRadio.performClick();
        File file = new File(FileUtils.getDownloadsFolder(home), "MyAudioFolder/Hadith Hour - Part 2.mp3");
        long size = served(105).length;
        AppHost.waitFor("the download", 10_000, () -> file.length() == size);
    }

    @Test
    public void myRadioTabNeedsASubscriptionListsItsFilesPlaysOneAndRefreshes() throws Exception {
        HomeActivity home = AppHost.launch();
        AppHost.idle(500);
        // Without a subscription, the My Radio tab opens the subscription dialog instead.
        home.binding.myRadio.performClick();
        closeSubscriptionDialog(home);

        File folder = new File(FileUtils.getDownloadsFolder(home), "MyAudioFolder");
        // The file is written before subscribing, like a leftover download, and the tab must then
        // list exactly it, shown without the .mp3 extension.
        File first = save(101, new File(folder, "Dawn Recitation - Part 1.mp3"));
        subscribe();
        home.binding.myRadio.performClick();
        AppHost.idle(500);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(AppHost.texts(home).contains("Dawn Recitation - Part 1"));

        // Tapping a row's linear area plays it under the media id recording_ followed by the file
        // name without extension, from the file's own path.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linear).performClick();
        waitForPlaying("recording_Dawn Recitation - Part 1");
        assertEquals(first.getPath(), AppHost.controller().getCurrentMediaItem().localConfiguration.uri.getPath());

        // A second file added while the list is shown appears only after a pull-to-refresh.
        save(104, new File(folder, "Hadith Hour - Part 1.mp3"));
        View swipe = home.findViewById(R.id.swipeRefreshLayout);
        // Simulates a pull: DOWN at y 10, nineteen MOVEs from 40 to 580 in 30 px steps, then UP at
        // 600, a drag of 590 px.
        for (int y = 10; y <= 600; y += 30) touch(swipe, y == 10 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 100, y);
        touch(swipe, MotionEvent.ACTION_UP, 100, 600);
        // Frames are drawn inside each poll so the refresh gesture can complete and reload the
        // list to two items.
        AppHost.waitFor("the refresh", 3_000, () -> { draw(home); return list.getAdapter().getItemCount() == 2; });
    }

    @Test
    public void myRadioRenameToTheNameOfAnotherFileKeepsBothFiles() throws Exception {
        HomeActivity home = AppHost.launch();
        File folder = new File(FileUtils.getDownloadsFolder(home), "MyAudioFolder");
        // Two files give records two entries, and the options of the first row are opened.
        File first = save(101, new File(folder, "Dawn Recitation - Part 1.mp3"));
        File second = save(104, new File(folder, "Hadith Hour - Part 1.mp3"));
        subscribe();
        home.binding.myRadio.performClick();
        AppHost.idle(500);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivOptions).performClick();
        AppHost.idle(300);
        // camera_btn in the options dialog opens the rename dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.camera_btn).performClick();
        AppHost.idle(300);
        // The new name is the other record's name without .mp3, so the rename targets a file that
        // already exists.
        Dialog rename = ShadowDialog.getLatestDialog();
        ((TextView) rename.findViewById(R.id.btDialogNo)).setText(MyRadioFragment.records.get(1).getName().replace(".mp3", ""));
        rename.findViewById(R.id.btDialogDone).performClick();
        AppHost.idle(300);

        // Both original files must still exist, and records must hold two entries that are not
        // equal to each other.
        assertTrue(first.isFile() && second.isFile());
        assertEquals(2, new HashSet<>(MyRadioFragment.records).size());
    }

    @Test
    public void libraryListsStationFoldersAndPlaysAFileOfOne() throws Exception {
        HomeActivity home = AppHost.launch();
        // Taps the station without opening the player sheet and waits only for its three episodes
        // to be stored.
        AppHost.click(home.binding.flContainer, "Dawn Recitation");
        AppHost.waitFor("the episodes", 5_000, () -> QuranRepository.getInstance().getEpisodeByRadioId(1).size() == 3);
        // Only a later episode is downloaded, so the file's row and the episode's place differ.
        File file = save(102, new File(FileUtils.getDownloadsFolder(home), "MyAudioFolder/1/Dawn Recitation - Part 2.mp3"));

        // Goes to the library and then its downloaded-files screen, which lists one row per
        // station folder.
        home.binding.lnlibrary.performClick();
        AppHost.idle(300);
        home.findViewById(R.id.goToDownloadedFilesFragment).performClick();
        AppHost.idle(300);
        RecyclerView folders = home.findViewById(R.id.recyclerView);
        assertEquals(1, folders.getAdapter().getItemCount());
        View station = folders.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Dawn Recitation", ((TextView) station.findViewById(R.id.title)).getText().toString());
        // countDownloaded is the number of files in the folder (1), and countTotal the number of
        // stored episodes (3).
        assertEquals("1", ((TextView) station.findViewById(R.id.countDownloaded)).getText().toString());
        assertEquals("3", ((TextView) station.findViewById(R.id.countTotal)).getText().toString());

        // Opening the station shows LibraryDetailsFragment with a row for the single file; tapping
        // that first row must play episode_102 from the file.
        station.performClick();
        AppHost.idle(500);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof LibraryDetailsFragment);
        RecyclerView files = home.findViewById(R.id.recyclerView);
        assertEquals(1, files.getAdapter().getItemCount());
        files.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linear).performClick();
        waitForPlaying("episode_102");
        assertEquals(file.getPath(), AppHost.controller().getCurrentMediaItem().localConfiguration.uri.getPath());
    }

    @Test
    public void shareInTheLibraryWithNoFilePlayingOffersNothing() throws Exception {
        HomeActivity home = AppHost.launch();
        // Kept from an earlier install: the station's episodes are not stored, so no episode plays.
        save(102, new File(FileUtils.getDownloadsFolder(home), "MyAudioFolder/1/Dawn Recitation - Part 2.mp3"));
        // Goes to the library, opens the only station folder and taps its only file.
        home.binding.lnlibrary.performClick();
        AppHost.idle(300);
        home.findViewById(R.id.goToDownloadedFilesFragment).performClick();
        AppHost.idle(300);
        ((RecyclerView) home.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.idle(500);
        ((RecyclerView) home.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linear).performClick();
        // Every activity start recorded so far is drained, so the later null check sees only what
        // the share tap starts.
        AppHost.idle(300);
        while (shadowOf(home).getNextStartedActivity() != null) ;

        // With no episode playing, share must start no activity at all.
        home.binding.radioSlideUpMediaList.shareRadioMediaList.performClick();
        AppHost.idle(200);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    // ---- helpers ----

    /** Taps the station in Discover, waits for its episodes and expands the player sheet. */
    private static void openStation(HomeActivity home, String name) throws Exception {
        // Both conditions are needed: the current radio's name alone does not show that its
        // episode list has loaded.
        AppHost.click(home.binding.flContainer, name);
        AppHost.waitFor("the episodes of " + name, 5_000, () -> name.equals(HomeActivity.currentRadio.getName())
                && home.radioMediaAdapter.getItemCount() > 0);
        // Tapping the sheet header starts its expansion; thirty frames drawn 50 ms apart (1.5 s)
        // let it finish so rows can be laid out and found.
        home.binding.radioSlideUpMediaList.rlPLayerSheet.performClick();
        for (int i = 0; i < 30; i++) {
            draw(home);
            AppHost.idle(50);
        }
    }

    /** Draws a frame as the device would: the sliding panel and the refresh spinner move only then. */
    private static void draw(HomeActivity home) {
        View decor = home.getWindow().getDecorView();
        // The decor's AttachInfo drawing time is set to the current uptime by reflection before
        // drawing the window into a bitmap of its size, so animations measure elapsed time against
        // the clock.
        ReflectionHelpers.setField(ReflectionHelpers.getField(decor, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private static View row(HomeActivity home, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the
        // caller then fails with NullPointerException.
        return home.binding.radioSlideUpMediaList.rvStaticRecordsSlider.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are both now, and metaState is 0.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static void closeSubscriptionDialog(HomeActivity home) throws Exception {
        AppHost.idle(300);
        // Fails with AssertionError when no SubscriptionPlanDialog is attached after the idle,
        // that is, when the tap did not ask for a subscription.
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SubscriptionPlanDialog).findFirst().orElseThrow(AssertionError::new);
        dialog.dismiss();
        AppHost.idle(300);
    }

    /** The store reports a monthly subscription bought, as Play would after a purchase. */
    private static void subscribe() throws Exception {
        // Buys the product premium_monthly, then idles so the app can pick up the purchase.
        TestStore.buy("premium_monthly");
        AppHost.idle(100);
    }

    private static void waitForPlaying(String mediaId) throws Exception {
        // The id and isPlaying must hold together, so the right item while buffering or paused
        // does not pass.
        AppHost.waitFor(mediaId + " to play", 5_000, () -> {
            MediaItem item = AppHost.controller().getCurrentMediaItem();
            return item != null && mediaId.equals(item.mediaId) && AppHost.controller().isPlaying();
        });
    }

    private static byte[] served(int episodeId) throws Exception {
        // Builds the media URL from the backend's API base by replacing /api/v1/ with
        // /media/episode/<id>.mp3, so for id 101 a base ending in /api/v1/ becomes
        // …/media/episode/101.mp3; the stream is read fully and closed.
        try (InputStream in = new URL(AppHost.backend.baseUrl().replace("/api/v1/", "/media/episode/" + episodeId + ".mp3")).openStream()) {
            return in.readAllBytes();
        }
    }

    /** A file left by an earlier download. */
    private static File save(int episodeId, File file) throws Exception {
        // Creates the parent folders first, since a station folder such as MyAudioFolder/1 may not
        // exist yet.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), served(episodeId));
        return file;
    }
}
