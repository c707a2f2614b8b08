/*
 * Drives APIPresenter against the running BackendServer through the app's own component and checks
 * what reaches its view. The view is a dynamic proxy over AppMVP that records each callback's
 * first argument by method name. answer runs the main looper until that callback shows up, then
 * takes it out of the map. Each test calls a presenter method and then reads the matching
 * callback, and AppHost.stop in tearDown clears static state between tests.
 */
package com.valrinix.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valrinix.AppHost;
import com.valrinix.app.MyApplication;
import com.valrinix.data.db.entity.Category;
import com.valrinix.data.db.entity.Episode;
import com.valrinix.data.db.entity.Radio;
import com.valrinix.data.local.PreferencesHelper;
import com.valrinix.data.local.UserSession;
import com.valrinix.data.model.BannerItem;
import com.valrinix.data.model.LastRadioUpdateResponse;
import com.valrinix.injection.component.ApplicationComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ApiPresenterTest {
    /** The view's callbacks by name, with the first argument of the last call. */
    private final Map<String, Object> calls = new HashMap<>();
    private ApplicationComponent component;
    private APIPresenter presenter;

    @Before
    public void setUp() {
        component = ((MyApplication) RuntimeEnvironment.getApplication()).getComponent();
        presenter = new APIPresenter(component.dataManager());
        presenter.attachView((AppMVP) Proxy.newProxyInstance(AppMVP.class.getClassLoader(), new Class<?>[]{AppMVP.class},
                (proxy, method, args) -> {
                    // Object's own methods are answered here so that equals, hashCode or toString
                    // calls never land in the calls map. equals is identity, hashCode is always 0
                    // and anything else, such as toString, gives "view".
                    if (method.getDeclaringClass() == Object.class) return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : "view";
                    // A callback without arguments is stored with null, so containsKey still sees
                    // it. A repeated call overwrites the earlier argument.
                    calls.put(method.getName(), args == null ? null : args[0]);
                    return null;
                }));
    }

    @After
    public void tearDown() throws Exception {
        AppHost.stop();
    }

    @SuppressWarnings("unchecked")
    private <T> T answer(String callback) throws InterruptedException {
        // Throws AssertionError naming the callback if it has not arrived within 10 seconds.
        AppHost.waitFor(callback, 10_000, () -> calls.containsKey(callback));
        // Removing the entry makes a later answer for the same callback wait for a new call
        // instead of returning the old value.
        return (T) calls.remove(callback);
    }

    private static List<Integer> ids(List<Radio> radios) {
        return radios.stream().map(Radio::getId).collect(Collectors.toList());
    }

    @Test
    public void eachCallReachesItsCallbackWithTheStandInsData() throws Exception {
        presenter.getAllCategory(null);
        List<Category> categories = answer("onGetAllCategory");
        assertEquals("Recitation", categories.get(0).getName());
        assertEquals(10, categories.size());

        presenter.getAllRadio(null);
        List<Radio> radios = answer("onGetAllRadio");
        assertEquals("Dawn Recitation", radios.get(0).getName());
        assertEquals(Integer.valueOf(3), radios.get(0).getEpisodesCount());
        // Radio URLs point at the server's media path: a base URL ending in api/v1/ becomes the
        // same URL ending in media/.
        assertTrue(radios.get(0).getUrl().startsWith(AppHost.backend.baseUrl().replace("api/v1/", "media/")));

        // The date acts as a cut-off. The answer splits radios into new ones (2, 5 and 8 among
        // them) and current ones (9 among them). Radio 9 is not among the new ones, and radios 2
        // and 1 are not among the current ones.
        presenter.getRadioByDate(null, "2025-12-01T00:00:00.000000Z");
        LastRadioUpdateResponse update = answer("onGetLastRadioUpdateResponse");
        assertTrue(ids(update.getNewRadio()).containsAll(Arrays.asList(2, 5, 8)));
        assertTrue(ids(update.getCurrent()).contains(9));
        assertFalse(ids(update.getNewRadio()).contains(9) || ids(update.getCurrent()).contains(2) || ids(update.getCurrent()).contains(1));

        presenter.getRadioDetails(null, 4);
        List<Episode> episodes = answer("onGetRadioDetails");
        // Radio 4's details are its two episodes, 104 and 105, in that order.
        assertEquals(Arrays.asList(104, 105), episodes.stream().map(Episode::getId).collect(Collectors.toList()));

        presenter.getBanners(null);
        List<BannerItem> banners = answer("onGetBanners");
        assertEquals(3, banners.size());
        assertTrue(banners.get(0).getImage().endsWith("/media/image/banner-1.png"));

        // The partner is kept as the splash keeps it; one that disables ads makes the session current.
        presenter.GetDonors(null);
        LastRadioUpdateResponse.Partner partner = answer("onGetDonors");
        UserSession session = component.userSession();
        session.addPartner(partner);
        assertEquals("Community Fund", session.getPartner().getSm_title());
        assertFalse(session.getIsCurrent());
        // This second partner replaces the kept one, and getIsCurrent turns true where the fetched
        // partner had left it false.
        session.addPartner(new LastRadioUpdateResponse.Partner("2", null, null, null, null, "Sponsor", "Sponsor", 1, null, null, null, null, null));
        assertTrue(session.getIsCurrent());

        presenter.addDevice(null, "token-1", "android", "1", "en");
        // addDevice gives the view no success callback, so the test waits until the server's
        // device list holds token-1. No showSnackBar afterwards means no error reached the view.
        AppHost.waitFor("the device to be kept", 10_000, () -> AppHost.backend.devices().stream().anyMatch(d -> d.get("device_token").equals("token-1")));
        assertFalse(calls.containsKey("showSnackBar"));
    }

    @Test
    public void aNumberResetWithRemoveIntKeyReadsBackAsNeverSet() {
        PreferencesHelper prefs = component.dataManager().getPreferencesHelper();
        // A long stored under a key and then removed with removeIntKey must read back as -1, the
        // never-set value. For example, 17 stored then removed reads -1, not 17 or 0.
        prefs.addWithKey("radioCount", 17L);
        prefs.removeIntKey("radioCount");
        assertEquals(-1, prefs.getLongWithKey("radioCount"));
    }

    @Test
    public void anErrorAnswerShowsTheServersMessage() throws Exception {
        // Id 999 makes the server answer with an error. Its message reaches showSnackBar unchanged
        // and the success callback is not called.
        presenter.getRadioDetails(null, 999);
        assertEquals("The selected id is invalid.", answer("showSnackBar"));
        assertFalse(calls.containsKey("onGetRadioDetails"));
    }
}
