/*
 * Robolectric tests of the subscription dialog and the ads on the home screen. NotingRepo is a
 * BillingRepo subclass put in the home activity's place and registered on its lifecycle. It
 * records each plan launched and each store response code while passing every call on through
 * super. Other tests buy products through TestStore, set the partner's disable_ads in the backend
 * catalogue, or count lines that HomeActivity logged. They then check the banner, the block that
 * replaces it and the interstitial. AppHost is stopped after each test.
 */
package com.valrinix.ui;

import static com.valrinix.ui.SettingsTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.TestStore;
import com.google.gson.JsonObject;
import com.valrinix.AppHost;
import com.valrinix.R;
import com.valrinix.billing.BillingRepo;
import com.valrinix.dialog.SubscriptionPlanDialog;
import com.valrinix.ui.activity.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionAdsTest {

    @After
    public void tearDown() throws Exception {
        AppHost.stop();
    }

    /** The app's BillingRepo, noting each billing flow it starts and the store's answer to it. */
    static class NotingRepo extends BillingRepo {
        /**
         * One "productId basePlanId" entry per billing flow, in call order.
         */
        final List<String> launched = new ArrayList<>();
        /**
         * The response code of each purchases update the repo receives, in order.
         */
        final List<Integer> answers = new ArrayList<>();

        NotingRepo(Context context) {
            super(context);
        }

        @Override
        public void launchBillingFlow(Activity activity, String productId, String basePlanId, List<String> upgradeProductIds) {
            launched.add(productId + " " + basePlanId);
            // Noting comes first and super still runs, so the real flow reaches the store.
            super.launchBillingFlow(activity, productId, basePlanId, upgradeProductIds);
        }

        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            answers.add(billingResult.getResponseCode());
            super.onPurchasesUpdated(billingResult, purchases);
        }
    }

    static SubscriptionPlanDialog shownDialog(HomeActivity home) {
        // reduce keeps the last matching fragment, so after a second dialog opens the newer one is
        // checked; if none is shown, the assertion fails.
        return (SubscriptionPlanDialog) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SubscriptionPlanDialog).reduce((a, b) -> b).orElseThrow(AssertionError::new);
    }

    static String text(View root, int item, int id) {
        // The plan item is found first because every plan item holds its own tv_offer and
        // tv_trial.
        return ((TextView) root.findViewById(item).findViewById(id)).getText().toString();
    }

    @Test
    public void dialogShowsThePlansLaunchesTheChosenOneClosesAndTellsWhenBillingIsUnavailable() throws Exception {
        HomeActivity home = AppHost.launch();
        // The repo is swapped in before any click, so the dialog works with this one.
        NotingRepo repo = new NotingRepo(home.getApplicationContext());
        home.getLifecycle().addObserver(repo);
        home.mBillingRepo = repo;
        AppHost.idle(300);
        click(home, R.id.Settings);
        click(home, R.id.subscribe_to_the_app);
        View dialog = shownDialog(home).requireView();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.plans).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_billing_unavailable).getVisibility());
        android.content.res.Resources res = home.getResources();
        // Each offer is the plural period label for one unit followed by the price; the yearly
        // plan also shows a one-week free trial.
        assertEquals(res.getQuantityString(R.plurals.lbl_week, 1, 1) + " $0.99", text(dialog, R.id.weekly, R.id.tv_offer));
        assertEquals(res.getQuantityString(R.plurals.lbl_month, 1, 1) + " $2.99", text(dialog, R.id.monthly, R.id.tv_offer));
        assertEquals(res.getQuantityString(R.plurals.lbl_year, 1, 1) + " $19.99", text(dialog, R.id.yearly, R.id.tv_offer));
        assertEquals(String.format(res.getString(R.string.lbl_x_free_trial), res.getQuantityString(R.plurals.lbl_week, 1, 1)),
                text(dialog, R.id.yearly, R.id.tv_trial));

        // Choosing monthly and then subscribing must launch premium_monthly with its base plan
        // once, and the store's answer here is USER_CANCELED.
        dialog.findViewById(R.id.monthly).performClick();
        dialog.findViewById(R.id.SubscribeBtn).performClick();
        AppHost.idle(300);
        assertEquals(Arrays.asList("premium_monthly premium-monthly"), repo.launched);
        assertEquals(Arrays.asList(BillingClient.BillingResponseCode.USER_CANCELED), repo.answers);
        dialog.findViewById(R.id.ivClose).performClick();
        AppHost.idle(300);
        // Close removes the dialog fragment, not only its view.
        assertNull(home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SubscriptionPlanDialog).findFirst().orElse(null));

        // Calling the disconnect callback directly marks billing unavailable, so the next dialog,
        // opened from My Radio, hides the plans and shows the notice.
        repo.onBillingServiceDisconnected();
        click(home, R.id.myRadio);
        dialog = shownDialog(home).requireView();
        assertEquals(View.GONE, dialog.findViewById(R.id.plans).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_billing_unavailable).getVisibility());
    }

    static long logged(String message) {
        // Counts HomeActivity log lines with exactly this message; logs accumulate over the test,
        // so the counts are running totals.
        return ShadowLog.getLogsForTag("HomeActivity").stream().filter(l -> l.msg.equals(message)).count();
    }

    static void assertAds(HomeActivity home, boolean shown) {
        // Shown ads mean the banner and header are visible and adsLay is gone; hidden ads mean the
        // reverse, with adsLay showing the partner texts.
        assertEquals(shown ? View.VISIBLE : View.GONE, home.findViewById(R.id.ads).getVisibility());
        assertEquals(shown ? View.VISIBLE : View.GONE, home.findViewById(R.id.headerLay).getVisibility());
        assertEquals(shown ? View.GONE : View.VISIBLE, home.findViewById(R.id.adsLay).getVisibility());
        if (!shown) {
            assertEquals("Community Fund", ((TextView) home.findViewById(R.id.adsTitle)).getText().toString());
            assertEquals("Supported by the Community Fund", ((TextView) home.findViewById(R.id.adsTitle2)).getText().toString());
        }
    }

    @Test
    public void theBannerShowsOnceLoadedItsHideButtonOffersPlansAndABuyOfRemoveAdsOrASubscriptionHidesIt() throws Exception {
        // A one-time remove_ads purchase and a weekly subscription must each hide the ads; the
        // process restarts between rounds so each round begins from a fresh launch.
        for (String product : new String[]{"remove_ads", "premium_weekly"}) {
            HomeActivity home = AppHost.launch();
            AppHost.idle(500);
            assertAds(home, true);
            click(home, R.id.ivHideAds);
            // The hide button opens the plan dialog, which is dismissed before buying.
            shownDialog(home).dismiss();
            TestStore.buy(product);
            AppHost.idle(300);
            assertAds(home, false);
            AppHost.restartProcess(home);
        }
    }

    @Test
    public void aStationPlayedFromItsCardShowsTheLoadedInterstitialAndANewOneLoadsAfterItCloses() throws Exception {
        HomeActivity home = AppHost.launch();
        AppHost.idle(500);
        // One interstitial is loaded by launch; playing from a new-radio card shows and dismisses
        // it, and a second load follows.
        assertEquals(1, logged("onAdLoaded"));
        AppHost.click(home.findViewById(R.id.newChannelRecyclerView), "Stories of the Prophets");
        AppHost.idle(300);
        assertEquals(1, logged("Ad showed fullscreen content."));
        assertEquals(1, logged("Ad dismissed fullscreen content."));
        assertEquals(2, logged("onAdLoaded"));
    }

    @Test
    public void aPartnerThatDisablesAdsHidesThemWithoutAPurchase() throws Exception {
        JsonObject partner = AppHost.backend.catalogue().getAsJsonObject("partner");
        // The partner object is changed in place under the backend's lock, the same lock the other
        // catalogue edits take.
        synchronized (AppHost.backend) {
            partner.addProperty("disable_ads", 1);
        }
        // The finally block restores disable_ads to 0 so later tests see ads even if an assertion
        // fails.
        try {
            HomeActivity home = AppHost.launch();
            AppHost.idle(500);
            assertAds(home, false);
            // Zero loads means the ads are never requested, not just hidden.
            assertEquals(0, logged("onAdLoaded"));
        } finally {
            synchronized (AppHost.backend) {
                partner.addProperty("disable_ads", 0);
            }
        }
    }
}
