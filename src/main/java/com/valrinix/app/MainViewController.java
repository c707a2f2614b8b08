/*
 * Turns Play Billing purchase updates into two persisted purchase flags and forwards billing setup
 * completion to SettingActivity. The constructor loads both flags from shared preferences, and
 * getUpdateListener hands out the single UpdateListener for BillingManager to call. A purchase
 * with SKU "remove_ads" or "unlimited_registration" sets its flag to true and saves it under the
 * key that ApplicationController.loadData reads at startup. Other SKUs are ignored, and no flag is
 * set back to false here.
 */
package com.valrinix.app;

import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.valrinix.activities.SettingActivity;
import com.valrinix.billing.BillingManager;
import com.valrinix.util.SharedPrefSingleton;

import java.util.List;

/**
 * View Controller for the application. This works solely with the Billing Client.
 */
public class MainViewController {

    // This is the value of our in-memory "tank".
    private int mTank;

    /**
     * Created together with the field, so getUpdateListener always returns the same listener.
     */
    private final UpdateListener mUpdateListener = new UpdateListener();

    // Used to send messages back to the Activity, for example when a purchase finishes.
    private SettingActivity mActivity;

    // Tag for logs.
    private static final String TAG = "MainViewController";


    private boolean remove_ads = false;
    private boolean unlimited_registration = false;
    private boolean mIsPremium;
    private boolean mGoldMonthly, mGoldYearly;

    /**
     * This listener is our hook from BillingManager. We receive the events here and
     * can process them as appropriate.
     */
    public class UpdateListener implements BillingManager.BillingUpdatesListener {

        /**
         * Private, so only this controller creates listeners.
         */
        private UpdateListener() {
        }

        @Override
        public void onBillingClientSetupFinished() {
            // Forwards to the activity passed to the constructor.
            mActivity.onBillingManagerSetupFinished();
        }

        @Override
        public void onConsumeFinished(String token, int result) {
            Log.d(TAG, "Consumption finished. Purchase token: " + token + ", result: " + result);
        }

        @Override
        public void onPurchasesUpdated(List<Purchase> purchases) {
            // Matches on SKU, and each match saves at once, so a list holding both SKUs writes
            // both keys.
            for (Purchase p : purchases) {

               switch (p.getSku()){
                   case "remove_ads":
                       Log.d(TAG, "You are Premium! Congratulations!!! Remove Ads.");
                       remove_ads = true;
                       saveDataRemoveAds();
                       break;
                   case "unlimited_registration":
                       Log.d(TAG, "You are Premium! Congratulations!!! Unlimited Registration");
                       unlimited_registration = true;
                       saveData();
                       break;
               }
            }
        }
    }

    /**
     * Simple constructor. It just takes a reference to the activity.
     */
    public MainViewController(SettingActivity activity) {
        mActivity = activity;

        loadData();
    }

    public UpdateListener getUpdateListener() {
        return mUpdateListener;
    }

    /**
     * apply writes to disk in the background, while the in-memory preferences update at once;
     * ApplicationController uses commit, which writes synchronously.
     */
    private void saveData() {
        SharedPreferences.Editor spe = SharedPrefSingleton.getInstance().getPrefs().edit();
        spe.putBoolean("unlimited_registration", unlimited_registration);
        spe.apply();
        Log.d(TAG, "Saved data: unlimited_registration = " + String.valueOf(unlimited_registration));
    }
    private void saveDataRemoveAds() {
        SharedPreferences.Editor spe = SharedPrefSingleton.getInstance().getPrefs().edit();
        spe.putBoolean("remove_ads", remove_ads);
        spe.apply();
        Log.d(TAG, "Saved data: remove_ads = " + String.valueOf(remove_ads));
    }

    /**
     * The current field values, false at construction, are the fallbacks for keys never saved.
     */
    private void loadData() {
        SharedPreferences sp = SharedPrefSingleton.getInstance().getPrefs();
        remove_ads = sp.getBoolean("remove_ads", remove_ads);
        unlimited_registration = sp.getBoolean("unlimited_registration", unlimited_registration);
        Log.d(TAG, "Loaded data: tank = " + String.valueOf(mTank));
    }
    public boolean isRemoveAdsPurchased() { return remove_ads; }
    public boolean isUnlimitedRegistrationPurchased() { return unlimited_registration; }
}
