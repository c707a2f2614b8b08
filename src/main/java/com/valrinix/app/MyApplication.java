/*
 * Application class that prepares process-wide state when the app starts. onCreate stores the
 * application context and this instance in statics, initializes SharedPrefSingleton, loads the
 * FFmpeg binary, builds a RecordService connection, subscribes to the "news" messaging topic and
 * creates a media controller that is destroyed when the process goes to the background. The static
 * getters return these values only after onCreate has run, and the preference helpers need
 * SharedPrefSingleton.init first. The dependency component is built lazily on the first
 * getComponent call, and Arabic is given as the default language.
 */
package com.valrinix.app;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.akexorcist.localizationactivity.ui.LocalizationApplication;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.google.firebase.messaging.FirebaseMessaging;
import com.valrinix.data.model.Record;
import com.valrinix.injection.component.ApplicationComponent;
import com.valrinix.injection.component.DaggerApplicationComponent;
import com.valrinix.injection.module.ApplicationModule;
import com.valrinix.service.RecordService;
import com.valrinix.service.media3.SimpleMediaController;
import com.valrinix.util.SharedPrefSingleton;

import java.util.Locale;

public class MyApplication extends LocalizationApplication implements RecordService.RecordServiceListener {
    public static String RecFolder = "com.valrinix";
    /**
     * Set in onCreate; null before then.
     */
    public static Context context;
    FFmpeg ffmpeg;
    ApplicationComponent mApplicationComponent;
    private static MyApplication mInstance;
    private final String TAG = "App";
    private RecordService mRecordService;
    public ServiceConnection mRecordServiceConnection;
    public boolean mRecordServiceBound;
    public String Trim;
    public static Activity currentActivity = null;
    public static Locale selectedLanguage;

    /**
     * Synchronized singleton, could use double sync though
     */
    public static synchronized MyApplication getInstance() {
        // Normally returns the instance stored by onCreate; the lazy branch only runs if this is
        // called before that.
        if (null == mInstance) {
            mInstance = new MyApplication();
        }
        return mInstance;
    }

    @Override
    public Locale getDefaultLanguage() {
        // Default locale handed to the localization base class: Arabic.
        return (new Locale("ar"));
    }

    /**
     * Get app {@link Context}.
     *
     * @return {@link Context}
     */
    public static Context getAppContext() {
        return MyApplication.context;
    }

    public static Boolean getwasPlayingBeforeInternet() {
        // False when the flag has never been written.
        return SharedPrefSingleton.getInstance().getPrefs().getBoolean("wasPlayingBeforeInternet", false);
    }

    public static void setwasPlayingBeforeInternet(Boolean mwasPlayingBeforeInternet) {
        // commit writes synchronously and returns only after the write, unlike apply.
        SharedPrefSingleton.getInstance().getPrefs().edit().putBoolean("wasPlayingBeforeInternet", mwasPlayingBeforeInternet).commit();
    }

    /**
     * Get instance of {@link MyApplication} from context.
     *
     * @param context Android context
     * @return {@link MyApplication}
     */
    public static MyApplication get(Context context) {
        // Throws ClassCastException if the application context is not a MyApplication.
        return (MyApplication) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Get the application context
        context = getApplicationContext();
        // Statics are set before the steps below because FFmpeg.getInstance reads
        // MyApplication.context and the service connection registers getInstance() as listener.
        mInstance = this;
        SharedPrefSingleton.init(this);
        ffmpeg = FFmpeg.getInstance(MyApplication.context);
        loadFFMpegBinary();
        // Only creates the connection object; nothing here binds to the service.
        initializeRecordService();
        FirebaseMessaging.getInstance().subscribeToTopic("news");
        initController();


    }

    // Creates the media controller and destroys it when the app goes to the background
    private void initController() {

        // The controller is created asynchronously, and ProcessLifecycleOwner reports onStop
        // shortly after the last activity stops, which destroys it.
        SimpleMediaController.Companion.getInstance(this).createControllerAsync();
        ProcessLifecycleOwner.get().getLifecycle().addObserver((new DefaultLifecycleObserver() {
            @Override
            public void onStop(LifecycleOwner owner) {
                SimpleMediaController.Companion.destroyInstance();
            }


        }));
    }

    public Boolean getIsAutoPlay() {
        // Always true.
        return true;
    }

    private void initializeRecordService() {
        mRecordServiceConnection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName className, IBinder service) {
                RecordService.RecordServiceBinder binder = (RecordService.RecordServiceBinder) service;
                mRecordService = binder.getService();
                mRecordServiceBound = true;
                mRecordService.setServiceListener(getInstance());
                mRecordService.startRecording();
            }

            @Override
            public void onServiceDisconnected(ComponentName arg0) {
                // Only the bound flag is cleared; the stored service reference is kept.
                mRecordServiceBound = false;
            }
        };
    }

    private void loadFFMpegBinary() {
        try {
            // Load failures and an unsupported device are both ignored, so getFFmpeg still returns
            // the object either way.
            ffmpeg.loadBinary(new LoadBinaryResponseHandler() {

                @Override
                public void onFailure() {
                }
            });
        } catch (FFmpegNotSupportedException e) {
        }
    }

    public FFmpeg getFFmpeg() {
        return ffmpeg;
    }

    public ApplicationComponent getComponent() {
        // Built on first call; the null check is not synchronized.
        if (mApplicationComponent == null) {
            initInjection();
        }
        return mApplicationComponent;
    }

    private void initInjection() {
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    @Override
    public void onRecordError(Record record) {

    }
}
