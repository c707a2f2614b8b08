/*
 * Robolectric tests of app start. A launch with the backend reachable opens Discover with the
 * catalogue, and a first start without it stays on the splash screen with its error. The first
 * test adds a radio to the backend's catalogue and restarts the process to show that a later start
 * picks it up. AppHost is stopped after each test.
 */
package com.valrinix.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.valrinix.AppHost;
import com.valrinix.R;
import com.valrinix.injection.module.ApplicationModule;
import com.valrinix.ui.activity.HomeActivity;
import com.valrinix.ui.fragment.Discover.DiscoverFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void tearDown() throws Exception {
        AppHost.stop();
    }

    @Test
    public void launcherOpensDiscoverWithTheCatalogueAndALaterStartShowsItsChanges() throws Exception {
        HomeActivity home = AppHost.launch();
        AppHost.idle(1000);
        assertTrue(home.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DiscoverFragment && f.isVisible()));
        List<String> shown = AppHost.texts(home);
        assertTrue(shown.toString(), shown.contains("Recitation") && shown.contains("Live Prayers"));
        assertTrue(shown.toString(), shown.contains("Dawn Recitation") && shown.contains("Quiet Hour"));
        // Harbour Nights is the radio added below, so it must be absent at first.
        assertTrue(!shown.contains("Harbour Nights"));

        JsonObject radio = new JsonObject();
        radio.addProperty("id", 99);
        radio.addProperty("name", "Harbour Nights");
        radio.addProperty("categoryId", 1);
        radio.addProperty("isNew", true);
        radio.addProperty("featured", false);
        // The stream URL swaps the backend's API path for the media path of id 99.
        radio.addProperty("url", AppHost.backend.baseUrl().replace("/api/v1/", "/media/stream/99.mp3"));
        AppHost.backend.addRadio(radio);
        AppHost.restartProcess(home);

        shown = AppHost.texts(AppHost.launch());
        assertTrue(shown.toString(), shown.contains("Harbour Nights"));
    }

    @Test
    public void firstStartWithoutTheBackendShowsTheErrorAndStays() throws Exception {
        // Port 9 on loopback is expected to have nothing listening, so the first catalogue request
        // fails.
        System.setProperty(ApplicationModule.ENDPOINT_SETTING, "http://127.0.0.1:9/api/v1/");
        Activity splash = AppHost.launchSplash();
        String error = splash.getString(R.string.status_error_text);
        AppHost.waitFor("the error alert", 20_000, () -> AppHost.texts(splash).contains(error));
        // No started activity and a splash that is not finishing mean the app stays on the error.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
