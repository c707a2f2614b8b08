/*
 * Common base for the app's activities. On creation it builds or reuses a dependency-injection
 * component, injects the session and preferences fields, and writes the current activity,
 * messaging token, device id and language into shared state. The parent component is cached in a
 * static map under an id that is saved in the instance state, so an activity recreated after a
 * configuration change gets the same ConfigPersistentComponent back. onDestroy drops the entry
 * only when the activity is not being recreated. It also supplies MvpView behaviour: working alert
 * and spinner methods, and empty bodies for the rest.
 */
package com.valrinix.ui.base;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.collection.LongSparseArray;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.valrinix.R;
import com.valrinix.app.MyApplication;
import com.valrinix.data.local.PreferencesHelper;
import com.valrinix.data.local.UserSession;
import com.valrinix.injection.component.ActivityComponent;
import com.valrinix.injection.component.ConfigPersistentComponent;
import com.valrinix.injection.component.DaggerConfigPersistentComponent;
import com.valrinix.injection.module.ActivityModule;
import com.tapadoo.alerter.Alerter;
import com.victor.loading.rotate.RotateLoading;

import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;

import timber.log.Timber;

public class BaseActivity extends LocalizationActivity implements MvpView {

    private ActivityComponent mActivityComponent;
    public static boolean hasConnection;

    @Inject
    public PreferencesHelper preferencesHelper;

    @Inject
    public UserSession mUserSession;

    /**
     * Static cache of parent components keyed by activity id. It is empty again after the process
     * restarts, and in that case onCreate builds a new component for the restored id.
     */
    private static final LongSparseArray<ConfigPersistentComponent> sComponentsMap =
            new LongSparseArray<>();
    /**
     * Supplies ids to activities created without saved state (0, 1, 2 and so on), so no two of
     * them share an entry in sComponentsMap within one process.
     */
    private static final AtomicLong NEXT_ID = new AtomicLong(0);
    private static final String KEY_ACTIVITY_ID = "KEY_ACTIVITY_ID";

    public static boolean hasInternetConnection() {
        // The stored state is only logged; a connection is always assumed.
        Timber.d("hasInternetConnection  %s ", hasConnection);
        return true;
    }

    private long mActivityId;

    private static final String TAG = "BaseActivity";


    /**
     * Builds a display name from Build fields. When the model already starts with the manufacturer
     * (case-sensitive), only the model is shown: manufacturer "abc" with model "abc 5" gives "Abc
     * 5", while model "Q7" gives "Abc Q7".
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }


    /**
     * Upper-cases only the first character. Null or empty input yields an empty string, and a
     * string that already starts in upper case is returned unchanged.
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each newly created activity replaces the previous one here, and this happens before
        // injection runs.
        MyApplication.currentActivity = this;
        // Create the ActivityComponent and reuses cached ConfigPersistentComponent if this is
        // being called after a configuration change.
        mActivityId = savedInstanceState != null
                ? savedInstanceState.getLong(KEY_ACTIVITY_ID) : NEXT_ID.getAndIncrement();
        ConfigPersistentComponent configPersistentComponent = sComponentsMap.get(mActivityId, null);

        if (configPersistentComponent == null) {
            Timber.i("Creating new ConfigPersistentComponent id=%d", mActivityId);
            configPersistentComponent = DaggerConfigPersistentComponent.builder()
                    .applicationComponent(MyApplication.get(this).getComponent())
                    .build();
            sComponentsMap.put(mActivityId, configPersistentComponent);

        }
        // A new ActivityComponent is made on every onCreate because its ActivityModule is built
        // from this instance; only the config-persistent parent is shared across recreations.
        mActivityComponent = configPersistentComponent.activityComponent(new ActivityModule(this));
        // Must run before firebaseToken and setDeviceId, because both write to the injected
        // mUserSession.
        mActivityComponent.inject(this);

        firebaseToken();
        setDeviceId();

        MyApplication.selectedLanguage=getCurrentLanguage();
    }

    @Override
    public void onAfterLocaleChanged() {
        MyApplication.selectedLanguage=getCurrentLanguage();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(KEY_ACTIVITY_ID, mActivityId);
    }


    public ActivityComponent activityComponent() {
        return mActivityComponent;
    }

    @Override
    protected void onDestroy() {
        // A finished activity's component is dropped; one being recreated keeps it for onCreate.
        if (!isChangingConfigurations()) {
            sComponentsMap.remove(mActivityId);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * This and the other empty MvpView callbacks do nothing unless a subclass overrides them.
     */
    @Override
    public void setEmptyText(String text) {

    }

    @Override
    public void setEnabled(Boolean aBoolean) {

    }

    @Override
    public void showProgressLy(boolean visible) {

    }

    @Override
    public void showProgressLy(boolean visible, RelativeLayout rootLayout) {

    }

    /**
     * FLAG_NOT_TOUCHABLE makes the whole window ignore touches while the spinner runs. Only a call
     * with visible false clears it, so each true call needs a matching false call.
     */
    @Override
    public void showProgressBar(boolean visible, RotateLoading loadingView) {
        if (visible) {
            loadingView.start();
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            loadingView.stop();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

    }

    @Override
    public void showProgressBar(boolean visible) {

    }

    @Override
    public void showSnackBar(String msg) {

    }

    @Override
    public void showSuccessAlert(Activity activity,String msg) {
        // Shows a three-second vibrating banner on the given activity in the primary colour;
        // showErrorAlert differs only in the background colour.
        Alerter.create(activity)
                .setText(msg)
                .setDuration(3000)
                .enableVibration(true)
                .setBackgroundColorRes(R.color.colorPrimary)
                .show();
    }

    @Override
    public void showErrorAlert(Activity activity, String msg) {
        Alerter.create(activity)
                .setText(msg)
                .setDuration(3000)
                .enableVibration(true)
                .setBackgroundColorRes(R.color.red_btn_bg_color)
                .show();

    }

    @Override
    public void onTimeout() {

    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void onUnknownError(String msg) {

    }

    /**
     * Fetches the messaging token asynchronously, so the listener runs after onCreate has
     * returned. On failure it only logs, and the session keeps whatever token it held before.
     */
    private void firebaseToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                        return;
                    }

                    // Get new FCM registration token
                    String fcmToken = task.getResult();

                    mUserSession.setFireBaseToken(fcmToken);
                    Timber.d("FCMToken %s", fcmToken);
                });
    }

    /**
     * Stores the Settings.Secure ANDROID_ID in the session on every activity creation and logs it.
     */
    private void setDeviceId() {
        String androidId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        mUserSession.setDeviceId(androidId);
        Timber.d(androidId + "");
        Log.d("deviceId", androidId);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
