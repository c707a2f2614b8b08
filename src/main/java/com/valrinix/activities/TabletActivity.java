/*
 * Hosts the tablet screen: a player fragment plus station and record lists, kept in static fields
 * that the player and list callbacks below route through. On a fresh start onCreate adds the three
 * fragments; on recreation it looks up the restored ones instead. In portrait, the station and
 * record icons open each list in a new dialog; in landscape they switch which embedded fragment is
 * visible, with stations first. Banner and interstitial ads run only while ad removal isn't
 * purchased and ApplicationController's getIsCurrent is false. The play position is written to
 * shared preferences in onPause and read back in onResume, and the hardware back and volume keys
 * are handled here.
 */
package com.valrinix.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jaeger.library.StatusBarUtil;
import com.karan.churi.PermissionManager.PermissionManager;
import com.valrinix.R;
import com.valrinix.app.ApplicationController;
import com.valrinix.callback.EventBusads;
import com.valrinix.callback.PlayerActionCallback;
import com.valrinix.callback.RecyclerViewClickListener;
import com.valrinix.fragment.mainFragment;
import com.valrinix.fragment.recordFragment;
import com.valrinix.fragment.stationsFragment;
import com.valrinix.model.EventBusCallback;
import com.valrinix.model.RadioClone;
import com.valrinix.util.LocaleManager;
import com.valrinix.util.SharedPrefSingleton;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabletActivity extends AppCompatActivity implements PlayerActionCallback, RecyclerViewClickListener {


    /**
     * Static so that other classes can reach the live instances; onCreate reassigns all three
     * every time, and the callbacks below test only mainFrag before calling into these fields.
     */
    public static mainFragment mainFrag;
    public static recordFragment recordsfrag;
    public static stationsFragment stationsFrag;
    public static final String EVENT_CLOSE_RECORD_DIALOG_FRAG = "EVENT_CLOSE_RECORD_DIALOG_FRAG";
    public static final String EVENT_CLOSE_STATIONS_DIALOG_FRAG = "EVENT_CLOSE_STATIONS_DIALOG_FRAG";

    ImageView ivTableMenuIcon;
    private ImageView ivStationRadio;
    private ImageView ivRecordsRadio;
    /**
     * A new dialog is built on every showRecords or showStations call; the cancel click listeners
     * read these fields when they fire, so they always act on the newest dialog.
     */
    private Dialog recordsPopDialog, stationsPopDialog;

    private final String mainFragmentTag = "MainFragmentTag";

    PermissionManager permission;
    RelativeLayout ads;
    AdView mAdView;
    /**
     * Stays true until an interstitial has been shown. It is saved in onSaveInstanceState, so
     * recreating the activity does not allow a second interstitial.
     */
    boolean isShow = true;
    View decorView;
    InterstitialAd mInterstitialAd;
    /**
     * Copied from ApplicationController at the end of onCreate.
     */
    public boolean isCurrent = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tablet);

        ads = (RelativeLayout) findViewById(R.id.ads);
        // Registration must happen before any event arrives, or onMessageEvent never runs.
        // onDestroy undoes it.
        EventBus.getDefault().register(this);

        // Close the app when the station list is empty
        if (stationsFragment.items.isEmpty()) {
            // System.exit ends the process here, so none of the setup below runs with an empty
            // station list.
            finishAffinity();
            System.exit(0);
        }


        if (savedInstanceState != null) {
            // Restore the interstitial display flag
            isShow = savedInstanceState.getBoolean("isShow");
        }


        ///////ads
        if (!ApplicationController.isRemoveAdsPurchased() && !ApplicationController.getInstance().getIsCurrent()) {
            // The banner container starts hidden and becomes visible only in onAdLoaded, so no
            // empty strip shows while the ad loads or if loading fails.
            ads.setVisibility(View.GONE);
            MobileAds.initialize(this, getString(R.string.app_ad_unit_id));
            mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("8BD18B8ACFDF84A4AB75780D2F1BE768")
                    .addTestDevice("ED385EC7E9F3D4B46830B800088949B4")
                    .addTestDevice("65EB1047308BBC818FC051169FABF949")
                    .addTestDevice("CCE28AB7DD9CAA5E76CBC6A7C834E438")
                    .build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    ads.setVisibility(View.VISIBLE);

                }
            });

        } else {
            ads.setVisibility(View.GONE);
        }

        // One transaction serves both branches; on recreation it carries no operations and commits
        // empty.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Fragments are added only on a fresh start. On recreation the FragmentManager restores
        // them itself, and adding them again would put a second copy in each container; the
        // static fields, which still hold the old instances or are null after process death,
        // then take the restored ones.
        if (savedInstanceState == null) {
            mainFrag = mainFragment.getInstance();
            recordsfrag = recordFragment.getInstance();
            stationsFrag = stationsFragment.getInstance();

            fragmentTransaction.add(R.id.mainFrag, mainFrag);
            fragmentTransaction.add(R.id.recordfrag, recordsfrag);
            fragmentTransaction.add(R.id.stationfrag, stationsFrag, "MainID");
        } else {
            mainFrag = (mainFragment) fragmentManager.findFragmentById(R.id.mainFrag);
            recordsfrag = (recordFragment) fragmentManager.findFragmentById(R.id.recordfrag);
            stationsFrag = (stationsFragment) fragmentManager.findFragmentByTag("MainID");
        }

        fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);
        fragmentTransaction.commit();


        decorView = getWindow().getDecorView();
        ivTableMenuIcon = (ImageView) findViewById(R.id.frag_back_img);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View statusBar = findViewById(R.id.status_bar);
        }

        ivStationRadio = (ImageView) findViewById(R.id.stations_icon);
        ivRecordsRadio = (ImageView) findViewById(R.id.records_icon);
        // Only the records icon is given its colour here; in landscape, setLayoutStations then
        // highlights the stations icon.
        ivRecordsRadio.setColorFilter(getResources().getColor(R.color.White));
        // The orientation is read once, at creation: portrait gets the dialog launchers and
        // landscape gets the in-place fragment switchers.
        if (isPortrait()) {
            ivStationRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showStations();
                }
            });
            ivRecordsRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRecords();
                }
            });
        } else {
            ivStationRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setLayoutStations();
                }
            });
            ivRecordsRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setLayoutRecords();
                }
            });
            // Landscape opens on the station list, with the records fragment hidden and the
            // stations icon highlighted.
            setLayoutStations();
        }

        // An anonymous subclass with no overrides, so the library's default permission check and
        // request run.
        permission = new PermissionManager() {
        };
        permission.checkAndRequestPermissions(this);

        // A transparent status bar together with FLAG_LAYOUT_NO_LIMITS lets the layout draw under
        // the system bars.
        StatusBarUtil.setColor(this, getResources().getColor(android.R.color.transparent));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }


        isCurrent = ApplicationController.getInstance().getIsCurrent();
        // Subscribes this install to the "news" messaging topic. The token is only logged.
        FirebaseMessaging.getInstance().subscribeToTopic("news");
        Log.d("token", "" + FirebaseInstanceId.getInstance().getToken());
    }


    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // onCreate and onRestoreInstanceState both read this key back.
        savedInstanceState.putBoolean("isShow", isShow);


    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This is the same value onCreate already restored from the bundle, so reading it again is
        // harmless.
        isShow = savedInstanceState.getBoolean("isShow");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key is consumed and routed to onBackPressed, which sends the task to the
            // background instead of finishing it.
            case KeyEvent.KEYCODE_BACK: {
                onBackPressed();
                return true;
            }
            // The volume keys are consumed, so the system volume does not change. They move the
            // static seek arc by one step, e.g. progress 10 becomes 11 or 9. mainFragment.mSeekArc
            // must already be set.
            case KeyEvent.KEYCODE_VOLUME_UP: {
                mainFragment.mSeekArc.setProgress(mainFragment.mSeekArc.getProgress() + 1);
                return true;
            }
            case KeyEvent.KEYCODE_VOLUME_DOWN: {
                mainFragment.mSeekArc.setProgress(mainFragment.mSeekArc.getProgress() - 1);
                return true;
            }
        }
        // Every other key gets the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The index is stored as a string under the key "postion", which onResume parses back.
        // commit writes synchronously before the pause finishes.
        SharedPrefSingleton.getInstance().getPrefs().edit().putString("postion", mainFragment.radioPlayPostion + "").commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the key is missing, the default "1" makes the player start at station index 1.
        if (SharedPrefSingleton.getInstance().getPrefs().getString("postion", "1") != null) {
            // Integer.parseInt throws on any value that isn't numeric; onPause only ever stores an
            // int's text.
            mainFragment.radioPlayPostion = Integer.parseInt(SharedPrefSingleton.getInstance().getPrefs().getString("postion", "1"));
            // Falls back to index 1 when the saved index is out of range or points at an entry
            // that isn't a RadioClone. For example, a saved "5" with three items gives position 1.
            // The id is taken from index 1 only when it holds a RadioClone too.
            if (stationsFragment.items.size() > mainFragment.radioPlayPostion && (stationsFragment.items.get(mainFragment.radioPlayPostion) instanceof RadioClone)) {
                mainFragment.radioPlayPostionID = ((RadioClone) stationsFragment.items.get(mainFragment.radioPlayPostion)).getRadio_id();
            } else {
                mainFragment.radioPlayPostion = 1;
                if (stationsFragment.items.size() > mainFragment.radioPlayPostion && (stationsFragment.items.get(mainFragment.radioPlayPostion) instanceof RadioClone)) {
                    mainFragment.radioPlayPostionID = ((RadioClone) stationsFragment.items.get(mainFragment.radioPlayPostion)).getRadio_id();
                }

            }
            // The key is read again only for the log line; its "10" default is never used for
            // playback.
            Log.d("SharedPosition", "" + Integer.parseInt(SharedPrefSingleton.getInstance().getPrefs().getString("postion", "10")));
        } else {
            mainFragment.radioPlayPostion = 1;
        }
    }

    @Override
    public void onBackPressed() {
        // moveTaskToBack(true) keeps the activity and its fragments alive in the background
        // instead of destroying them, so onDestroy does not run on back.
        moveTaskToBack(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        Realm.getDefaultInstance().close();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flags are reapplied on each focus gain, for example after a dialog closes, so the
        // system bars hide again.
        if (hasFocus) {
            // Sticky immersive mode with hidden navigation bar
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Clears the static whichDirectionOfchange before asking the player fragment to play.
     */
    @Override
    public void startRadioStream() {
        if (mainFrag != null) {
            mainFragment.whichDirectionOfchange = "";
            mainFrag.playRadioStream();

        }
    }

    @Override
    public void changeFav(Boolean isFavorite, int radioID) {
        if (mainFrag != null) {
            mainFrag.changeFavIcon(isFavorite, radioID);
        }
    }

    @Override
    public void recyclerViewListClicked(int item, int radioID) {
        if (mainFrag != null) {
            stationsFrag.changeplay(item, radioID);
        }
    }

    @Override
    public void recyclerViewListClickedForOneAction(int radioID, Boolean isFavorite) {
        if (mainFrag != null) {
            stationsFrag.changeFav(radioID, isFavorite);
        }
    }


    /**
     * The menu arrow goes back to 0 degrees and the records icon takes the accent colour. Tapping
     * outside the content frame cancels the dialog, and cancelling posts EventBusCallback(1, 1) to
     * subscribers.
     */
    private void showRecords() {
        ivTableMenuIcon.setRotationX(0);
        ivStationRadio.setColorFilter(Color.parseColor("#ffffff"));
        ivRecordsRadio.setColorFilter(getResources().getColor(R.color.color_1));


        LayoutInflater inflaterRecords = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewRecords = inflaterRecords.inflate(R.layout.records_dialog, null);
        FrameLayout mRecordsFrame = (FrameLayout) viewRecords.findViewById(R.id.frame_layout);
        // This empty listener consumes taps on the content, so they don't reach dialog_root, whose
        // listener would cancel the dialog.
        mRecordsFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        View mRecordsRoot = viewRecords.findViewById(R.id.dialog_root);

        mRecordsRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recordsPopDialog.cancel();
            }
        });
        recordsPopDialog = new Dialog(TabletActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
        // This assignment replaces the one above, so the dialog actually shown uses
        // R.style.Theme_Dialog.
        recordsPopDialog = new Dialog(TabletActivity.this, R.style.Theme_Dialog);
        recordsPopDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        recordsPopDialog.setCancelable(true);
        recordsPopDialog.setContentView(viewRecords);
        recordsPopDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                EventBus.getDefault().post(new EventBusCallback(1, 1));
            }
        });
        recordsPopDialog.show();

    }

    /**
     * Mirrors showRecords, with the arrow at 180 degrees and the stations icon highlighted. This
     * dialog has no cancel listener, so closing it posts no event.
     */
    private void showStations() {
        ivTableMenuIcon.setRotationX(180);
        ivStationRadio.setColorFilter(getResources().getColor(R.color.color_1));
        ivRecordsRadio.setColorFilter(Color.parseColor("#ffffff"));


        LayoutInflater inflaterRecords = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewStations = inflaterRecords.inflate(R.layout.stations_dialog, null);
        FrameLayout mstationsFrame = (FrameLayout) viewStations.findViewById(R.id.frame_layout);
        mstationsFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        View mstationsRoot = viewStations.findViewById(R.id.dialog_root);

        mstationsRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stationsPopDialog.cancel();
            }
        });
        stationsPopDialog = new Dialog(TabletActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
        stationsPopDialog = new Dialog(TabletActivity.this, R.style.Theme_Dialog);
        stationsPopDialog.setCancelable(true);
        stationsPopDialog.setContentView(viewStations);
        stationsPopDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        stationsPopDialog.show();
        // This hides the keyboard for the activity's own window too, not just for the dialog.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // checkLastDate is called on the station fragment each time the dialog opens.
        stationsFrag.checkLastDate();

    }


    /**
     * Landscape only. The fragment is created here only if the static field is null, then stations
     * are hidden and records shown, each in its own transaction.
     */
    void setLayoutRecords() {
        ivTableMenuIcon.setRotationX(0);
        ivStationRadio.setColorFilter(Color.parseColor("#ffffff"));
        ivRecordsRadio.setColorFilter(getResources().getColor(R.color.color_1));

        if (recordsfrag == null) {
            recordsfrag = new recordFragment();
            recordsfrag.setRetainInstance(true);

        }
        hideFragment(stationsFrag);
        showFragment(recordsfrag);
    }

    /**
     * Stations are shown before records are hidden, the opposite order to setLayoutRecords.
     * checkLastDate runs on every switch, as it does in showStations.
     */
    void setLayoutStations() {
        ivTableMenuIcon.setRotationX(180);
        ivStationRadio.setColorFilter(getResources().getColor(R.color.color_1));
        ivRecordsRadio.setColorFilter(Color.parseColor("#ffffff"));

        if (stationsFrag == null) {
            stationsFrag = new stationsFragment();
        }
        showFragment(stationsFrag);
        hideFragment(recordsfrag);
        stationsFrag.checkLastDate();
    }

    /**
     * Each call commits its own transaction. commit is asynchronous and runs later on the main
     * thread, so the fragment is still visible when this returns.
     */
    public void hideFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
        ft.hide(fragment);
        Log.d("Shown", "Hide");
        ft.commit();
    }

    public void showFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
        ft.show(fragment);
        Log.d("hidden", "Show");
        ft.commit();
    }


    /**
     * onCreate reads this only once, to pick the listener set; onConfigurationChanged adds
     * nothing, so the set chosen at creation stays in place.
     */
    public boolean isPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped before any resource lookup, so layouts and strings use the
        // locale LocaleManager returns.
        super.attachBaseContext(LocaleManager.setLocale(newBase));
    }


    /**
     * Runs on the main thread for each EventBusads post. A new interstitial is built and loaded
     * for each event while isShow is true, and it is shown as soon as it loads. Events that arrive
     * before any load finishes each start their own request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusads event) {
        if (!ApplicationController.isRemoveAdsPurchased() && !ApplicationController.getInstance().getIsCurrent()) {
            if (isShow) {
                mInterstitialAd = new InterstitialAd(this);
                mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

                AdRequest adRequestInstance = new AdRequest.Builder()
                        .addTestDevice("8BD18B8ACFDF84A4AB75780D2F1BE768")
                        .addTestDevice("ED385EC7E9F3D4B46830B800088949B4")
                        .addTestDevice("CCE28AB7DD9CAA5E76CBC6A7C834E438")
                        .build();

                mInterstitialAd.loadAd(adRequestInstance);

                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                        // Code to be executed when an ad finishes loading.
                        mInterstitialAd.show();
                        // Once this is false, later events skip the interstitial until a fresh
                        // activity starts with isShow true again.
                        isShow = false;
                    }
                });

                // Create an ad request. Check logcat output for the hashed device ID to
                // get test ads on a physical device. e.g.
                // "Use AdRequest.Builder.addTestDevice("ABCDEF012345") to get test ads on this device."

            }
        }



    }

}
