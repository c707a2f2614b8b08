/*
 * Bootstraps app-wide services when the process starts, then serves as a shared helper for stored
 * radio data and preferences. onCreate runs in a fixed order: crash reporting, static context and
 * instance, SharedPrefSingleton, Volley, Stetho, Realm with a default configuration, cached
 * purchase flags, the FFmpeg binary, the record service connection and locale. This order lets
 * every later step read prefs and Realm. Radio and RadioStation rows live in the default Realm. A
 * refresh first marks every row deleted, then drops rows still marked and reapplies favorite ids
 * saved as JSON in shared preferences. The remaining methods are typed accessors over preference
 * keys.
 */
package com.valrinix.app;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDexApplication;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.facebook.stetho.Stetho;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrinix.api.VolleySingleton;
import com.valrinix.fragment.stationsFragment;
import com.valrinix.model.Radio;
import com.valrinix.model.RadioClone;
import com.valrinix.model.RadioStation;
import com.valrinix.model.Record;
import com.valrinix.service.RecordService;
import com.valrinix.util.LocaleManager;
import com.valrinix.util.SharedPrefSingleton;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements RecordServiceListener so it can register itself with the bound service in
 * onServiceConnected.
 */
@SuppressWarnings("ALL")
public class ApplicationController extends MultiDexApplication implements RecordService.RecordServiceListener {
    //===============================================================================================
    // Class Variables
    //===============================================================================================
    private static Context context;
    private final String TAG = "App";
    /**
     * Set to true in onServiceConnected and back to false in onServiceDisconnected, both in the
     * connection built by initializeRecordService.
     */
    public boolean mRecordServiceBound;
    public ServiceConnection mRecordServiceConnection;
    //===============================================================================================
    // Instance Variables
    //===============================================================================================
    private RecordService mRecordService;
    /**
     * Assigned in onCreate from FFmpeg.getInstance and null until then.
     */
    FFmpeg ffmpeg;
    /**
     * Assigned to this in onCreate; getInstance constructs an instance itself only when called
     * before that.
     */
    private static ApplicationController mInstance;

    public String Trim;

    //Custom folder you want to use to store your recordings
    public static String RecFolder = "com.valrinix";

    //===============================================================================================
    // Application Lifecycle
    //===============================================================================================
    @Override
    public void onCreate() {
        super.onCreate();

        // Use Crashlytics
        configureCrashReporting();
        // Stored statically so that static helpers such as saveFavChannels, getFavChannels and
        // readBytes can reach a Context without an instance; it stays null until this line runs.
        ApplicationController.context = getApplicationContext();
        mInstance = this;
        // Must come before loadData and the getLanguageCode log below, because both read
        // SharedPrefSingleton.
        SharedPrefSingleton.init(this);
        VolleySingleton.getInstance();

        //Use Stetho
        Stetho.initializeWithDefaults(this);
        //Use Realm
        Realm.init(this);
        // deleteRealmIfMigrationNeeded wipes the stored stations and radios instead of migrating
        // them when the schema changes, so after a change isFirstTime returns true.
        RealmConfiguration configuration =
                new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build();
        Realm.setDefaultConfiguration(configuration);
        // Copies the purchase flags into the static fields returned by isRemoveAdsPurchased and
        // isUnlimitedRegistrationPurchased.
        loadData();

        // FFmpeg
        ffmpeg = FFmpeg.getInstance(this.context);
        loadFFMpegBinary();

        Log.d("language_code", getLanguageCode());

        // RecordService
        initializeRecordService();

        // Locale Manager initialization.
        LocaleManager.setLocale(context);
    }

    /**
     * Builds Crashlytics with reporting explicitly enabled and registers it with Fabric as the
     * first step of onCreate, so the setup steps after it run with crash reporting active.
     */
    private void configureCrashReporting() {
        CrashlyticsCore crashlyticsCore = new CrashlyticsCore.Builder()
                .disabled(false)
                .build();
        Fabric.with(this, new Crashlytics.Builder().core(crashlyticsCore).build(),
                new Crashlytics());
    }

    /**
     * Returns the instance recorded in onCreate. The null branch builds an object whose onCreate
     * has not run, so its ffmpeg field and service connection stay null.
     */
    public static synchronized ApplicationController getInstance() {
        if (mInstance == null) {
            mInstance = new ApplicationController();

        }
        return mInstance;
    }

    /**
     * Null until onCreate sets it.
     */
    public static Context getAppContext() {

        return ApplicationController.context;
    }

    /**
     * Runs the RadioStation query twice, once to log the count and once for the result; the
     * returned list is a live RealmResults backed by the default Realm.
     */
    public List<RadioStation> getStations() {
        Log.d("updatesize", Realm.getDefaultInstance().where(RadioStation.class).findAll().size() + "");
        return Realm.getDefaultInstance().where(RadioStation.class).findAll();
    }

    public List<Radio> getRadios() {
        return Realm.getDefaultInstance().where(Radio.class).findAll();
    }

    /**
     * Inserts or updates all stations in one transaction. executeTransaction rolls back and
     * rethrows on error, and finally closes the Realm in both cases.
     */
    public void saveStations(final List<RadioStation> stations) {
        Realm defaultRealm = Realm.getDefaultInstance();
        try {
            defaultRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insertOrUpdate(stations);
                }
            });
        } finally {
            defaultRealm.close();
        }

    }

    /**
     * Sets the favorite flag on the Radio whose radio_id equals id; when no row matches, the
     * transaction commits without changes.
     */
    public void updataFavorite(final int id, final Boolean isFav) {
        Realm defaultRealm = Realm.getDefaultInstance();
        try {
            defaultRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    Radio radio = realm.where(Radio.class).equalTo("radio_id", id).findFirst();

                    if (radio != null && radio.isValid()) {
                        radio.setFavorite(isFav);
                    }
                }
            });
        } finally {
            defaultRealm.close();
        }
    }

    /**
     * Clears the favorite flag on every stored Radio in a single transaction; an empty table
     * leaves nothing to change.
     */
    public void deleteAlllFavorite() {
        Realm defaultRealm = Realm.getDefaultInstance();
        try {
            defaultRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmResults<Radio> radios = realm.where(Radio.class).findAll();
                    for (Radio radio : radios) {
                        radio.setFavorite(false);
                    }
                }
            });
        } finally {
            defaultRealm.close();
        }
    }

    /**
     * Filters on the isFavorite field and returns an empty live list when no radio is marked.
     */
    public List<Radio> getAllFavorites() {
        return Realm.getDefaultInstance().where(Radio.class).equalTo("isFavorite", true).findAll();
    }

    /**
     * Returns null when no Radio has that radio_id.
     */
    public Radio getRadioByID(int id) {
        return Realm.getDefaultInstance().where(Radio.class).equalTo("radio_id", id).findFirst();
    }

    /**
     * Substring match on name, case-sensitive by Realm's default; for example "FM" matches "Jazz
     * FM" but not "jazz fm".
     */
    public List<Radio> getAllFilteredRadio(String name) {
        return Realm.getDefaultInstance().where(Radio.class).contains("name", name).findAll();
    }

    /**
     * First half of a refresh: flags every Radio and RadioStation as deleted, so that
     * deleteAllRadioIsDeletedandRestoreAllRadioIsFav removes any row whose flag is still set when
     * it runs.
     */
    public static void makeAllRadiosIsDeleted() {
        Realm defaultRealm = Realm.getDefaultInstance();
        try {
            defaultRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmResults<Radio> radios = realm.where(Radio.class).findAll();
                    RealmResults<RadioStation> radioStations = realm.where(RadioStation.class).findAll();
                    // Mark everything as deleted

                    for (Radio radio : radios) {
                        radio.setDeleted(true);
                    }

                    for (RadioStation radioStation : radioStations) {
                        radioStation.setDeleted(true);
                    }

                }
            });
        } finally {
            defaultRealm.close();
        }
    }

    /**
     * Second half of a refresh: deletes every row still flagged, then sets isFavorite on each
     * remaining Radio whose radio_id is among the saved ids. Favorites are only added here, never
     * cleared. Example: saved ids [3, 7] with remaining radios 3, 5 and 7 leave 3 and 7 marked and
     * 5 unchanged.
     */
    public static void deleteAllRadioIsDeletedandRestoreAllRadioIsFav() {
        Realm defaultRealm = Realm.getDefaultInstance();
        try {
            defaultRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.where(Radio.class).equalTo("isDeleted", true).findAll().deleteAllFromRealm();
                    realm.where(RadioStation.class).equalTo("isDeleted", true).findAll().deleteAllFromRealm();

                    // getFavChannels reads the id list from preferences and returns null if none
                    // was ever saved, which the check below handles.
                    ArrayList<Integer> list = getFavChannels(stationsFragment.listFavortieChannels);
                  // Resets the fragment's shared static list before the loop; the ids used below
                  // were already read from preferences.
                  stationsFragment.listFavortieChannels = new ArrayList<>();
                    if(list != null && !list.isEmpty()){
                        for (Radio radio : realm.where(Radio.class).findAll()) {
                            // Nested scan over radios times ids; a duplicate id just sets the same
                            // flag again.
                            for (int i : list) {
                                if (i == radio.getRadio_id()) {
                                    radio.setFavorite(true);
                                }
                            }
                        }
                    }
                }
            });
        } finally {
            defaultRealm.close();
        }
    }

    /**
     * Same favorite restore as in the refresh above, without deleting flagged rows first.
     */
    public static void RestoreAllRadioIsFav() {
        Realm defaultRealm = Realm.getDefaultInstance();
        try {
            defaultRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ArrayList<Integer> list = getFavChannels(stationsFragment.listFavortieChannels);
                  stationsFragment.listFavortieChannels = new ArrayList<>();
                    if(list != null && !list.isEmpty()){
                        for (Radio radio : realm.where(Radio.class).findAll()) {
                            for (int i : list) {
                                if (i == radio.getRadio_id()) {
                                    radio.setFavorite(true);
                                }
                            }
                        }
                    }
                }
            });
        } finally {
            defaultRealm.close();
        }
    }

    /**
     * True when no RadioStation is stored, including right after a migration wipe.
     */
    public Boolean isFirstTime() {
        return Realm.getDefaultInstance().where(RadioStation.class).findFirst() == null;
    }

    /**
     * Only the presence of the "first" key decides the answer; its stored value is never read.
     */
    public Boolean isFirstTimeInApp() {
        return !SharedPrefSingleton.getInstance().getPrefs().contains("first");
    }

    public void putFirstTimeInApp() {
        // commit writes synchronously, so isFirstTimeInApp sees the change as soon as this
        // returns.
        SharedPrefSingleton.getInstance().getPrefs().edit().putString("first", "first").commit();
    }

    public void deleteFirstTimeInApp() {
        SharedPrefSingleton.getInstance().getPrefs().edit().remove("first").commit();
    }


    /**
     * Decodes the stream as Big5 text line by line and re-encodes it as Big5 bytes. Line endings
     * become '\n' and one is added after the last line; for example "a\r\nb" yields the bytes of
     * "a\nb\n".
     */
    public static byte[] getStringFromInputStream(InputStream stream) {
        BufferedReader br = null;
        StringBuilder sb = new StringBuilder();

        String line;
        // Stays empty unless the whole stream was read and encoded, so a read failure returns a
        // zero-length array.
        byte[] mBuffer = new byte[0];

        try {
            br = new BufferedReader(new InputStreamReader(stream, "Big5"));
            while ((line = br.readLine()) != null) {
                sb.append(line).append('\n');
            }
            mBuffer = sb.toString().getBytes("Big5");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return mBuffer;

    }

    /**
     * Copies the content at uri into memory in 1024-byte chunks. The stream is closed even if a
     * read throws, and IOExceptions propagate to the caller. It depends on getAppContext, so it
     * works only after onCreate.
     */
    public static byte[] readBytes(Uri uri) throws IOException {
        InputStream inputStream = ApplicationController.getAppContext().getContentResolver().openInputStream(uri);
        // this dynamically extends to take the bytes you read
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

        // this is storage overwritten on each iteration with bytes
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        // we need to know how may bytes were read to write them to the byteBuffer
        int len;
        try {
            while ((len = inputStream.read(buffer)) != -1) {
                byteBuffer.write(buffer, 0, len);
            }
        } finally {
            inputStream.close();
        }

        // and then we can return your byte array.
        return byteBuffer.toByteArray();
    }

    /**
     * Scales dp by densityDpi/160, the baseline density; for example 16dp at 480 dpi gives 16 × 3
     * = 48px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    /**
     * True only for PERMISSION_GRANTED; any other result returns false.
     */
    public static boolean checkPermission(Activity activity, String permission) {
        int result = ContextCompat.checkSelfPermission(activity, permission);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the saved "lng" preference if present, otherwise the device language, for example
     * "en".
     */
    public static String getLanguageCode() {
        String lng = Locale.getDefault().getLanguage();
        return SharedPrefSingleton.getInstance().getPrefs().getString("lng", lng);
    }

    public static void setLanguageCode(String code) {
        SharedPrefSingleton.getInstance().getPrefs().edit().putString("lng", code).commit();
    }

    /**
     * Defaults to false when never written.
     */
    public Boolean getIsCurrent() {
        return SharedPrefSingleton.getInstance().getPrefs().getBoolean("isCurrent", false);
    }

    public void setIsCurrent(Boolean isCurrent) {
        SharedPrefSingleton.getInstance().getPrefs().edit().putBoolean("isCurrent", isCurrent).commit();
    }

    /**
     * Stored as the string "true" or "false" rather than a boolean; defaults to "false" when
     * unset.
     */
    public static String getIsNeedToChangeLan() {
        return SharedPrefSingleton.getInstance().getPrefs().getString("IsNeedChangelng", "false");
    }

    public static void setIsNeedToChangeLan(String isNeeded) {
        SharedPrefSingleton.getInstance().getPrefs().edit().putString("IsNeedChangelng", isNeeded).commit();
    }

    public static void deleteIsNeedToChangeLan() {
        SharedPrefSingleton.getInstance().getPrefs().edit().remove("IsNeedChangelng").commit();
    }

    /**
     * Returns "en" when no value has been stored under "lastUpdate".
     */
    public static String getLastUpdate() {
        return SharedPrefSingleton.getInstance().getPrefs().getString("lastUpdate", "en");
    }

    public static void setLastUpdate(String code) {
        SharedPrefSingleton.getInstance().getPrefs().edit().putString("lastUpdate", code).commit();
    }

    /**
     * Defaults to false when never written.
     */
    public static Boolean getwasPlayingBeforeInternet() {
        return SharedPrefSingleton.getInstance().getPrefs().getBoolean("wasPlayingBeforeInternet", false);
    }

    public static void setwasPlayingBeforeInternet(Boolean was) {
        SharedPrefSingleton.getInstance().getPrefs().edit().putBoolean("wasPlayingBeforeInternet", was).commit();
    }

    //===============================================================================================
    // Block => Saving Data
    //===============================================================================================
    //Use Shared Pref to save data
    private void loadData() {

        // Reads the purchase flags once per process. Later writes by MainViewController reach the
        // stored preferences but not these static fields until the next start.
        SharedPreferences settings = SharedPrefSingleton.getInstance().getPrefs();
        remove_ads = settings.getBoolean("remove_ads", remove_ads);
        unlimited_registration = settings.getBoolean("unlimited_registration", unlimited_registration);
    }

    public static boolean isRemoveAdsPurchased() {
        return remove_ads;
    }

    public static boolean isUnlimitedRegistrationPurchased() {
        return unlimited_registration;
    }

    /**
     * Both start false, and loadData keeps that value for any key that was never saved.
     */
    private static boolean remove_ads = false;
    private static boolean unlimited_registration = false;

    //===============================================================================================
    // Locale Manager
    //===============================================================================================
    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with the locale from LocaleManager; this callback runs before
        // onCreate.
        super.attachBaseContext(LocaleManager.setLocale(base));
        Log.d(TAG,"attachBaseContext");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the locale through LocaleManager after the system configuration changes.
        LocaleManager.setLocale(this);
        Log.d(TAG,"onConfigurationChanged: " + newConfig.locale.getLanguage());
    }

    //===============================================================================================
    // Record Service Methods
    //===============================================================================================
    private void initializeRecordService() {
        // Only builds the callbacks; they take effect once mRecordServiceConnection is passed to
        // bindService.
        mRecordServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName className, IBinder service) {
                // Gets the service through its binder, registers the application instance as
                // listener and starts recording at once, so each connection begins a recording.
                mRecordService = ((RecordService.RecordServiceBinder) service).getService();
                mRecordServiceBound = true;
                mRecordService.setServiceListener(ApplicationController.getInstance());
                mRecordService.startRecording();
            }

            @Override
            public void onServiceDisconnected(ComponentName arg0) {
                // Only the flag is cleared; mRecordService keeps its last reference.
                mRecordServiceBound = false;
            }
        };
    }

    /**
     * None of the four listener callbacks takes any action.
     */
    @Override
    public void onRecordStarting(Record record) {
        // RecordServiceListener being called
    }

    @Override
    public void onRecordStopping(Record record) {
        // RecordServiceListener being called
    }

    @Override
    public void onRecordError(Record record) {
        // RecordServiceListener being called

    }

    @Override
    public void onRecordStopped(Record record) {
        // RecordServiceListener being called
    }


    /**
     * Saves only the radio_id of each clone as a JSON array under key "asd"; for example ids 3 and
     * 7 give "[3,7]", and an empty list stores "[]". It uses the static context, so onCreate must
     * have run.
     */
    public static void saveFavChannels(List<RadioClone> list){
        ArrayList<Integer> array = new ArrayList<>();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();

        for(RadioClone radio:list)
        {
            array.add(radio.getRadio_id());
        }

        String json = gson.toJson(array);

        editor.putString("asd", json);
        editor.commit();
    }

    /**
     * Parses the "asd" JSON back into ids; returns null when the key was never written, because
     * Gson returns null for null input.
     */
    public static ArrayList<Integer> getFavChannels(List<RadioClone> list)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        String json = prefs.getString("asd", null);
        Type type = new TypeToken<ArrayList<Integer>>() {}.getType();
        ArrayList<Integer> arrayList = gson.fromJson(json,type);

        return arrayList;
    }

    //===============================================================================================
    // Load FFmpeg Binary
    //===============================================================================================

    private void loadFFMpegBinary() {
        // The failure handler is empty and FFmpegNotSupportedException is caught and ignored, so
        // neither outcome is reported outside this method.
        try {
            ffmpeg.loadBinary(new LoadBinaryResponseHandler() {
                @Override
                public void onFailure() {

                }
            });
        } catch (FFmpegNotSupportedException e) {
        }
    }


    /**
     * Returns the instance whether or not its binary loaded.
     */
    public FFmpeg getFFmpeg(){
        return this.ffmpeg;
    }
}
