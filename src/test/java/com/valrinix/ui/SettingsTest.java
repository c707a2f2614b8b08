/*
 * Robolectric tests that open the settings screen of the home activity and check its entries:
 * deletions with their confirm dialogs, contact and social links, the language switch, and app
 * icons that need a subscription. Every helper follows a tap with a short AppHost idle, so click
 * handlers, dialog callbacks and fragment changes finish before the caller asserts. openSettings
 * reaches the settings fragment by a path of taps. answer and pick act on the dialog shown last.
 * restarted follows the splash screen that a language change opens through to the new home screen.
 * AppHost is stopped after each test.
 */
package com.valrinix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.billingclient.api.TestStore;
import com.valrinix.AppHost;
import com.valrinix.R;
import com.valrinix.app.MyApplication;
import com.valrinix.data.db.QuranRepository;
import com.valrinix.data.db.entity.Radio;
import com.valrinix.dialog.SubscriptionPlanDialog;
import com.valrinix.ui.activity.HomeActivity;
import com.valrinix.ui.activity.SplashScreen;
import com.valrinix.ui.fragment.other.ChangeAppIconFragment;
import com.valrinix.ui.fragment.other.SettingsFragment;
import com.valrinix.util.FileUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void tearDown() throws Exception {
        AppHost.stop();
    }

    /**
     * Package-visible so that other tests reuse it; the 300 ms idle lets the click's work settle.
     */
    static void click(HomeActivity home, int id) throws Exception {
        home.findViewById(id).performClick();
        AppHost.idle(300);
    }

    /** Presses a button of the dialog shown last. */
    static void answer(DialogAction action) throws Exception {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(action).performClick();
        // The idle lets the dialog's callback run, such as the deletion after POSITIVE.
        AppHost.idle(300);
    }

    /** Starts the app and taps the given views (the toolbar's settings button by default). */
    static HomeActivity openSettings(int... taps) throws Exception {
        HomeActivity home = AppHost.launch();
        AppHost.idle(500);
        // With no ids the toolbar's settings button is tapped; given ids replace it, such as the
        // library entry followed by its settings entry.
        for (int id : taps.length == 0 ? new int[]{R.id.Settings} : taps) click(home, id);
        // Every caller needs SettingsFragment in the main container, so a wrong tap path fails
        // here.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof SettingsFragment);
        return home;
    }

    @Test
    public void deletionsAskFirstThenClearCacheRecordsAndFavourites() throws Exception {
        HomeActivity home = openSettings();
        // Sets up one item for each delete entry: a file in the cache directory, a recording in
        // the record folder under downloads, and a favourite radio.
        File cached = new File(home.getCacheDir(), "image.tmp");
        assertTrue(cached.createNewFile());
        File records = new File(FileUtils.getDownloadsFolder(home), MyApplication.RecFolder);
        records.mkdirs();
        File record = new File(records, "rec 1.mp3");
        assertTrue(record.createNewFile());
        Radio radio = QuranRepository.getInstance().getRadioDetailsByPosition(0);
        radio.setFavorite(true);
        QuranRepository.getInstance().insertRadio(radio);

        click(home, R.id.settings_del_cache);
        // NEGATIVE must leave the cache file in place; only the second attempt, answered POSITIVE,
        // deletes it and shows the completion toast.
        answer(DialogAction.NEGATIVE);
        assertTrue(cached.exists());
        click(home, R.id.settings_del_cache);
        answer(DialogAction.POSITIVE);
        assertFalse(cached.exists());
        assertEquals(home.getString(R.string.settings_cache_delete_dialog_complete), ShadowToast.getTextOfLatestToast());

        // Records and favourites are confirmed straight away; afterwards the recording file and
        // every favourite must be gone.
        click(home, R.id.settings_del_records);
        answer(DialogAction.POSITIVE);
        assertFalse(record.exists());
        assertEquals(home.getString(R.string.settings_rec_delete_dialog_complete), ShadowToast.getTextOfLatestToast());

        click(home, R.id.settings_del_favs);
        answer(DialogAction.POSITIVE);
        assertTrue(QuranRepository.getInstance().getFavoriteRadioList().isEmpty());
    }

    @Test
    public void contactEntriesFromLibrarySettingsStartTheirIntents() throws Exception {
        // The contact entries are in the settings reached from the library, so both ids are
        // tapped.
        HomeActivity home = openSettings(R.id.lnlibrary, R.id.goToSettingsFragment);
        click(home, R.id.send_email);
        // The email entry opens a chooser wrapping a SEND intent typed message/rfc822 with the
        // support address as the first recipient.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("message/rfc822", email.getType());
        assertEquals("support@sampleradio.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // entries and pages are parallel arrays: tapping entries[i] must start a VIEW intent whose
        // data is pages[i].
        int[] entries = {R.id.follow_facebook, R.id.follow_twitter, R.id.follow_instagram, R.id.follow_youtube,
                R.id.app_web, R.id.sponsorship, R.id.donate};
        String[] pages = {"https://www.facebook.com/sampleradio", "https://twitter.com/sampleradio",
                "http://instagram.com/_u/sampleradio", "https://www.youtube.com/sampleradio",
                "http://sampleradio.example", "http://www.sampleradio.example/#sponsor", "http://sampleradio.example/donation/"};
        for (int i = 0; i < entries.length; i++) {
            View entry = home.findViewById(entries[i]);
            entry.performClick();
            AppHost.idle(100);
            // Each tap is checked before the next one, so each started activity is matched to its
            // own entry.
            Intent view = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(pages[i], view.getDataString());
        }
    }

    /** Taps an item of the list dialog shown last. */
    static void pick(int index) throws Exception {
        ViewGroup list = ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView();
        // The index counts children of the dialog's RecyclerView in layout order.
        list.getChildAt(index).performClick();
        AppHost.idle(300);
    }

    /** The app started over through the splash screen: the home screen it opens. */
    static HomeActivity restarted(HomeActivity old) throws Exception {
        // Takes from AppHost the splash screen that follows the old home, then finishes the old
        // home.
        Activity splash = AppHost.next(old, SplashScreen.class);
        old.finish();
        // The splash opens the home screen only after its start work, so a started activity is
        // polled for up to 20 seconds.
        AppHost.waitFor("the splash to open the home screen", 20_000, () -> shadowOf(splash).peekNextStartedActivity() != null);
        return AppHost.next(splash, HomeActivity.class);
    }

    static void assertShown(HomeActivity home, String discover, int direction) {
        // The whole text list is the failure message, to show what was on screen instead.
        assertTrue(AppHost.texts(home).toString(), AppHost.texts(home).contains(discover));
        assertEquals(direction, home.getWindow().getDecorView().getLayoutDirection());
    }

    @Test
    public void languageFromSettingsOrToolbarRestartsThroughSplashInThatLanguage() throws Exception {
        HomeActivity home = openSettings();
        assertShown(home, "اكتشف", View.LAYOUT_DIRECTION_RTL);
        // Item 1 of the language list gives a left-to-right layout and item 0 gives a
        // right-to-left one.
        click(home, R.id.lang_text);
        pick(1);
        answer(DialogAction.POSITIVE);
        home = restarted(home);
        assertShown(home, "Discover", View.LAYOUT_DIRECTION_LTR);

        // The toolbar path restarts straight after the pick, with no confirm dialog.
        click(home, R.id.ivLanguage);
        pick(0);
        home = restarted(home);
        assertShown(home, "اكتشف", View.LAYOUT_DIRECTION_RTL);
    }

    @Test
    public void appIconsNeedASubscriptionThenActivateTheChosenLauncherAlias() throws Exception {
        HomeActivity home = openSettings();
        click(home, R.id.app_icons);
        // Without a purchase the icons entry shows the subscription plan dialog instead of the
        // icon screen; the dialog must be found and is then dismissed.
        SubscriptionPlanDialog offer = (SubscriptionPlanDialog) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SubscriptionPlanDialog).findFirst().orElseThrow(AssertionError::new);
        offer.dismiss();
        AppHost.idle(300);

        // After a monthly subscription is bought through TestStore, the same entry opens
        // ChangeAppIconFragment.
        TestStore.buy("premium_monthly");
        AppHost.idle(300);
        click(home, R.id.app_icons);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof ChangeAppIconFragment);
        click(home, R.id.image3);
        click(home, R.id.activateBtn);
        // Activating icon 3 stores 3 as selectedAppIcon and swaps which launcher alias is enabled;
        // choosing icon 1 reverses both.
        assertEquals(3, home.getSharedPreferences("preferences", Context.MODE_PRIVATE).getInt("selectedAppIcon", 0));
        assertLauncherIcon(home, "MainActivity3", "MainActivity1");

        click(home, R.id.image1);
        click(home, R.id.activateBtn);
        assertEquals(1, home.getSharedPreferences("preferences", Context.MODE_PRIVATE).getInt("selectedAppIcon", 0));
        assertLauncherIcon(home, "MainActivity1", "MainActivity3");
    }

    /** The launcher shows the shown alias's icon, and not the hidden one's. */
    private static void assertLauncherIcon(HomeActivity home, String shown, String hidden) {
        // A component that was never changed reports DEFAULT, so ENABLED and DISABLED show that
        // the activation set both states explicitly.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, home.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(home, "com.valrinix." + shown)));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, home.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(home, "com.valrinix." + hidden)));
    }
}
