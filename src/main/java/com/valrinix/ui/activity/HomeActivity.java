/*
 * Main screen of the app. It hosts the tab fragments in one container with a bottom navigation
 * bar, and a sliding panel that holds two player sheets: "Player" for live radio and episodes, and
 * "Record" for local recordings and downloaded files. Every playback call goes to a Media3
 * MediaController through withPlayer. The controller must therefore be set in initController
 * before the first withPlayer call and before onStart adds the state listener. Static lists cache
 * stations and radios from QuranRepository for the whole process. Billing LiveData decides whether
 * ads are shown, and EventBus events from other screens start, pause or skip playback and open
 * fragments.
 */
package com.valrinix.ui.activity;

import static com.valrinix.service.media3.PlayerKt.isReallyPlaying;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.session.MediaController;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.oze.music.musicbar.MusicBar;
import com.valrinix.R;
import com.valrinix.adapter.MyLibraryAdapter;
import com.valrinix.adapter.RadioMediaAdapter;
import com.valrinix.app.MyApplication;
import com.valrinix.billing.BillingConstants;
import com.valrinix.billing.BillingRepo;
import com.valrinix.callback.events.EventBusStopRadio;
import com.valrinix.callback.events.EventPlayRadio;
import com.valrinix.callback.events.EventPlayRadioById;
import com.valrinix.callback.events.EventShowSettingFragment;
import com.valrinix.callback.events.EventShowSubscriptionDialog;
import com.valrinix.callback.events.EventUpdateFavoriteList;
import com.valrinix.callback.events.EventopenStationDetailsFragment;
import com.valrinix.callback.events.PlayerSncEventBus;
import com.valrinix.data.APIPresenter;
import com.valrinix.data.AppMVP;
import com.valrinix.data.db.QuranRepository;
import com.valrinix.data.db.entity.Category;
import com.valrinix.data.db.entity.Episode;
import com.valrinix.data.db.entity.Radio;
import com.valrinix.data.model.BannerItem;
import com.valrinix.databinding.ActivityHomeBinding;
import com.valrinix.dialog.SubscriptionPlanDialog;
import com.valrinix.service.RecordService;
import com.valrinix.service.media3.CustomCommands;
import com.valrinix.service.media3.PlaybackService;
import com.valrinix.service.media3.PlayerKt;
import com.valrinix.service.media3.SimpleMediaController;
import com.valrinix.ui.base.BaseActivity;
import com.valrinix.ui.fragment.Discover.DiscoverFragment;
import com.valrinix.ui.fragment.Discover.station.StationFragment;
import com.valrinix.ui.fragment.category.CategoryFragment;
import com.valrinix.ui.fragment.favorite.FavoriteFragment;
import com.valrinix.ui.fragment.myRadio.MyRadioFragment;
import com.valrinix.ui.fragment.other.ChangeAppIconFragment;
import com.valrinix.ui.fragment.other.LibraryDetailsFragment;
import com.valrinix.ui.fragment.other.OtherFragment;
import com.valrinix.ui.fragment.other.SettingsFragment;
import com.valrinix.ui.fragment.search.SearchFragment;
import com.valrinix.util.ActivityUtils;
import com.valrinix.util.CircularSeekBar;
import com.valrinix.util.CountDownTimer;
import com.valrinix.util.FileUtils;
import com.valrinix.util.FragmentsUtil;
import com.valrinix.util.Utils;
import com.skyfishjy.library.RippleBackground;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.tapadoo.alerter.Alerter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The interfaces let fragments, adapters, the record service and the presenter call back into this
 * activity. Most of the shared player state lives in static fields, so other classes can read it
 * without holding a reference to the activity.
 */
public class HomeActivity extends BaseActivity implements RecordService.RecordServiceListener, MyRadioFragment.MyRadioRecordsFragmentInteractions, MyLibraryAdapter.MyLibraryFragmentInteractions, SettingsFragment.SettingsFragmentInteractions, RadioMediaAdapter.RadioMediaAdapterIntraction, AppMVP, RadioMediaAdapter.RadioMediaAdapterListener {
    private static final String TAG = "HomeActivity";
    /**
     * Index into the list returned by getRecords() of the file now on the Record sheet. It is set
     * by onFileSelected, read when the waveform is loaded, and stays -1 until a file is chosen.
     */
    public static int positionOfRecordPlayer = -1;
    /**
     * Local play flag for the Record sheet, separate from the controller's real state.
     * onFileSelected and stopPlayingRecord flip it, and onPlay receives it to decide between
     * starting or resuming and pausing.
     */
    public boolean isPlaying = false;
    public static final String MESSAGE_PROGRESS = "message_progress";

    boolean restartProcess = false;
    ActivityHomeBinding binding;

    private DiscoverFragment discoverFragment;
    private CategoryFragment categoryFragment;
    private SearchFragment searchFragment;
    private FavoriteFragment favoriteFragment;
    private SettingsFragment settingsFragment;
    private StationFragment stationFragment;
    private MyRadioFragment myRadioFragment;
    private OtherFragment otherFragment;
    /**
     * True while the Record sheet is unmuted. The mute button flips it and sets the controller
     * volume to 0 or 1 to match.
     */
    boolean isSound = true;

    /**
     * Radio shown in the player sheet. onCreate, onResume, the panel listener, playRadioStream,
     * setupTrackInfo and play() all reassign it, so it follows whichever of them ran last.
     */
    public static Radio currentRadio;
    public static boolean isActive;
    /**
     * Holds the Radio position field, not a list index. playRadioStream finds the radio whose
     * getPosition() matches it. onPause saves it to the session and onResume reads it back.
     */
    public static int radioPlayPosition;
    /**
     * Stays empty unless the repository holds more than 8 stations. In that case it holds the
     * first 8.
     */
    public static List<Category> categoriesList = new ArrayList<>();

    public static List<Category> radioStationsList = new ArrayList<>();
    /**
     * The static lists are filled only while empty, so a new activity instance in the same process
     * reuses them without querying the repository again.
     */
    public static List<Radio> allRadios = new ArrayList<>();
    public static List<Radio> newRadioList = new ArrayList<>();
    /**
     * Per-station cache used by getRadioListByStationId, keyed by station id.
     */
    static HashMap<Integer, List<Radio>> radioByStations = new HashMap<Integer, List<Radio>>();

    /**
     * Loads a station's radios on first request and returns the cached list afterwards. If the
     * repository returns null, null is stored, so every later call for that id queries again.
     */
    public static List<Radio> getRadioListByStationId(int id) {
        if (radioByStations.get(id) == null) {
            radioByStations.put(id, QuranRepository.getInstance().getRadioListByStationId(id));
        }
        return radioByStations.get(id);
    }

    /**
     * Used only by initRecordSheet to print the "00:00" end time on the record sheet.
     */
    long minutes = 0;
    long seconds = 0;

    /**
     * Injected in onCreate by activityComponent().inject, so it is null before that call. Results
     * come back through the AppMVP callbacks onGetRadioDetails, onGetBanners and showProgressBar.
     */
    @Inject
    APIPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Besides inflating the layout, onCreate fills the static caches, injects dependencies,
        // and wires the views before any player call is made.
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        List<Category> radioStationList = QuranRepository.getInstance().getRadioStationList();
        // subList returns a view of the first 8 stations, not a copy. With 8 or fewer stations the
        // list stays empty.
        if (categoriesList.isEmpty() && radioStationList.size() > 8) {
            categoriesList = radioStationList.subList(0, 8);
        }
        if (radioStationsList.isEmpty()) {
            radioStationsList = radioStationList;
        }

        if (allRadios.isEmpty()) {
            allRadios = QuranRepository.getInstance().getRadioList();
        }
        if (newRadioList.isEmpty()) {
            newRadioList = QuranRepository.getInstance().getNewRadioList();
        }

        try {
            // The dynamic-link lookup finishes later on its own listener, so only errors thrown
            // while starting the request land in this catch. They are ignored.
            getFirebaseDynamicLinks();


        } catch (Exception e) {
        }
        // Injection must come before presenter.attachView and before the billing repo is added as
        // a lifecycle observer. Both fields are null until then.
        activityComponent().inject(this);
        presenter.attachView(this);
        getLifecycle().addObserver(mBillingRepo);
        // Registers the @Subscribe handlers below. onDestroy unregisters them.
        EventBus.getDefault().register(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.WHITE);
        // currentRadio is set before initUi because initEpisodeList builds the episode adapter
        // from it.
        currentRadio = QuranRepository.getInstance().getRadioDetailsByPosition(radioPlayPosition);
        initUi();
        initializeRecordService();
        setupViewFragments();
        initListeners();
        registerReceiver();
        startService(new Intent(this, com.valrinix.service.OnClearFromRecentService.class));
        initAds();

        initRadioSlideUpMediaList();
        // Banners are handed to discoverFragment in onGetBanners, and that fragment exists only
        // after setupViewFragments has run.
        presenter.getBanners(this);
        addToken();
        // setupButtons runs after initListeners and initRadioSlideUpMediaList. A view keeps only
        // its last click listener, so the listeners set there replace the earlier ones on the same
        // sheet buttons. Moving this call earlier would switch the buttons back to the older
        // handlers.
        initController();
        setupButtons();
        // Fills the player sheet from the item the playback service already holds, if any. The
        // index 0 is passed as the queue position for the episode highlight.
        setupTrackInfo(PlaybackService.Companion.getCurrentMediaItem(), 0);
        updatePlayerState();
    }


    /**
     * Billing state used to decide ads and subscriber-only features. It is added as a lifecycle
     * observer in onCreate.
     */
    @Inject
    public BillingRepo mBillingRepo;
    /**
     * Null until an interstitial has loaded. It is cleared after the ad is dismissed or fails to
     * show, and shown when the radio is paused by the user or a play event arrives.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Starts the Mobile Ads SDK, attaches the banner listener, and requests the banner and
     * interstitial ads. Both requests wait until the ads-free state is known.
     */
    private void initAds() {


        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Tells the ads SDK that the app is muted, so ads with sound start muted.
        MobileAds.setAppMuted(true);

        // The banner container stays hidden until an ad loads. Closing an opened ad leads to the
        // subscription offer.
        binding.mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                binding.ads.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d(TAG, "onAdFailedToLoad: " + adError.toString());
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.

                showSubscriptionPlanDialog();
            }
        });
        loadAds();
        loadFullScreenAds();
    }


    /**
     * Restores the saved station, treating -1 (nothing saved) as the first station. It lets the
     * helper prepare the player for that station, then refreshes the buttons, the progress and the
     * track info. updatePlayerState restarts the progress polling that onPause stopped.
     */
    @Override
    public void onResume() {
        super.onResume();
        radioPlayPosition = (int) mUserSession.getRadioPlayPosition();
        if (radioPlayPosition == -1)
            radioPlayPosition = 0;
        currentRadio = QuranRepository.getInstance().getRadioDetailsByPosition(radioPlayPosition);

        maybePreparePlayer(radioPlayPosition);
        updatePlayerState();
        updateTrackInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving here lets onResume and a new activity instance pick up the same station.
        mUserSession.setRadioPlayPosition(radioPlayPosition);
        cancelProgressUpdate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The receiver was registered on the application context in registerReceiver, so it has to
        // be unregistered on that same context.
        MyApplication.getInstance().getApplicationContext().unregisterReceiver(connectionBroadcastReceiver);
        if (recordEndListener != null)
            withPlayer(controller -> controller.removeListener(recordEndListener));
        cancelProgressUpdate();

        // On a real finish (not a rotation), playback that is paused or stopped is shut down and
        // the service is told to close the player. Audio that is still playing keeps running in
        // the service after the activity is gone.
        if (!isChangingConfigurations()) {
            withPlayer(controller -> {
                if (!isReallyPlaying(controller)) {
                    stopPlayingRecord();
                    controller.stop();
                    controller.sendCustomCommand(CustomCommands.CLOSE_PLAYER.getSessionCommand(), Bundle.EMPTY);
                }
            });
        }
    }

    /**
     * True in radio mode. onEpisodeChange switches to episode mode, and changePlayerUi switches
     * back.
     */
    public boolean isPlayRadio() {
        return !isEpisodePlaying;
    }

    /**
     * Swaps the toolbar between the header layout and the partner layout each time the ads-free
     * state changes. A subscriber session flag also counts as ads-free.
     */
    private void setupHeader() {
        isAdsFree()
                .observe(this, aBoolean -> {
                    if (Boolean.TRUE.equals(aBoolean) || mUserSession.getIsCurrent()) {
                        hideAds();
                    } else {
                        showAds();
                    }
                });
    }

    /**
     * Merges the "remove_ads" in-app purchase and the subscription purchases into one Boolean.
     * Each source re-reads the other's latest value, so whichever changes last decides. For
     * example, no remove_ads purchase and one subscription purchase gives true, and both empty or
     * null gives false. A new instance is built on every call, so each caller observes its own
     * copy. Values are set with postValue and reach observers on the main thread.
     */
    private MediatorLiveData<Boolean> isAdsFree() {
        MediatorLiveData<Boolean> data = new MediatorLiveData<>();

        LiveData<Purchase> removeAdsPurchase = mBillingRepo.getInAppPurchase("remove_ads");
        LiveData<List<Purchase>> subsPurchases = mBillingRepo.getSubPurchases(BillingConstants.SUBS_PRODUCTS);

        data.addSource(removeAdsPurchase, removeAdsPurchases -> {
            List<Purchase> subs = subsPurchases.getValue();
            data.postValue(removeAdsPurchases != null || (subs != null && !subs.isEmpty()));
        });

        data.addSource(subsPurchases, subsPurchases2 -> {
            Purchase removeAdsPurchases = removeAdsPurchase.getValue();
            data.postValue((subsPurchases2 != null && !subsPurchases2.isEmpty()) || removeAdsPurchases != null);
        });

        return data;
    }

    /**
     * Requests a banner only when the user is not ads-free, and hides the banner area otherwise.
     * The observer stays attached for the activity's lifetime, so a later change to false requests
     * a banner again.
     */
    private void loadAds() {
        isAdsFree()
                .observe(this, aBoolean -> {
                    if (Boolean.TRUE.equals(aBoolean) || mUserSession.getIsCurrent()) {
                        binding.ads.setVisibility(View.GONE);
                    } else {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        binding.mAdView.loadAd(adRequest);
                    }
                });
    }

    /**
     * Assigned in toolbar(). hideBackButton and showSettingFragment write to it, so toolbar() has
     * to run first, which initUi ensures.
     */
    TextView toolbar_title;

    /**
     * Uses the included toolbar as the action bar with no title and no up arrow. Its language and
     * back icons open the language dialog and run onBackPressed.
     */
    public void toolbar() {
        setSupportActionBar(findViewById(R.id.toolbar1));
        toolbar_title = findViewById(R.id.toolbar_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbar1.ivLanguage.setOnClickListener(v -> showLanguageDialog());
        binding.toolbar1.ivBack.setOnClickListener(v -> onBackPressed());


    }

    /**
     * Order matters: the toolbar fields are set before anything writes to them, and
     * initEpisodeList builds the episode adapter that the stream button uses.
     */
    private void initUi() {
        toolbar();
        setupHeader();
        // Switches from episode mode back to the live stream. It hides the episode controls, stops
        // the adapter's audio and plays currentRadio's stream. A null currentRadio makes the tap
        // do nothing.
        binding.radioSlideUpMediaList.playRadioStreamBtn.setOnClickListener(v -> {
            if (currentRadio == null)
                return;
            binding.radioSlideUpMediaList.playRadioStreamBtn.setVisibility(View.GONE);
            binding.radioSlideUpMediaList.playRandomMediaList.setVisibility(View.GONE);
            binding.radioSlideUpMediaList.rebeatIVMediaList.setVisibility(View.GONE);
            binding.radioSlideUpMediaList.addToMyRadio.setVisibility(View.GONE);
            binding.radioSlideUpMediaList.ivRecord.setVisibility(View.VISIBLE);
            radioMediaAdapter.stopAudio();
            playRadioStream();
            Log.d("currentRadio:url", currentRadio.getUrl());
            Log.d("currentRadio:", " isPlayRadio " + isPlayRadio());

            binding.radioSlideUpMediaList.ivRecord.setVisibility(View.VISIBLE);
            binding.radioSlideUpMediaList.seekBarLayMediaList.setVisibility(View.GONE);


        });
        binding.toolbar1.Settings.setOnClickListener(view -> showSettingFragment(null));
        binding.toolbar1.Search.setOnClickListener(view -> {
            loadFragment(searchFragment);
            myRadioAnimate();
            binding.toolbar1.toolbarTitle.setText(getString(R.string.search_tab));


        });


        // While the panel moves, the bottom navigation is hidden and the mini player bars are
        // shown. When it settles, HIDDEN is forced back to COLLAPSED, EXPANDED hides the mini
        // bars, and COLLAPSED brings back the navigation. After any state change the favorite icon
        // is refreshed from a freshly loaded radio.
        binding.slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                binding.LlNavigation.setVisibility(View.GONE);
                showHidePlayerSheet(View.VISIBLE);
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                switch (newState) {
                    case HIDDEN:
                        binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                        break;
                    case EXPANDED:
                        binding.LlNavigation.setVisibility(View.GONE);
                        showHidePlayerSheet(View.GONE);
                        break;
                    case COLLAPSED:
                        binding.LlNavigation.setVisibility(View.VISIBLE);
                        showHidePlayerSheet(View.VISIBLE);
                        break;
                    case ANCHORED:
                        break;
                }
                currentRadio = QuranRepository.getInstance().getRadioDetailsByPosition(radioPlayPosition);
                if (currentRadio != null) {
                    binding.radioSlideUpMediaList.ivFav.setImageResource(currentRadio.isFavorite() ? R.drawable.ic_favorite_on : R.drawable.ic_favorite);
                }
            }
        });
        initEpisodeList();
        initRecordSheet();
    }

    /**
     * Changes the small bar of both sheets together, so whichever sheet is visible follows the
     * panel state.
     */
    private void showHidePlayerSheet(int visibility) {
        binding.radioSlideUpMediaList.rlPLayerSheet.setVisibility(visibility);
        binding.radioSlideUpRecord.rlPLayerSheet.setVisibility(visibility);
    }


    /**
     * Picks the static record list owned by the fragment that currentFragment names. Code -1 gives
     * a new empty list.
     */
    private ArrayList<File> getRecords() {
        if (currentFragment == -1) {
            return new ArrayList<File>();
        } else if (currentFragment == 1)
            return OtherFragment.records;
        else if (currentFragment == 2)
            return MyRadioFragment.records;
        else if (currentFragment == 3)
            return LibraryDetailsFragment.records;
        return null;
    }

    public void shareAudioFile(Uri sharePath) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, sharePath);

        shareIntent.setType("audio/*");
        shareIntent.setDataAndType(sharePath, getContentResolver().getType(sharePath));
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        startActivity(Intent.createChooser(shareIntent, "Share Audio ..."));
    }

    /**
     * Loads one interstitial when the user is not ads-free. After the ad is dismissed or fails to
     * show, the reference is cleared and the method runs again so the next ad is requested. A
     * failed load only clears the reference.
     */
    private void loadFullScreenAds() {

        isAdsFree()
                .observe(this, aBoolean -> {
                    if (Boolean.TRUE.equals(aBoolean) || mUserSession.getIsCurrent()) {
                        return;
                    }
                    AdRequest adRequest = new AdRequest.Builder().build();

                    InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // The mInterstitialAd reference will be null until
                            // an ad is loaded.
                            Log.i(TAG, "onAdLoaded");
                            mInterstitialAd = interstitialAd;
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdClicked() {
                                    // Called when a click is recorded for an ad.
                                    Log.d(TAG, "Ad was clicked.");
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when ad is dismissed.
                                    // Set the ad reference to null so you don't show the ad a second time.
                                    Log.d(TAG, "Ad dismissed fullscreen content.");
                                    mInterstitialAd = null;
                                    loadFullScreenAds();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when ad fails to show.
                                    Log.e(TAG, "Ad failed to show fullscreen content.");
                                    mInterstitialAd = null;
                                    loadFullScreenAds();
                                }

                                @Override
                                public void onAdImpression() {
                                    // Called when an impression is recorded for an ad.
                                    Log.d(TAG, "Ad recorded an impression.");
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when ad is shown.
                                    Log.d(TAG, "Ad showed fullscreen content.");
                                }
                            });

                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the error
                            Log.d(TAG, loadAdError.toString());
                            mInterstitialAd = null;
                        }
                    });
                });
    }

    /**
     * The tab fragments are created once and reused by the navigation listeners. Discover is shown
     * first without a back-stack entry, so pressing back from it reaches super.onBackPressed.
     */
    private void setupViewFragments() {
        discoverFragment = new DiscoverFragment();
        categoryFragment = new CategoryFragment();
        searchFragment = new SearchFragment();
        favoriteFragment = FavoriteFragment.newInstance();
        settingsFragment = new SettingsFragment();
        stationFragment = new StationFragment();
        myRadioFragment = new MyRadioFragment();
        otherFragment = new OtherFragment();
        discoverAnimate();

        // load initial fragment
        FragmentsUtil.replaceFragment(this, R.id.flContainer, discoverFragment, false);

        // After every push or pop, the tint follows the fragment now in the container. Fragments
        // without a tab, such as search or settings, leave the icons as they were.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.flContainer);
            if (currentFragment == null) {
                return;
            }

            if (currentFragment instanceof DiscoverFragment) {
                discoverAnimate();
            } else if (currentFragment instanceof CategoryFragment) {
                categoryAnimate();

            } else if (currentFragment instanceof MyRadioFragment) {
                myRadioAnimate();

            } else if (currentFragment instanceof OtherFragment) {
                libraryAnimate();

            } else if (currentFragment instanceof FavoriteFragment) {
                favoriteAnimate();

            }
            Log.e("fragment=", currentFragment.getClass().getSimpleName());
        });
    }


    /**
     * Each *Animate method tints all five tab icons gray, tints its own icon with the primary
     * color and plays image_anim on it. This one is also used by showSettingFragment.
     */
    public void libraryAnimate() {
        binding.ivDiscover.setColorFilter(ContextCompat.getColor(this, R.color.gray_custom_icon));
        binding.ivCategory.setColorFilter(ContextCompat.getColor(this, R.color.gray_custom_icon));
        binding.ivFavorite.setColorFilter(ContextCompat.getColor(this, R.color.gray_custom_icon));
        binding.myRadioImg.setColorFilter(ContextCompat.getColor(this, R.color.gray_custom_icon));
        binding.ivlibrary.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.image_anim);
        binding.ivlibrary.startAnimation(anim);

    }

    /**
     * Tints the favorites tab. Called from the favorites tab click and the back-stack listener.
     */
    public void favoriteAnimate() {
        binding.ivDiscover.setColorFilter(ContextCompat.getColor(this, R.color.gray_custom_icon));
        binding.ivCategory.setColorFilter(ContextCompat.getColor(this, R.color.gray_custom_icon));
        binding.ivlibrary.setColorFilter(ContextCompat.getColor(this, R.color.gray_custom_icon));
        binding.myRadioImg.setColorFilter(ContextCompat.getColor(this, R.color.gray_custom_icon));
        binding.ivFavorite.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.image_anim);
        binding.ivFavorite.startAnimation(anim);

    }

    /**
     * Tints the My Radio tab. The search button also uses it.
     */
    public void myRadioAnimate() {
        binding.ivDiscover.setColorFilter(ContextCompat.getColor(this, R.color.gray_custom_icon));
        binding.ivCategory.setColorFilter(ContextCompat.getColor(this, R.color.gray_custom_icon));
        binding.ivlibrary.setColorFilter(ContextCompat.getColor(this, R.color.gray_custom_icon));
        binding.ivFavorite.setColorFilter(ContextCompat.getColor(this, R.color.gray_custom_icon));
        binding.myRadioImg.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.image_anim);
        binding.myRadioImg.startAnimation(anim);


    }

    /**
     * Tints the category tab, used by its click handler and the back-stack listener.
     */
    public void categoryAnimate() {
        binding.ivDiscover.setColorFilter(ContextCompat.getColor(this, R.color.gray_custom_icon));
        binding.myRadioImg.setColorFilter(ContextCompat.getColor(this, R.color.gray_custom_icon));
        binding.ivlibrary.setColorFilter(ContextCompat.getColor(this, R.color.gray_custom_icon));
        binding.ivFavorite.setColorFilter(ContextCompat.getColor(this, R.color.gray_custom_icon));
        binding.ivCategory.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.image_anim);
        binding.ivCategory.startAnimation(anim);
    }

    /**
     * Tints the discover tab, used at startup, by its click handler and by the back-stack
     * listener.
     */
    public void discoverAnimate() {
        binding.ivCategory.setColorFilter(ContextCompat.getColor(this, R.color.gray_custom_icon));
        binding.myRadioImg.setColorFilter(ContextCompat.getColor(this, R.color.gray_custom_icon));
        binding.ivlibrary.setColorFilter(ContextCompat.getColor(this, R.color.gray_custom_icon));
        binding.ivFavorite.setColorFilter(ContextCompat.getColor(this, R.color.gray_custom_icon));
        binding.ivDiscover.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.image_anim);
        binding.ivDiscover.startAnimation(anim);

    }

    /**
     * Adapter for the episode list in the player sheet. initEpisodeList creates it and
     * onGetRadioDetails replaces it, so code should read the field rather than keep its own copy.
     */
    RadioMediaAdapter radioMediaAdapter;

    /**
     * If no radio exists at the saved position, it falls back to position 0 and resets
     * radioPlayPosition to match. The adapter is then built for that radio.
     */
    private void initEpisodeList() {
        if (currentRadio == null) {
            currentRadio = QuranRepository.getInstance().getRadioDetailsByPosition(radioPlayPosition);
            if (currentRadio == null) {
                radioPlayPosition = 0;
                currentRadio = QuranRepository.getInstance().getRadioDetailsByPosition(radioPlayPosition);
            }
        }

        radioMediaAdapter = new RadioMediaAdapter(currentRadio, this, this, this);
        binding.radioSlideUpMediaList.rvStaticRecordsSlider.setAdapter(radioMediaAdapter);
        binding.radioSlideUpMediaList.addToMyRadio.setOnClickListener(v -> {
            // Adding to My Radio needs an episode chosen in the list and its bound view holder.
            // Otherwise a toast asks the user to pick one.
            if (radioMediaAdapter.chooceEpisode == null || radioMediaAdapter.currentViewHolderStations == null) {
                Toast.makeText(this, "يرجى الإختيار من القائمة للإضافة للإذاعة", Toast.LENGTH_SHORT).show();
            } else
                radioMediaAdapter.addToMyRadio();
        });
    }

    /**
     * Prepares the Record sheet: a primary-color seek bar, an end label of "00:00" (0 ms gives
     * minutes 0 and seconds 0), and waveform listeners that only write to the log.
     */
    private void initRecordSheet() {

        // set colors for SeekBar
        LightingColorFilter lcf = new LightingColorFilter(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary));
        binding.radioSlideUpRecord.seekbar.getProgressDrawable().setColorFilter(lcf);

        minutes = TimeUnit.MILLISECONDS.toMinutes(0);
        seconds = (TimeUnit.MILLISECONDS.toSeconds(0) - TimeUnit.MINUTES.toSeconds(minutes));

        binding.radioSlideUpRecord.tvRecordEnd.setText(String.format("%02d:%02d", minutes, seconds));

        byte[] sampleAudioFileBytes = new byte[1024 * 200]; // initialise with some sample audio
        new Random().nextBytes(sampleAudioFileBytes);

        MusicBar.OnMusicBarAnimationChangeListener onMusicBarAnimationChangeListener = new MusicBar.OnMusicBarAnimationChangeListener() {
            @Override
            public void onHideAnimationStart() {
                Log.i(TAG, "onHideAnimationStart");
            }

            @Override
            public void onHideAnimationEnd() {
                Log.i(TAG, "onHideAnimationEnd");
            }

            @Override
            public void onShowAnimationStart() {
                Log.i(TAG, "onShowAnimationStart");
            }

            @Override
            public void onShowAnimationEnd() {
                Log.i(TAG, "onShowAnimationEnd");
            }
        };
        MusicBar.OnMusicBarProgressChangeListener onMusicBarProgressChangeListener = new MusicBar.OnMusicBarProgressChangeListener() {

            @Override
            public void onProgressChanged(MusicBar musicBar, int progress, boolean fromUser) {
                Log.i(TAG, "onProgressChanged");
            }

            @Override
            public void onStartTrackingTouch(MusicBar musicBar) {
                Log.i(TAG, "onStartTrackingTouch");
            }

            @Override
            public void onStopTrackingTouch(MusicBar musicBar) {
                Log.i(TAG, "onStopTrackingTouch");
            }
        };

        binding.radioSlideUpRecord.FixedMusicBar.setAnimationChangeListener(onMusicBarAnimationChangeListener);
        binding.radioSlideUpRecord.FixedMusicBar.setProgressChangeListener(onMusicBarProgressChangeListener);

    }

    /**
     * Settings, search and library-details screens show the back arrow, and the others show search
     * and settings. Library details also shows the station name and hides both header layouts.
     * Every call adds a back-stack entry.
     */
    private void loadFragment(Fragment fragment) {
        if (fragment instanceof SettingsFragment || fragment instanceof SearchFragment || fragment instanceof LibraryDetailsFragment) {
            showBackButton();
        } else {
            hideBackButton();
        }
        if (fragment instanceof LibraryDetailsFragment) {
            binding.toolbar1.stationNameTV.setVisibility(View.VISIBLE);
            binding.toolbar1.adsLay.setVisibility(View.GONE);
            binding.toolbar1.headerLay.setVisibility(View.GONE);
        } else {
            binding.toolbar1.stationNameTV.setVisibility(View.GONE);
            showHideAdsLay();
        }
        FragmentsUtil.replaceFragment(this, R.id.flContainer, fragment, true);
    }

    /**
     * Switches the toolbar between the header layout and the partner layout based on the current
     * purchase values.
     */
    private void showHideAdsLay() {
        if (canShowAds()) {
            showAds();
        } else {
            hideAds();
        }
    }

    /**
     * Reads the current billing values once instead of observing them. It returns false for a
     * subscriber session, an owned "remove_ads" purchase, or any purchase of a subscription
     * product. For example, an empty in-app list and a subscription list whose products are not in
     * SUBS_PRODUCTS filter to empty and give true.
     */
    private boolean canShowAds() {
        if (mUserSession.getIsCurrent()) {
            return false;
        }
        List<Purchase> inAppPurchases = mBillingRepo.inAppPurchases.getValue();
        if (inAppPurchases != null && !inAppPurchases.isEmpty()) {
            Purchase purchaseProduct = BillingRepo.getPurchase(inAppPurchases, "remove_ads");
            if (purchaseProduct != null) {
                return false;
            }
        }
        List<Purchase> subsPurchases = mBillingRepo.subsPurchases.getValue();
        if (subsPurchases != null && !subsPurchases.isEmpty()) {
            List<Purchase> subPurchases = BillingRepo.getPurchases(subsPurchases, BillingConstants.SUBS_PRODUCTS);
            return subPurchases.isEmpty();
        }
        return true;
    }

    /**
     * Despite the name, this only toggles the toolbar: the header layout becomes visible and the
     * partner layout is hidden. The banner is not touched.
     */
    private void showAds() {
        binding.toolbar1.adsLay.setVisibility(View.GONE);
        binding.toolbar1.headerLay.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the banner, shows the partner layout, and fills its two titles from the session's
     * partner when one exists.
     */
    private void hideAds() {
        binding.ads.setVisibility(View.GONE);
        binding.toolbar1.adsLay.setVisibility(View.VISIBLE);
        binding.toolbar1.headerLay.setVisibility(View.GONE);
        if (mUserSession.getPartner() != null) {
            binding.toolbar1.adsTitle.setText(mUserSession.getPartner().getSm_title());

            binding.toolbar1.adsTitle2.setText(mUserSession.getPartner().getLg_title());
        }
    }

    /**
     * Detail screens show only the back arrow. Search, settings and the title icon are hidden.
     */
    public void showBackButton() {
        binding.toolbar1.ivBack.setVisibility(View.VISIBLE);
        binding.toolbar1.Search.setVisibility(View.GONE);
        binding.toolbar1.Settings.setVisibility(View.GONE);
        binding.toolbar1.titleIcon.setVisibility(View.GONE);

    }

    /**
     * Brings back the top-level toolbar and resets the title to the app name.
     */
    public void hideBackButton() {
        binding.toolbar1.ivBack.setVisibility(View.GONE);
        binding.toolbar1.Search.setVisibility(View.VISIBLE);
        binding.toolbar1.Settings.setVisibility(View.VISIBLE);
        binding.toolbar1.titleIcon.setVisibility(View.VISIBLE);
        toolbar_title.setText(this.getString(R.string.app_name));
    }


    /**
     * Builds display names from the language tags in resources. A tag such as "en-US" becomes
     * Locale("en", "US"), and a tag without "-" gets an empty country because the second split
     * part is missing. Each name is shown in its own language. Choosing one stores the tag, flags
     * the session and restarts through the splash screen so the new language takes effect.
     */
    public void showLanguageDialog() {
        String[] languageTags = getResources().getStringArray(R.array.supported_languages);
        final String[] names = new String[languageTags.length];
        Log.d("lng_l", "" + languageTags.length);
        for (int i = 0; i < names.length; i++) {
            Log.d("lng", languageTags[i]);
            String language = languageTags[i].split("-")[0];
            String country = "";
            try {
                country = languageTags[i].split("-")[1];
            } catch (Exception e) {
            }
            Locale locale = new Locale(language, country, "");

            names[i] = locale.getDisplayName(locale);
        }
        ArrayList<String> itemsList = new ArrayList<String>(Arrays.asList(names));
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .title(R.string.choose_lang)
                .itemsGravity(GravityEnum.CENTER)
                .items(itemsList)
                .itemsCallback((dialog, itemView, which, text) -> {
                    mUserSession.setIsNeedToChangeLan(true);
                    SplashScreen.lang = languageTags[which];
                    ActivityUtils.gotoSplashActivity(HomeActivity.this);
                })
        ;


        builder.show();
    }

    /**
     * Pauses rather than stops, so the queue stays loaded for the next play. It also ends any
     * recording, resets the radio icons and status, and disables and cancels the sleep timer.
     */
    public void stopRadioStream() {
        withPlayer(Player::pause);
        stopRecording();
        binding.radioSlideUpMediaList.ivPlayerRadio.setImageResource(R.drawable.ic_play_button_sheet);
        binding.radioSlideUpMediaList.playMediaList.setImageResource(R.drawable.ic_round_play_arrow);
        binding.radioSlideUpMediaList.ivRecord.setImageResource(R.drawable.ic_record_offpx);
        binding.radioSlideUpMediaList.playingStatus.setText(getString(R.string.RadioStopped));
        disableTimerAndRecord();
        if (sleepTimer != null)
            sleepTimer.cancel();
    }

    /**
     * Builds the activity's own service connection. Once bound, it keeps the service, marks it
     * bound, registers this activity as its listener and starts recording.
     */
    private void initializeRecordService() {
        mRecordServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName className, IBinder service) {
                RecordService.RecordServiceBinder binder = (RecordService.RecordServiceBinder) service;
                mRecordService = binder.getService();
                mRecordServiceBound = true;
                mRecordService.setServiceListener(HomeActivity.this);
                mRecordService.startRecording();
            }

            @Override
            public void onServiceDisconnected(ComponentName arg0) {
                mRecordServiceBound = false;
            }
        };
    }

    /**
     * Acts as a toggle. A running recording is stopped, and a new one starts only while the
     * controller reports real playback.
     */
    private void recordAction() {
        if (mIsRecording) {
            // If recording then stop it..
            stopRecording();
            return;
        }

        withPlayer(controller -> {
            if (isReallyPlaying(controller)) {
                startRecording();
            } else {
                // If not streaming
                Toast.makeText(this, getString(R.string.media_player_state_record_no_radio_playing), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Wires the tabs, the panel, both sheets' buttons, the timer, sharing and mute. setupButtons
     * later replaces some of these click listeners.
     */
    private void initListeners() {

        binding.lnDiscover.setOnClickListener(v -> {
            loadFragment(discoverFragment);
            discoverAnimate();


        });
        binding.lnCategory.setOnClickListener(v -> {
            hideBackButton();
            loadFragment(categoryFragment);
            categoryAnimate();
        });
        // My Radio is only for subscribers. With no subscription data yet, or no purchase of a
        // subscription product, the subscription dialog opens instead of the tab.
        binding.myRadio.setOnClickListener(v -> {
            List<Purchase> subsPurchases = mBillingRepo.subsPurchases.getValue();
            if (subsPurchases == null) {
                showSubscriptionPlanDialog();
                return;
            }
            List<Purchase> subsPurchases2 = BillingRepo.getPurchases(subsPurchases, BillingConstants.SUBS_PRODUCTS);
            if (subsPurchases2.isEmpty()) {
                showSubscriptionPlanDialog();
                return;
            }

            hideBackButton();
            loadFragment(myRadioFragment);
            myRadioAnimate();
            // currentFragment codes: -1 none, 1 OtherFragment, 2 MyRadioFragment, 3
            // LibraryDetailsFragment. getRecords and startPlayingRecord pick the record list and
            // the name format from this code.
            currentFragment = 2;
        });
        binding.lnFavorites.setOnClickListener(v -> {
            hideBackButton();
            loadFragment(favoriteFragment);
            favoriteAnimate();
        });
        binding.lnlibrary.setOnClickListener(v -> {
            loadFragment(otherFragment);
            libraryAnimate();
            currentFragment = 1;
        });
        // Tapping the mini bar opens the full player. The state is set to COLLAPSED and then to
        // EXPANDED, in that order.
        binding.radioSlideUpMediaList.rlPLayerSheet.setOnClickListener(v -> {
            binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        });


        binding.radioSlideUpMediaList.ivPlayerRadio.setOnClickListener(v -> playPauseRadioOrEpisode());

        binding.radioSlideUpRecord.ivDown.setOnClickListener(v
                -> binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED));

        // sleepTimer is non-null only while a countdown runs. A tap either sets up a new timer or
        // shows the one that is running.
        binding.radioSlideUpMediaList.ivTimer.setOnClickListener(v -> {
            if (sleepTimer == null)
                showNewTimer();
            else
                showRunningTimerDialog();
        });


        binding.radioSlideUpMediaList.shareRadioMediaList.setOnClickListener(v -> {
            if (radioMediaAdapter.isFromMyRadio() || radioMediaAdapter.isFromLibrary()) {
                // Episode or recording files are shared through FileProvider. The authority string
                // must match the provider declared for the app or getUriForFile throws. With no
                // item playing (position -1) there is no file to share.
                if (radioMediaAdapter.positionOfPlay != -1)
                    shareAudioFile(FileProvider.getUriForFile(this, "com.valrinix.provider", new File(radioMediaAdapter.getEpisodePath(radioMediaAdapter.items.get(radioMediaAdapter.positionOfPlay)))));
            } else {
                shareRadio();
            }
        });
        binding.radioSlideUpMediaList.ivRecord.setOnClickListener(view -> recordAction());
        binding.radioSlideUpMediaList.ivFav.setOnClickListener(v -> {
            setFavForRadio();
        });

        // Mute only changes the player volume, so the position and the queue are unaffected.
        binding.radioSlideUpRecord.ivMute.setOnClickListener((v) -> {

            if (isSound) {
                binding.radioSlideUpRecord.ivMute.setImageResource(R.drawable.ic_voice_off);
                mute();
                isSound = false;
            } else {
                binding.radioSlideUpRecord.ivMute.setImageResource(R.drawable.ic_voice);
                unmute();
                isSound = true;
            }

        });
        // Shares the file now on the Record sheet. currentItemToPlayFromRecordsOrMyRadio has to be
        // set by onFileSelected first.
        binding.radioSlideUpRecord.shareRecord.setOnClickListener(v -> {
            shareAudioFile(FileProvider.getUriForFile(this, "com.valrinix.provider", currentItemToPlayFromRecordsOrMyRadio));

        });

        // isReplay is read by recordEndListener when a file ends: true restarts it and false stops
        // it.
        binding.radioSlideUpRecord.ivReplayRecord.setOnClickListener((v) -> {


            if (isReplay) {
                binding.radioSlideUpRecord.ivReplayRecord.setImageResource(R.drawable.ic_replay);
                isReplay = false;
            } else {
                binding.radioSlideUpRecord.ivReplayRecord.setImageResource(R.drawable.ic_replay_on);
                isReplay = true;
            }

        });
        binding.radioSlideUpRecord.nextMediaList.setOnClickListener(v -> {
            nextPlay();

        });
        binding.radioSlideUpRecord.previousMediaList.setOnClickListener(v -> {

            previousPlay();

        });
        // Passes the current flag to onPlay and then flips it. setupButtonsRecord later replaces
        // this listener with a plain toggle.
        binding.radioSlideUpRecord.ivPlayRecord.setOnClickListener((v) -> {

            onPlay(isPlaying);

            isPlaying = !isPlaying;

        });

        binding.radioSlideUpRecord.ivHideRlPLayerSheet.setOnClickListener(view -> {
            binding.radioSlideUpRecord.rlPLayerSheet.setVisibility(View.GONE);
        });
        binding.radioSlideUpMediaList.ivHideRlPLayerSheet.setOnClickListener(view -> {
            binding.radioSlideUpMediaList.rlPLayerSheet.setVisibility(View.GONE);
        });
        binding.ivHideAds.setOnClickListener(view -> showSubscriptionPlanDialog());
        // Starts the ripple effect on the view with id content as soon as the listeners are wired.
        RippleBackground rippleBackground = findViewById(R.id.content);
        rippleBackground.startRippleAnimation();
    }

    /**
     * True while the sheet plays episodes. Set by onEpisodeChange and cleared by changePlayerUi.
     */
    boolean isEpisodePlaying;

    /**
     * A new dialog instance is shown on each call, with no tag.
     */
    public void showSubscriptionPlanDialog() {
        SubscriptionPlanDialog mSubscriptionPlanDialog = new SubscriptionPlanDialog();
        mSubscriptionPlanDialog.setCancelable(true);
        mSubscriptionPlanDialog.show(getSupportFragmentManager(), null);

    }

    /**
     * Built on first use and kept, so the arcs keep the last chosen values between openings.
     */
    Dialog timerSetupDialog;
    private TextView timer_tv;

    /**
     * The hours arc stores tenths of an hour steps, so progress 10 means one hour. For example,
     * the "hour and a half" preset sets 10 and 30 and shows "01:30". Saving it calls
     * setTimer(60*30 + 3600*1) = 5400 seconds.
     */
    private void showNewTimer() {

        if (timerSetupDialog == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = layoutInflater.inflate(R.layout.timer_new_dialog, null);
            ImageView hours_img = dialogView.findViewById(R.id.hours_img);
            ImageView minute_img = dialogView.findViewById(R.id.minute_img);
            hours_img.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.hours_2), (int) Utils.convertDpToPixel(250.0f, this), (int) Utils.convertDpToPixel(250.0f, this), false));
            minute_img.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.minute_2), (int) Utils.convertDpToPixel(175.0f, this), (int) Utils.convertDpToPixel(175.0f, this), false));

            CircularSeekBar seekArc = dialogView.findViewById(R.id.seekArc); // hours SeekBar, progress is hours * 10
            CircularSeekBar seekArc2 = dialogView.findViewById(R.id.seekArc2); // Minute SeekBar
            timer_tv = dialogView.findViewById(R.id.timer_tv);
            TextView timer_cancel = dialogView.findViewById(R.id.timer_new_cancel);
            TextView timer_save = dialogView.findViewById(R.id.timer_new_save);
            TextView timer_half_hour = dialogView.findViewById(R.id.timer_new_half_hour);
            TextView timer_hour = dialogView.findViewById(R.id.timer_new_hour);
            TextView timer_hour_and_half = dialogView.findViewById(R.id.timer_new_hour_and_half);
            seekArc.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
                @Override
                public void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser) {
                    // Both arcs share the same formula, so dragging either one refreshes the whole
                    // label.
                    int hour = seekArc.getProgress() / 10;
                    int minute = seekArc2.getProgress();
                    timer_tv.setText(formatHoursMinutes(hour, minute));
                }

                @Override
                public void onStartTrackingTouch(CircularSeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(CircularSeekBar seekBar) {

                }
            });

            seekArc2.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
                @Override
                public void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser) {
                    int hour = seekArc.getProgress() / 10;
                    int minute = seekArc2.getProgress();
                    timer_tv.setText(formatHoursMinutes(hour, minute));
                }

                @Override
                public void onStartTrackingTouch(CircularSeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(CircularSeekBar seekBar) {

                }
            });
            timer_cancel.setOnClickListener(view -> {
                timerSetupDialog.dismiss();
            });
            timer_save.setOnClickListener(view -> {
                int hour = seekArc.getProgress() / 10;
                int minute = seekArc2.getProgress();
                setTimer(60 * minute + 60 * 60 * hour);
                timerSetupDialog.dismiss();
                // Shows the countdown in the mini bar and tints the timer icon to mark the timer
                // as active. Dismissing with cancel leaves both unchanged.
                binding.radioSlideUpMediaList.tvPlayerCounterNoRecord.setVisibility(View.VISIBLE);
                binding.radioSlideUpMediaList.ivTimer.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));
            });
            timer_half_hour.setOnClickListener(view -> {
                seekArc.setProgress(0);
                seekArc2.setProgress(30);
                timer_tv.setText(formatHoursMinutes(seekArc.getProgress() / 10, seekArc2.getProgress()));
            });
            timer_hour.setOnClickListener(view -> {
                seekArc.setProgress(10);
                seekArc2.setProgress(0);
                timer_tv.setText(formatHoursMinutes(seekArc.getProgress() / 10, seekArc2.getProgress()));
            });
            timer_hour_and_half.setOnClickListener(view -> {
                seekArc.setProgress(10);
                seekArc2.setProgress(30);
                timer_tv.setText(formatHoursMinutes(seekArc.getProgress() / 10, seekArc2.getProgress()));
            });
            timerSetupDialog = new Dialog(this, R.style.dialogTheme);
            timerSetupDialog.setCancelable(true);
            timerSetupDialog.setContentView(dialogView);
            timerSetupDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        timerSetupDialog.show();

    }

    Dialog runningTimerDialog;
    /**
     * Set when the running-timer dialog is built. setTimer's ticks write the remaining time into
     * it while it exists.
     */
    private TextView tvTime;

    private void showRunningTimerDialog() {
        // Also built once. Cancel clears sleepTimer so the timer button goes back to the setup
        // dialog.
        if (runningTimerDialog == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView2 = layoutInflater.inflate(R.layout.timer_new_dialog_2, null);
            tvTime = dialogView2.findViewById(R.id.timer_new_time);
            TextView timer_hide = dialogView2.findViewById(R.id.timer_new_hide);
            TextView timer_cancel_timer = dialogView2.findViewById(R.id.timer_new_cancel_timer);
            timer_hide.setOnClickListener(view -> {
                runningTimerDialog.dismiss();
            });
            timer_cancel_timer.setOnClickListener(view -> {
                if (sleepTimer != null) {
                    sleepTimer.cancel();
                    sleepTimer = null;
                }
                runningTimerDialog.dismiss();
                binding.radioSlideUpMediaList.tvPlayerCounterNoRecord.setVisibility(View.INVISIBLE);
                binding.radioSlideUpMediaList.ivTimer.setColorFilter(ContextCompat.getColor(this, R.color.gray_custom_icon));
            });
            runningTimerDialog = new Dialog(this, R.style.dialogTheme);
            runningTimerDialog.setCancelable(true);
            runningTimerDialog.setContentView(dialogView2);
            runningTimerDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        runningTimerDialog.show();
    }

    /**
     * Pads each part to two digits only below 10. For example, (1, 5) gives "01:05" and (12, 30)
     * gives "12:30".
     */
    private String formatHoursMinutes(int hour, int minute) {
        String timer = "";
        if (hour < 10)
            timer += "0";
        timer += hour + ":";
        if (minute < 10)
            timer += "0";
        timer += minute;
        return timer;
    }

    /**
     * Turns a radio id into its stored position (saving it to the session) and plays that station.
     */
    public void playRadioById(int id) {

        int radioPosition = getRadioPosition(id);
        // Re-selecting the current station also expands the player panel. getRadioPosition saves
        // the new position to the session as a side effect.
        if (radioPosition == radioPlayPosition) {
            binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            playRadioStream();
        } else {
            radioPlayPosition = radioPosition;
            playRadioStream();
        }
    }


    /**
     * Only the timer button is enabled here. The record button is driven by mIsRecording.
     */
    void enableTimerAndRecord() {
        binding.radioSlideUpMediaList.ivTimer.setEnabled(true);
    }

    /**
     * Binds RecordService through the application context with the app-wide connection and passes
     * currentRadio as the "radio" extra. The elapsed-time counter uses a countdown of 10,000,000
     * seconds with a 1-second tick.
     */
    private void startRecording() {
        mIsRecording = true;
        binding.radioSlideUpMediaList.ivRecord.setImageResource(R.drawable.ic_record_on);
        Intent intent = new Intent(this, RecordService.class);
        intent.putExtra("radio", currentRadio);

        MyApplication.getInstance().getApplicationContext().bindService(intent, MyApplication.getInstance().mRecordServiceConnection, Context.BIND_AUTO_CREATE);
        binding.radioSlideUpMediaList.tvPlayerRecordCounterNoRecord.setVisibility(View.VISIBLE);

        totalSeconds = 10000000L;
        intervalSeconds = 1L;

        if (mIsRecording) {
            recordTimer = new CountDownTimer(totalSeconds * 1000, intervalSeconds * 1000) {

                public void onTick(long millisUntilFinished) {
                    // Elapsed time is total minus remaining. For example, 9,999,995,000 ms
                    // remaining of 10,000,000,000 gives 5,000 ms, which formats as "00:00:05". The
                    // formatted value is also stored in MyApplication.Trim.
                    Log.d("seconds", String.valueOf(((totalSeconds * 1000) - millisUntilFinished) / 1000));
                    millisUntilFinished = (totalSeconds * 1000) - millisUntilFinished;
                    String hms = String.format(Locale.forLanguageTag("en"), "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                    MyApplication.getInstance().Trim = hms;
                    binding.radioSlideUpMediaList.tvPlayerRecordCounterNoRecord.setText(hms);


                }

                public void onFinish() {

                }
            }.start();
        } else {
            recordTimer.cancel();
        }
        recordTimer.start();


    }

    /**
     * Counts down from the given seconds in 1-second ticks. When it finishes, it clears itself,
     * pauses the radio, stops the player and greys the timer icon.
     */
    private void setTimer(long timeInSeconds) {
        // A zero duration creates no timer. sleepTimer stays as it was, and the timer button
        // keeps opening the setup dialog.
        if (timeInSeconds == 0)
            return;
        sleepTimer = new CountDownTimer(timeInSeconds * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                try {
                    // For example, 3,725,000 ms left gives totalSecs 3725, secs 5, totalMins 62,
                    // mins 2 and hours 1. The mini bar shows the padded "01:02:05", and the dialog
                    // shows the unpadded "1:2:5".
                    long totalSecs = millisUntilFinished / 1000;
                    long secs = totalSecs % 60;
                    long totalMins = totalSecs / 60;
                    long mins = totalMins % 60;
                    long hours = totalMins / 60 % 60;
                    String time = hours + ":" + mins + ":" + secs;
                    binding.radioSlideUpMediaList.tvPlayerCounterNoRecord.setVisibility(View.VISIBLE);
                    binding.radioSlideUpMediaList.tvPlayerCounterNoRecord.setText(String.format(new Locale("en"), "%02d:%02d:%02d", hours, mins, secs));
                    if (tvTime != null)
                        tvTime.setText(time);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void onFinish() {
                sleepTimer.cancel();
                sleepTimer = null;
                stopRadioStream();
                withPlayer(MediaController::stop);
                binding.radioSlideUpMediaList.ivTimer.setColorFilter(ContextCompat.getColor(HomeActivity.this, R.color.gray_custom_icon));
            }
        }.start();
    }

    /**
     * Media3 seekForward moves ahead within the current item by the player's seek-forward
     * increment. It does not change station.
     */
    public void nextPlay() {
        withPlayer(Player::seekForward);
    }

    public void previousPlay() {
        withPlayer(Player::seekBack);
    }

    /**
     * Static, so a running timer outlives this activity instance. sleepTimer is null whenever no
     * sleep countdown is active.
     */
    public static CountDownTimer recordTimer, sleepTimer;
    private long totalSeconds = 10000000;
    private long intervalSeconds = 1;

    /**
     * Disables the timer button, hides its countdown and cancels any sleep timer. Used when the
     * stream stops or the station changes.
     */
    void disableTimerAndRecord() {
        binding.radioSlideUpMediaList.ivTimer.setEnabled(false);
        binding.radioSlideUpMediaList.tvPlayerCounterNoRecord.setVisibility(View.INVISIBLE);
        if (sleepTimer != null) {
            sleepTimer.cancel();
            sleepTimer = null;
        }
    }

    /**
     * Builds a short dynamic link that carries the radio id as its id query parameter, with the
     * radio title, subtitle and image as social tags. On success it shares a fixed message with
     * the radio name together with the link. A failure is only logged.
     */
    private void shareRadio() {
        Radio radio = currentRadio;

        String imgUrl = radio.getImg();
        String text = "إستمع الأن إلى " + radio.getName() + " من خلال تطبيق اذاعات القران ";
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://link.radio.example?id=" + radio.getRadio_id()))
                .setDomainUriPrefix("https://link.radio.example")
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder("com.valrinix")
                                .setMinimumVersion(56)
                                .build())
                .setIosParameters(
                        new DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID")
                                .setMinimumVersion("1.0.1")
                                .build())
                .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder().setTitle(text).setDescription(radio.getSubTitle()).setImageUrl(Uri.parse(imgUrl)).build())
                .buildShortDynamicLink()
                .addOnSuccessListener(shortDynamicLink -> {
                    Uri shortLink = shortDynamicLink.getShortLink();
                    Utils.shareText(this, text, shortLink.toString());
                }).addOnFailureListener(e -> {
            Log.d("error", e.getMessage());
        });
    }

    /**
     * Also saves the position to the session, so callers do not need to persist it themselves.
     */
    private int getRadioPosition(int id) {
        int position = QuranRepository.getInstance().getRadioDetails(id).getPosition();
        mUserSession.setRadioPlayPosition(position);
        return position;
    }

    private void mute() {
        withPlayer(controller -> {
            controller.setVolume(0f);
        });
    }

    public void unmute() {
        withPlayer(controller -> {
            controller.setVolume(1f);
        });
    }

    /**
     * The argument is the caller's local play flag: false starts or resumes and true pauses.
     * Starting reloads the file from scratch unless the controller already reports playback, in
     * which case it only resumes.
     */
    public void onPlay(boolean isPlaying) {
        if (!isPlaying) {
            withPlayer(controller -> {
                if (!isReallyPlaying(controller)) {
                    startPlayingRecord();
                } else
                    resumePlayingRecord();
            });
        } else
            pausePlaying();
    }

    // stop and destroy service recording
    private void stopRecording() {
        binding.radioSlideUpMediaList.ivRecord.setImageResource(R.drawable.ic_record_offpx);
        mIsRecording = false;
        if (MyApplication.getInstance().mRecordServiceBound) {
            MyApplication.getInstance().getApplicationContext().unbindService(MyApplication.getInstance().mRecordServiceConnection);
            MyApplication.getInstance().mRecordServiceBound = false;

            recordTimer.cancel();
            recordTimer = null;
            binding.radioSlideUpMediaList.tvPlayerRecordCounterNoRecord.setVisibility(View.INVISIBLE);
            binding.radioSlideUpMediaList.tvPlayerRecordCounterNoRecord.setVisibility(View.INVISIBLE);
        }


    }

    /**
     * Pausing is all this does. The queue and position stay so playback can resume.
     */
    private void stopPlayingRecordMedia() {
        pausePlaying();
    }

    public void changeNameFromSheet(String s) {
        binding.radioSlideUpRecord.tvRadioName.setText(s);
    }

    /**
     * Only the exact strings "Player" and "Record" switch the sheets; any other value leaves both
     * as they are.
     */
    public void showSlideLayoutBasedOnType(String type) {
        // Stored so type reflects the sheet that was last requested.
        this.type = type;
        switch (type) {
            case "Player":
                binding.radioSlideUpMediaList.getRoot().setVisibility(View.VISIBLE);
                binding.radioSlideUpRecord.getRoot().setVisibility(View.GONE);
                break;

            case "Record":
                binding.radioSlideUpMediaList.getRoot().setVisibility(View.GONE);
                binding.radioSlideUpRecord.getRoot().setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Stops the radio and the episode list, then plays the selected file on the Record sheet. The
     * waveform uses the controller's duration from before the file is prepared. The screen is kept
     * on until stopPlayingRecord clears the flag.
     */
    private void startPlayingRecord() {
        stopRadioStream();
        stopRecordMedia();
        if (getRecords().isEmpty()) {
            return;
        }
        type = "Record";
        showSlideLayoutBasedOnType(type);
        binding.radioSlideUpRecord.ivPlayRecord.setImageResource(R.drawable.ic_round_pause);
        binding.radioSlideUpRecord.ivPlayerRadio.setImageResource(R.drawable.ic_pause_player);
        binding.radioSlideUpMediaList.playMediaList.setImageResource(R.drawable.ic_round_pause);
        binding.radioSlideUpMediaList.ivPlayerRadio.setImageResource(R.drawable.ic_pause_player);
        binding.radioSlideUpMediaList.playingStatus.setText(getString(R.string.RadioStarted));
        withPlayer(controller -> {
            binding.radioSlideUpRecord.FixedMusicBar.setLoadedBarColor(R.color.colorPrimary);
            binding.radioSlideUpRecord.FixedMusicBar.show();
            binding.radioSlideUpRecord.FixedMusicBar.setBarWidth(1.0f);
            binding.radioSlideUpRecord.FixedMusicBar.setSpaceBetweenBar(4);
            binding.radioSlideUpRecord.FixedMusicBar.loadFrom(getRecords().get(positionOfRecordPlayer).toString(), (int) controller.getDuration());

            String audioName = "";
            if (currentFragment == 1) {
                // The part before the last "~" (or, in a name without one, before the last ".")
                // becomes the title, with underscores as spaces. For example,
                // "Morning_Show~123.mp3" shows as "Morning Show".
                int cut = currentItemToPlayFromRecordsOrMyRadio.getName().lastIndexOf("~");
                audioName = currentItemToPlayFromRecordsOrMyRadio.getName().substring(0, cut >= 0 ? cut : currentItemToPlayFromRecordsOrMyRadio.getName().lastIndexOf(".")).replaceAll("_", " ");
                binding.radioSlideUpRecord.tvRadioName.setText(audioName);
                binding.radioSlideUpRecord.tvRecordname.setText(audioName);
            } else if (currentFragment == 2 || currentFragment == 3) {
                try {
                    String fileID = currentItemToPlayFromRecordsOrMyRadio.getName().substring(0, currentItemToPlayFromRecordsOrMyRadio.getName().lastIndexOf("."));
                    Episode episode = QuranRepository.getInstance().getEpisodeById(Integer.parseInt(fileID));
                    binding.radioSlideUpRecord.tvRadioName.setText(episode.getName());
                    binding.radioSlideUpRecord.tvRecordname.setText(episode.getName());
                    audioName = episode.getName();
                } catch (Exception e) {
                    if (currentItemToPlayFromRecordsOrMyRadio.getName().contains(".")) {
                        audioName = currentItemToPlayFromRecordsOrMyRadio.getName().substring(0, currentItemToPlayFromRecordsOrMyRadio.getName().lastIndexOf("."));
                    } else {
                        audioName = currentItemToPlayFromRecordsOrMyRadio.getName();
                    }
                    binding.radioSlideUpRecord.tvRadioName.setText(audioName);
                    binding.radioSlideUpRecord.tvRecordname.setText(audioName);
                }

            }
            prepareAndPlayFile(currentItemToPlayFromRecordsOrMyRadio.getPath(), audioName);
            binding.radioSlideUpRecord.tvRecordEnd.setText(Utils.getDuration(currentItemToPlayFromRecordsOrMyRadio));
            binding.radioSlideUpRecord.tvStaionOfRadio.setText("");
            binding.radioSlideUpMediaList.ivPlayerRadioImage.setImageResource(R.drawable.ic_record_static);


            // The previous play's listener is replaced, so the end is handled once.
            if (recordEndListener != null)
                controller.removeListener(recordEndListener);
            // On STATE_ENDED, replay mode restarts the file through onPlay, and otherwise the
            // Record sheet is reset as stopped.
            recordEndListener = new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    if (Player.STATE_ENDED == playbackState) {
                        if (isReplay) {
                            onPlay(!isPlaying);
                        } else
                            stopPlayingRecord();
                    }
                }
            };
            controller.addListener(recordEndListener);
        });
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    /**
     * Kept so it can be removed before a new one is added and in onDestroy. The controller then
     * holds at most one end listener from this activity.
     */
    private Player.Listener recordEndListener;

    /**
     * Resets the play icons of both sheets before pausing, so the UI shows paused right away.
     */
    private void pausePlaying() {

        binding.radioSlideUpRecord.ivPlayRecord.setImageResource(R.drawable.ic_round_play_arrow);
        binding.radioSlideUpRecord.ivPlayerRadio.setImageResource(R.drawable.ic_play_button_sheet);
        binding.radioSlideUpMediaList.playMediaList.setImageResource(R.drawable.ic_round_play_arrow);
        binding.radioSlideUpMediaList.ivPlayerRadio.setImageResource(R.drawable.ic_play_button_sheet);
        binding.radioSlideUpMediaList.playingStatus.setText(getString(R.string.RadioStopped));
        withPlayer(MediaController::pause);
    }

    /**
     * Only the Record sheet's icons and the status text change. The player resumes from its
     * current position.
     */
    private void resumePlayingRecord() {
        binding.radioSlideUpRecord.ivPlayRecord.setImageResource(R.drawable.ic_round_pause);
        binding.radioSlideUpRecord.ivPlayerRadio.setImageResource(R.drawable.ic_pause_player);
        binding.radioSlideUpMediaList.playingStatus.setText(getString(R.string.RadioStarted));
        withPlayer(Player::play);
    }

    /**
     * Pauses and clears the adapter's highlighted row. -1 also tells the share button that no
     * episode file is selected.
     */
    public void stopRecordMedia() {
        pausePlaying();

        radioMediaAdapter.positionOfPlay = -1;
        radioMediaAdapter.notifyDataSetChanged();
    }

    //Class to monitor the state of the Service
    private ServiceConnection mRecordServiceConnection;
    /**
     * mRecordServiceBound and mRecordService belong to the activity's own connection.
     * stopRecording checks the app-wide flag in MyApplication instead.
     */
    private RecordService mRecordService;
    private boolean mRecordServiceBound;
    /**
     * Source of truth for the record toggle in recordAction. Set by startRecording and cleared by
     * stopRecording.
     */
    private boolean mIsRecording;

    /**
     * Registered on the application context and unregistered on the same context in onDestroy.
     */
    private void registerReceiver() {
        MyApplication.getInstance().getApplicationContext().registerReceiver(connectionBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Pauses the file and shows it as finished: both seek bars jump to the end, and the start
     * label copies the end label. It flips isPlaying and drops the keep-screen-on flag set by
     * startPlayingRecord.
     */
    public void stopPlayingRecord() {
        binding.radioSlideUpRecord.ivPlayRecord.setImageResource(R.drawable.ic_round_play_arrow);
        binding.radioSlideUpMediaList.ivPlayerRadio.setImageResource(R.drawable.ic_play_button_sheet);
        binding.radioSlideUpMediaList.playingStatus.setText(getString(R.string.RadioStopped));
        withPlayer(controller -> {
            controller.pause();
            binding.radioSlideUpRecord.seekbar.setProgress(binding.radioSlideUpRecord.seekbar.getMax());
            isPlaying = !isPlaying;
            binding.radioSlideUpRecord.tvRecordStart.setText(binding.radioSlideUpRecord.tvRecordEnd.getText());
            binding.radioSlideUpRecord.seekbar.setProgress(binding.radioSlideUpRecord.seekbar.getMax());
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        });
    }

    @Override
    public void onFileSelected(File file, int position) {
        try {


            showSlideLayoutBasedOnType("Record");
            positionOfRecordPlayer = position;
            currentItemToPlayFromRecordsOrMyRadio = file;
            withPlayer(controller -> {
                controller.pause();
                onPlay(false);
                isPlaying = !isPlaying;
            });
        } catch (Exception e) {
            Log.e("LOG_TAG", "exception", e);
        }
    }

    static final int forwardAndBackwardMilliseconds = 10000;

    /**
     * Static so the share button and startPlayingRecord see the same file. It stays set after
     * playback ends.
     */
    public static File currentItemToPlayFromRecordsOrMyRadio;
    boolean isReplay;

    /**
     * Central entry point for live radio. It stops file playback and recording, clears the sleep
     * timer, checks for a connection (showing an alert and returning when there is none), then
     * plays the station at radioPlayPosition.
     */
    public void playRadioStream() {
        binding.radioSlideUpMediaList.playRadioStreamBtn.setVisibility(View.GONE);
        binding.radioSlideUpMediaList.ivRecord.setVisibility(View.VISIBLE);

        Log.d("playRadioStreamPostion", radioPlayPosition + "");
        stopPlayingRecord();
        stopRecordMedia();
        type = "Player";
        if (mIsRecording)
            stopRecording();
        if (sleepTimer != null) {
            sleepTimer.cancel();
            sleepTimer = null;
            binding.radioSlideUpMediaList.tvPlayerCounterNoRecord.setVisibility(View.INVISIBLE);
            binding.radioSlideUpMediaList.ivTimer.setColorFilter(ContextCompat.getColor(this, R.color.gray_custom_icon));
        }
        if (!Utils.checkInternet(this)) {
            Alerter.create(this)
                    .setTitle(getResources().getString(R.string.app_name))
                    .setText(getResources().getString(R.string.status_error_text))
                    .setBackgroundColorRes(R.color.colorAccent)
                    .setIcon(R.drawable.logo)
                    .show();
            return;
        }

        // The stored position must lie in [0, radio count). Any other value resets it to the first
        // station and retries once. For example, with 40 stations, pressing next on position 39
        // gives 40, which plays position 0. With no stations stored (count 0) nothing plays.
        if (radioPlayPosition < mUserSession.getRadioCount() && radioPlayPosition >= 0) {
            currentRadio = QuranRepository.getInstance().getRadioDetailsByPosition(radioPlayPosition);
            mUserSession.setRadioPlayPosition(radioPlayPosition);
            // Starts a server fetch of this station's episodes when the database has none. The
            // result arrives later in onGetRadioDetails.
            getRadioEpisodes();
            changePlayerUi(currentRadio, false, false);
            binding.radioSlideUpMediaList.ivRecord.setImageResource(R.drawable.ic_record_offpx);
            // The queue is assumed to be allRadios in order whenever the current item is a radio
            // item, so the allRadios index doubles as the queue index. For example, if
            // allRadios.get(3) has position 5, the player seeks to item 3. An empty controller, or
            // one holding an episode or recording, is reloaded with all radios starting at that
            // index. If no radio has the position, nothing new starts.
            withPlayer(controller -> {
                MediaItem currentMediaItem = controller.getCurrentMediaItem();
                if (currentMediaItem == null || (currentMediaItem.mediaMetadata == null || currentMediaItem.mediaMetadata.extras == null)) {
                    for (int i = 0; i < allRadios.size(); i++) {
                        if (allRadios.get(i).getPosition() == radioPlayPosition) {
                            prepareAndPlay(allRadios, i, 0);
                            break;
                        }
                    }
                } else {
                    int radio_id = currentMediaItem.mediaMetadata.extras.getInt("radio_id", 0);
                    int episode_id = currentMediaItem.mediaMetadata.extras.getInt("episode_id", 0);
                    String recording_id = currentMediaItem.mediaMetadata.extras.getString("recording_id");
                    // a radio stream queue is already loaded only when no episode or recording is playing
                    if (episode_id != 0 || recording_id != null)
                        for (int i = 0; i < allRadios.size(); i++) {
                            if (allRadios.get(i).getPosition() == radioPlayPosition) {
                                prepareAndPlay(allRadios, i, 0);
                                break;
                            }
                        }
                    else
                        for (int i = 0; i < allRadios.size(); i++) {
                            if (allRadios.get(i).getPosition() == radioPlayPosition) {
                                controller.seekTo(i, 0);
                                controller.play();
                                break;
                            }
                        }
                }


                enableTimerAndRecord();
            });
        } else if (mUserSession.getRadioCount() > 0) {

            radioPlayPosition = 0;
            // One retry from the first station. A count of 0 skips it, so this cannot recurse
            // without end.
            playRadioStream();
        }
    }

    /**
     * Calls the server only when the radio says it has episodes but none are stored locally. A
     * null radio or a count of 0 returns at once.
     */
    private void getRadioEpisodes() {
        if (currentRadio == null)
            return;
        if (currentRadio.getEpisodesCount() == 0)
            return;
        List<Episode> episodes = QuranRepository.getInstance().getEpisodeByRadioId(currentRadio.getId());
        if (!episodes.isEmpty())
            return;
        presenter.getRadioDetails(this, currentRadio.getRadio_id());
    }

    /**
     * Switches the sheet to radio mode for the given radio. It loads the stored episodes into the
     * adapter (an exception keeps the old list), sets the source flags, picks images by source,
     * and writes the names. The favorite icon is hidden for My Radio and library sources.
     */
    private void changePlayerUi(Radio currentRadioChannel, boolean
            isFromMyRadio, boolean isFromLibrary) {
        Utils.hideKeyboard(this);
        isEpisodePlaying = false;
        currentRadio = currentRadioChannel;

        showSlideLayoutBasedOnType("Player");
        try {
            radioMediaAdapter.items = QuranRepository.getInstance().getEpisodeByRadioId(currentRadioChannel.getId());
        } catch (Exception e) {
        }
        radioMediaAdapter.radioClone = currentRadioChannel;
        currentRadio = currentRadioChannel;
        radioMediaAdapter.setFromMyRadio(isFromMyRadio);
        radioMediaAdapter.setFromLibrary(isFromLibrary);
        radioMediaAdapter.notifyDataSetChanged();

        binding.radioSlideUpMediaList.seekbarMediaList.setProgress(0);
        if (isFromMyRadio) {
            binding.radioSlideUpMediaList.ivRadioImgSlider.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.myradio));
            binding.radioSlideUpMediaList.ivPlayerRadioImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.myradio));
            binding.radioSlideUpMediaList.ivFav.setVisibility(View.GONE);
        } else if (isFromLibrary) {
            binding.radioSlideUpMediaList.ivRadioImgSlider.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_record_static));
            binding.radioSlideUpMediaList.ivPlayerRadioImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_record_static));
            String imgUrl = currentRadio.getImg();
            Utils.loadImage(this, Uri.parse(imgUrl), binding.radioSlideUpMediaList.ivRadioImgSlider);
            Utils.loadImage(this, Uri.parse(imgUrl), binding.radioSlideUpMediaList.ivPlayerRadioImage);
            binding.radioSlideUpMediaList.ivFav.setVisibility(View.GONE);


        } else {

            Utils.loadImage(this, currentRadioChannel.getImg(), binding.radioSlideUpMediaList.ivRadioImgSlider);
            Utils.loadImage(this, currentRadioChannel.getImg(), binding.radioSlideUpMediaList.ivPlayerRadioImage);
            binding.radioSlideUpMediaList.ivFav.setVisibility(View.VISIBLE);
        }
        binding.radioSlideUpMediaList.tvRadioNameSlider.setText(currentRadioChannel.getName());
        binding.radioSlideUpMediaList.tvStationNameSlider.setText(currentRadioChannel.getSubTitle());
        binding.radioSlideUpRecord.tvRadioName.setText(currentRadioChannel.getName());
        binding.radioSlideUpMediaList.tvRadioName.setText(currentRadioChannel.getName());


        binding.radioSlideUpRecord.tvStaionOfRadio.setText("");
    }

    /**
     * Opens a library item in the player. A matching row of the adapter replaces the given
     * position, and when several rows match, the last one wins. LibraryDetailsFragment.item must
     * already hold the chosen file.
     */
    @Override
    public void playRadioCloneFromLibraryDetailsFragment(Radio
                                                                 myRadioAsRadioClone, int position) {
        changePlayerUi(myRadioAsRadioClone, false, true);
        binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        if (radioMediaAdapter != null) {
            // The row is a file of the folder; it plays the episode saved as "<episode name>.mp3".
            for (int i = 0; i < radioMediaAdapter.items.size(); i++)
                if ((radioMediaAdapter.items.get(i).getName() + ".mp3").equals(LibraryDetailsFragment.item.getName())) position = i;
            radioMediaAdapter.playPositionFromHome(position);
            RadioMediaAdapterIsPlay();
        }
    }

    /**
     * Replaces the container with the app-icon screen through the replaceFragment overload that
     * takes no back-stack flag.
     */
    @Override
    public void goToChangeAppIconFragment() {
        FragmentsUtil.replaceFragment(this, R.id.flContainer, new ChangeAppIconFragment());
    }

    /**
     * Stays -1 until a My Radio, library or library-details screen is opened. Opening other tabs
     * does not change it, so it keeps the last of those three.
     */
    public static int currentFragment = -1;

    /**
     * Toggles the favorite flag on a freshly loaded radio at the current position and saves it
     * through insertRadio. The event lets other screens refresh their favorites list.
     */
    private void setFavForRadio() {
        Radio radio = QuranRepository.getInstance().getRadioDetailsByPosition(radioPlayPosition);
        radio.setFavorite(!radio.isFavorite());
        binding.radioSlideUpMediaList.ivFav.setImageResource(radio.isFavorite() ? R.drawable.ic_favorite_on : R.drawable.ic_favorite);
        QuranRepository.getInstance().insertRadio(radio);
        EventBus.getDefault().post(new EventUpdateFavoriteList());


    }

    /**
     * Last sheet name: "Player" or "Record".
     */
    String type = "";

    /**
     * Wires the player sheet's controls to the radio-or-episode helpers. Random and repeat go to
     * the adapter, whose callbacks recolor the icons.
     */
    public void initRadioSlideUpMediaList() {
        binding.radioSlideUpMediaList.nextMediaList.setOnClickListener(v -> playNext());
        binding.radioSlideUpMediaList.previousMediaList.setOnClickListener(v -> playPrevious());

        binding.radioSlideUpMediaList.playMediaList.setOnClickListener(v -> {
            playPauseRadioOrEpisode();
            binding.radioSlideUpMediaList.rlPLayerSheet.setVisibility(View.GONE);
        });
        binding.radioSlideUpMediaList.playRandomMediaList.setOnClickListener((v) -> {
            radioMediaAdapter.changePlayRandomStatus();
        });
        binding.radioSlideUpMediaList.rebeatIVMediaList.setOnClickListener(v -> {
            radioMediaAdapter.changeRebeateStatus();
        });
    }

    /**
     * In episode mode the adapter handles play and pause. In radio mode, real playback decides
     * whether to start the stream or stop it. Stopping shows an interstitial if one is loaded.
     */
    private void playPauseRadioOrEpisode() {
        Log.d("currentRadio:", "isPlayRadio " + isPlayRadio());
        if (!isPlayRadio()) {
            radioMediaAdapter.playFromHome();
        } else {
            withPlayer(controller -> {
                boolean isPlaying = isReallyPlaying(controller);
                Log.d("currentRadio:", "mRadioManager.isPlaying " + isPlaying);
                if (!isPlaying) {
                    playRadioStream();
                } else {
                    stopRadioStream();

                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(this);
                    }

                }
            });
        }
    }

    /**
     * Stops at the first position. For example, at 0 the same station restarts.
     */
    private void playPrevious() {
        if (isPlayRadio()) {
            --radioPlayPosition;
            if (radioPlayPosition < 0)
                radioPlayPosition = 0;
            disableTimerAndRecord();
            playRadioStream();
        } else {
            radioMediaAdapter.playPrevFromHome();
        }
    }


    /**
     * No upper bound here. playRadioStream resets a position past the end.
     */
    private void playNext() {
        if (isPlayRadio()) {
            ++radioPlayPosition;
            disableTimerAndRecord();
            playRadioStream();
        } else {
            radioMediaAdapter.playNextFromHome();
        }
    }

    /**
     * Called by the adapter when an episode starts. It sets the pause icons and the "started"
     * status.
     */
    @Override
    public void RadioMediaAdapterIsPlay() {
        binding.radioSlideUpMediaList.playMediaList.setImageResource(R.drawable.ic_round_pause);
        binding.radioSlideUpMediaList.ivPlayerRadio.setImageResource(R.drawable.ic_pause_player);
        binding.radioSlideUpMediaList.playingStatus.setText(getString(R.string.RadioStarted));

    }

    /**
     * Opens the downloads of one station. The download argument is stored under "countTotal".
     * currentFragment becomes 3 so getRecords uses the library-details list.
     */
    public void showLibraryDetailsFragment(String path, int stationID, String name, String stationImage, int countDownload, int download) {
        LibraryDetailsFragment libraryDetailsFragment = new LibraryDetailsFragment();
        Bundle args = new Bundle();
        args.putString("path", path);
        args.putInt("stationID", stationID);
        args.putInt("countDownload", countDownload);
        args.putInt("countTotal", download);
        args.putString("stationName", name);
        args.putString("stationImage", stationImage);
        libraryDetailsFragment.setArguments(args);
        loadFragment(libraryDetailsFragment);

        binding.toolbar1.stationNameTV.setText(name);
        currentFragment = 3;
    }

    @Override
    public void onClickLibraryItem(int stationID, Radio radio, Integer countDownload, int countTotal) {
        // Builds the station's folder from its id. For example, station 7 maps to MyAudioFolder/7
        // inside the downloads folder.
        showLibraryDetailsFragment(FileUtils.getDownloadsFolder(this) + "/MyAudioFolder/" + stationID, stationID, radio.getName(), radio.getImg(), countDownload, countTotal);
    }

    @Override
    public void onChangePlayRandomStatus(boolean playRandomStatus) {
        // The random icon is tinted primary when random play is on and gray when it is off.
        binding.radioSlideUpMediaList.playRandomMediaList.setColorFilter(ContextCompat.getColor(this, (playRandomStatus ? R.color.colorPrimary : R.color.gray_custom_icon)), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void RadioMediaAdapterIsPause() {
        // Called by the adapter when an episode pauses. It only updates icons and the status text.
        binding.radioSlideUpMediaList.ivPlayerRadio.setImageResource(R.drawable.ic_play_button_sheet);
        binding.radioSlideUpMediaList.playMediaList.setImageResource(R.drawable.ic_round_play_arrow);
        binding.radioSlideUpMediaList.playingStatus.setText(getString(R.string.RadioStopped));

    }

    @Override
    public void onBackPressed() {

        // An expanded player collapses first. An OtherFragment on top whose isShowingList() is true
        // handles back itself, and only then is the back stack popped.
        if (binding.slidingLayout.getPanelState().equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
            binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            binding.toolbar1.stationNameTV.setVisibility(View.GONE);
            showHideAdsLay();
            if (getSupportFragmentManager().getFragments()
                    .get(getSupportFragmentManager().getFragments().size() - 1) instanceof OtherFragment) {
                if (otherFragment.isShowingList()) {
                    otherFragment.goBackToDfaultLayout();
                    return;
                }
            }

            FragmentManager fm = getSupportFragmentManager();
            if (fm.getBackStackEntryCount() > 0) {
                Log.i("MainActivity", "popping backstack");
                fm.popBackStackImmediate();
                // After popping, the fragment on top decides the toolbar. Tab fragments hide the
                // back arrow and any other fragment shows it.
                Fragment currentFragment = getSupportFragmentManager().getFragments()
                        .get(getSupportFragmentManager().getFragments().size() - 1);
                if (currentFragment instanceof DiscoverFragment
                        || currentFragment instanceof CategoryFragment
                        || currentFragment instanceof FavoriteFragment
                        || currentFragment instanceof MyRadioFragment
                        || currentFragment instanceof OtherFragment) {
                    hideBackButton();
                } else {
                    showBackButton();
                }
            } else {
                Log.i("MainActivity", "nothing on backstack, calling super");
                super.onBackPressed();
            }
        }
    }


    /**
     * Reads the dynamic link from the launching intent. The success listener is tied to this
     * activity, so it is dropped if the activity is destroyed first.
     */
    private void getFirebaseDynamicLinks() {
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                .addOnSuccessListener(this, pendingDynamicLinkData -> {
                    Uri link = null;
                    if (pendingDynamicLinkData != null) {
                        link = pendingDynamicLinkData.getLink();
                    }
                    if (link != null) {
                        // Uri.getBooleanQueryParameter is false when the value is "0" or "false",
                        // so a link with id=12 plays that radio but id=0 is ignored, and so is an
                        // id that is not a number or names no stored radio.
                        if (link.getBooleanQueryParameter("id", false)) {
                            String id = link.getQueryParameter("id");
                            Log.d("DynamicLinks:id", id + " ");
                            try {
                                if (QuranRepository.getInstance().getRadioDetails(Integer.parseInt(id)) != null)
                                    playRadioById(Integer.parseInt(id));
                            } catch (NumberFormatException e) {
                            }
                        }

                    }
                });
    }

    /**
     * Called from settings. It pauses the radio and any file playback and resets both sheets to
     * their stopped look.
     */
    @Override
    public void puasePlayingEverything() {
        stopRadioStream();
        stopPlayingRecord();
        stopPlayingRecordMedia();
    }

    /**
     * Message codes from elsewhere: 0 and 1 both toggle play or pause, 2 plays the next item, 3
     * the previous one. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayerSncEventBus event) {
        if (event.getMessage() == 0) {
            playPauseRadioOrEpisode();
        } else if (event.getMessage() == 1) {
            playPauseRadioOrEpisode();
        } else if (event.getMessage() == 2) {
            playNext();
        } else if (event.getMessage() == 3) {
            playPrevious();
        }
    }

    /**
     * Also called directly by the toolbar's settings button with a null event. It tints the
     * library tab and sets the settings title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showSettingFragment(EventShowSettingFragment eventShowSettingFragment) {
        loadFragment(settingsFragment);
        libraryAnimate();
        toolbar_title.setText(this.getString(R.string.settings_tab));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showSubscriptionPlanDialog(EventShowSubscriptionDialog event) {
        showSubscriptionPlanDialog();
    }

    /**
     * Receives the adapter's repeat mode: 0 gives a gray repeat icon, 1 a primary repeat icon, and
     * 2 the repeat-one icon. Mode 2 sets no tint, so the tint from the previous mode stays. Other
     * values change nothing.
     */
    @Override
    public void onChangeRebeateStatus(int selected) {
        switch (selected) {
            case 0:
                binding.radioSlideUpMediaList.rebeatIVMediaList.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_repeat));
                binding.radioSlideUpMediaList.rebeatIVMediaList.setColorFilter(ContextCompat.getColor(this, R.color.gray_custom_icon), PorterDuff.Mode.SRC_IN);
                break;
            case 1:
                binding.radioSlideUpMediaList.rebeatIVMediaList.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_repeat));
                binding.radioSlideUpMediaList.rebeatIVMediaList.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                break;
            case 2:
                binding.radioSlideUpMediaList.rebeatIVMediaList.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_round_repeat_one));
                break;
        }

    }


    @Override
    public void onEpisodeChange(Episode episode, boolean isNext, boolean isRandom) {
        isEpisodePlaying = true;
        binding.radioSlideUpMediaList.playRadioStreamBtn.setVisibility(currentRadio.getUrl() == null ? View.GONE : View.VISIBLE);
        binding.radioSlideUpMediaList.playRandomMediaList.setVisibility(View.VISIBLE);
        binding.radioSlideUpMediaList.rebeatIVMediaList.setVisibility(View.VISIBLE);
        binding.radioSlideUpMediaList.addToMyRadio.setVisibility(View.VISIBLE);
        binding.radioSlideUpMediaList.ivRecord.setVisibility(View.GONE);
        binding.radioSlideUpMediaList.seekBarLayMediaList.setVisibility(View.VISIBLE);
    }


    @Override
    public void playRadioClone(Radio
                                       myRadioAsRadioClone, int position) {
        changePlayerUi(myRadioAsRadioClone, true, false);
        binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        if (radioMediaAdapter != null && MyApplication.getInstance().getIsAutoPlay()) {
            radioMediaAdapter.playPositionFromHome(position);
            RadioMediaAdapterIsPlay();
        }

    }

    /**
     * Reacts to connectivity broadcasts whose intent has extras. When mobile or wifi connects, the
     * stream restarts if it was playing when the connection dropped. When neither is connected, or
     * there is no active network, it records whether playback was running and stops the stream.
     */
    private BroadcastReceiver connectionBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getExtras() != null) {
                ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm != null && cm.getActiveNetworkInfo() != null) {
                    // A device without a mobile (or wifi) network has no info for that type.
                    NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    if ((mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED)
                            || (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED)) {
                        Log.e("NetworkChangeReceiver", "0");
                        if (MyApplication.getInstance().getwasPlayingBeforeInternet()) {
                            playRadioStream();
                        }

                    } else {
                        Log.e("NetworkChangeReceiver", "1");
                        withPlayer(controller -> {
                            if (isReallyPlaying(controller)) {
                                MyApplication.setwasPlayingBeforeInternet(true);
                                stopRadioStream();
                            } else {
                                MyApplication.setwasPlayingBeforeInternet(false);
                            }
                        });
                    }
                } else {
                    Log.e("NetworkChangeReceivere", "1");
                    withPlayer(controller -> {
                        if (isReallyPlaying(controller)) {
                            MyApplication.setwasPlayingBeforeInternet(true);
                            stopRadioStream();
                        } else {
                            MyApplication.setwasPlayingBeforeInternet(false);
                        }
                    });
                }
            }
        }
    };
    /**
     * Registered in onStart and removed in onStop, so the sheet follows the player only while it
     * is visible. A transition to no item means the queue ended and the activity finishes. Any
     * other transition resets the seek bar and reloads the track info.
     */
    private Player.Listener listener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            updatePlayerState();
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            updatePlayerState();
        }

        @Override
        public void onMediaItemTransition(MediaItem mediaItem, int reason) {
            if (mediaItem == null) {
                finish();
            } else {
                binding.radioSlideUpMediaList.seekbarMediaList.setProgress(0);
                updateTrackInfo();
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayRadio(EventPlayRadio playRadio) {
        playRadioById(playRadio.radio.getRadio_id());
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayRadio(EventPlayRadioById playRadio) {
        playRadioById(playRadio.id);
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenStationDetails(EventopenStationDetailsFragment eventopenStationDetailsFragment) {
        {
            stationFragment.listRadios = QuranRepository.getInstance().getRadioListByStationId(eventopenStationDetailsFragment.radioStation.getId());
            StationFragment.channelName = eventopenStationDetailsFragment.radioStation.getName();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.flContainer, stationFragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onGetRadioDetails(List<Episode> data) {
        QuranRepository.getInstance().insertEpisodeList(data);
        if (currentRadio == null) {
            int radioId = 0;
            if (data.size() >= 1) {
                radioId = data.get(0).getRadioId();
            }
            currentRadio = QuranRepository.getInstance().getRadioDetails(radioId);
        }
        radioMediaAdapter = new RadioMediaAdapter(currentRadio, this, this, this);
        binding.radioSlideUpMediaList.rvStaticRecordsSlider.setAdapter(radioMediaAdapter);


    }

    @Override
    public void showProgressBar(boolean isProgress) {
        super.showProgressBar(isProgress, binding.rotateloading);
    }

    @Override
    public void onGetBanners(List<BannerItem> data) {
        discoverFragment.onGetBanners(data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopRadio(EventBusStopRadio eventBusStopRadio) {

        withPlayer(Player::pause);

    }

    private void addToken() {
        // Registers the messaging token with the server once it is available. No failure listener
        // is attached.
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(token -> {
                    presenter.addDevice(this, token, "android", "on", "1");
                });
    }

    private void initController() {
        // Must run before any withPlayer call and before onStart, which uses this field directly.
        controller = SimpleMediaController.Companion.getInstance(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        controller.addListener(listener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Progress polling stops with the listener. updatePlayerState restarts it on resume.
        controller.removeListener(listener);
        cancelProgressUpdate();
    }

    private void updateTrackInfo() {
        // Reads the controller's current item and queue index and passes them to setupTrackInfo.
        withPlayer(controller -> {
            setupTrackInfo(controller.getCurrentMediaItem(), controller.getCurrentMediaItemIndex());
        });
    }

    /**
     * Expects metadata extras on every item. Recording items (any "recording_id") are skipped. A
     * non-zero "episode_id" switches to episode mode and highlights the queue index. Otherwise the
     * radio from "radio_id" becomes the current station and the sheet returns to radio mode.
     * radioPlayPosition follows the playing radio's position.
     */
    private void setupTrackInfo(MediaItem mediaItem, long position) {
        if (mediaItem == null) {
            return;
        }

        String recordingId = mediaItem.mediaMetadata.extras.getString("recording_id", null);
        if (recordingId != null) {
            return;
        }
        int episodeId = mediaItem.mediaMetadata.extras.getInt("episode_id", 0);
        Episode episode = QuranRepository.getInstance().getEpisodeById(episodeId);

        int radioId = mediaItem.mediaMetadata.extras.getInt("radio_id", 0);
        currentRadio = QuranRepository.getInstance().getRadioDetails(radioId);
        radioPlayPosition = currentRadio.getPosition();
        if (episodeId != 0) {
            radioMediaAdapter.setPlayingPosition((int) position);
            onEpisodeChange(episode, false, false);
        } else {
            binding.radioSlideUpMediaList.playRadioStreamBtn.setVisibility(View.GONE);
            changePlayerUi(currentRadio, false, false);
        }
    }

    private void updatePlayerState() {
        // Polls progress every half second only while playing. The progress and buttons are also
        // refreshed once right away, so a paused player still shows its position.
        withPlayer(controller -> {
            boolean isPlaying = isReallyPlaying(controller);

            if (isPlaying) {
                scheduleProgressUpdate();
            } else {
                cancelProgressUpdate();
            }

            updateProgress(controller);
            updatePlayPause(isPlaying);
        });
    }

    /**
     * Shared by both seek bars. While true, updateProgress leaves the bars alone so a drag is not
     * overwritten by polling.
     */
    private boolean isTouchingSeekBar;

    private void updateProgress(MediaController controller) {
        if (!isTouchingSeekBar) {
            long position = controller.getCurrentPosition();
            long duration = controller.getDuration();

            String progress = getDurationFormatted(position);
            binding.radioSlideUpRecord.tvRecordStart.setText(progress);
            binding.radioSlideUpMediaList.currentTimeMediaList.setText(progress);

            String duration1 = getDurationFormatted(duration);
            binding.radioSlideUpRecord.tvRecordEnd.setText(duration1);
            binding.radioSlideUpMediaList.tvDurationMediaList.setText(duration1);

            // Progress is a percentage of the duration. For example, 30,000 ms of 120,000 ms gives
            // 25. A 0 duration with position 0 gives NaN, which casts to 0. A negative unknown
            // duration gives a negative value, which SeekBar clamps to its minimum.
            int progressSeekbar = (int) ((position / (double) duration) * 100);
            binding.radioSlideUpRecord.seekbar.setProgress(progressSeekbar);
            binding.radioSlideUpMediaList.seekbarMediaList.setProgress(progressSeekbar);
        }
    }

    /**
     * Hours appear only when non-zero. For example, 3,725,000 ms gives "01:02:05" and 125,000 ms
     * gives "02:05". A negative time, such as the unset duration of a live stream, gives "00:00".
     */
    private static String getDurationFormatted(long duration) {
        duration = Math.max(duration, 0);
        long hours = TimeUnit.MILLISECONDS.toHours(duration);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(hours);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(duration)
                - TimeUnit.HOURS.toSeconds(hours)
                - TimeUnit.MINUTES.toSeconds(minutes);
        return hours > 0 ?
                String.format("%02d:%02d:%02d", hours, minutes, seconds) :
                String.format("%02d:%02d", minutes, seconds);

    }

    private final long updateIntervalMillis = 500;
    /**
     * Bound to the main thread so the posted updates can touch views. cancelProgressUpdate clears
     * every message on it, so it must carry nothing but progress updates.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Cancels first so only one chain of updates is pending at a time. Each run posts the next
     * one, so the chain continues until cancelProgressUpdate runs in onPause, onStop, onDestroy or
     * updatePlayerState.
     */
    private void scheduleProgressUpdate() {
        cancelProgressUpdate();
        withPlayer(controller -> {
            handler.postDelayed(() -> {
                updateProgress(controller);
                scheduleProgressUpdate();
            }, updateIntervalMillis);
        });
    }

    private void cancelProgressUpdate() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Sets both sheets' play icons and the status text from the real player state.
     */
    private void updatePlayPause(boolean isPlaying) {
        if (isPlaying) {
            binding.radioSlideUpRecord.ivPlayRecord.setImageResource(R.drawable.ic_round_pause);
            binding.radioSlideUpRecord.ivPlayerRadio.setImageResource(R.drawable.ic_pause_player);
            binding.radioSlideUpMediaList.playMediaList.setImageResource(R.drawable.ic_round_pause);
            binding.radioSlideUpMediaList.ivPlayerRadio.setImageResource(R.drawable.ic_pause_player);
            binding.radioSlideUpMediaList.playingStatus.setText(getString(R.string.RadioStarted));
        } else {
            binding.radioSlideUpRecord.ivPlayRecord.setImageResource(R.drawable.ic_round_play_arrow);
            binding.radioSlideUpRecord.ivPlayerRadio.setImageResource(R.drawable.ic_play_button_sheet);
            binding.radioSlideUpMediaList.playMediaList.setImageResource(R.drawable.ic_round_play_arrow);
            binding.radioSlideUpMediaList.ivPlayerRadio.setImageResource(R.drawable.ic_play_button_sheet);
            binding.radioSlideUpMediaList.playingStatus.setText(getString(R.string.RadioStopped));
        }
    }

    /**
     * Wrapper that supplies the MediaController. It is null until initController runs.
     */
    private SimpleMediaController controller;

    /**
     * Every player access in the activity goes through this helper. It adapts a Java Consumer to
     * the Kotlin function that withController expects and returns Unit to satisfy its type.
     */
    private void withPlayer(Consumer<MediaController> callback) {
        controller.withController(mediaController -> {
            callback.accept(mediaController);
            return Unit.INSTANCE;
        });
    }

    /**
     * Delegates to the Kotlin helper with the saved station position. The prepared result is
     * ignored.
     */
    private void maybePreparePlayer(int radioPosition) {
        withPlayer((mediaController) -> {
            PlayerKt.maybePreparePlayer(mediaController, this, radioPosition, isPrepared -> Unit.INSTANCE);
        });
    }

    /**
     * Loads the given radios as the queue from startIndex and the given position. Once the helper
     * reports the player ready, the service's playback info is refreshed.
     */
    private void prepareAndPlay(List<Radio> tracks, int
            startIndex, long startPositionMs) {
        withPlayer(mediaController -> {
            PlayerKt.prepareUsingTracks(mediaController, this, tracks, startIndex, startPositionMs, true, new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean ready) {
                    if (ready) {
                        PlaybackService.Companion.updatePlaybackInfo(mediaController);
                    }
                    return Unit.INSTANCE;
                }
            });
        });
    }

    /**
     * Same flow for a single local file, with its display name passed for the media item.
     */
    private void prepareAndPlayFile(String filePath, String fileName) {
        withPlayer(mediaController -> {
            PlayerKt.prepareUsingTracks(mediaController, this, filePath, fileName, true, new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean ready) {
                    if (ready) {
                        PlaybackService.Companion.updatePlaybackInfo(mediaController);
                    }
                    return Unit.INSTANCE;
                }
            });
        });
    }

    /**
     * Same flow for an episode list. currentRadio is passed along, so it has to be the episodes'
     * radio before this call.
     */
    private void prepareAndPlayEpisode(List<Episode> episodeList, int position, long startPositionMs) {
        withPlayer(mediaController -> {
            PlayerKt.prepareUsingTracks(mediaController, this, currentRadio, episodeList, position, startPositionMs, true, new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean ready) {
                    if (ready) {
                        PlaybackService.Companion.updatePlaybackInfo(mediaController);
                    }
                    return Unit.INSTANCE;
                }
            });
        });
    }

    /**
     * Single toggle used by the sheet buttons that setupButtons installs.
     */
    private void togglePlayback() {
        withPlayer(PlayerKt::togglePlayback);
    }

    /**
     * Radio items use the media id "radio_" plus the radio id, so only radios not already queued
     * are appended. For example, a queue with radio_1 and radio_2 and input ids 2 and 3 adds only
     * radio_3. The callback runs after the add call.
     */
    private void
    addTracksToQueue(List<Radio> tracks, Runnable onAdded) {
        withPlayer(mediaController -> {
            List<MediaItem> currentIds = PlayerKt.getCurrentMediaItems(mediaController);
            List<String> trackIds = new ArrayList<>(currentIds.size());
            for (MediaItem mediaItem : currentIds) {
                trackIds.add(mediaItem.mediaId);
            }
            List<MediaItem> newItems = new ArrayList<>(tracks.size());
            for (final Radio track : tracks) {
                if (!trackIds.contains("radio_" + track.getId())) {
                    final MediaItem item = PlayerKt.toMediaItem(track, HomeActivity.this);
                    newItems.add(item);
                }
            }
            mediaController.addMediaItems(newItems);
            onAdded.run();
        });
    }

    /**
     * The queue is read again for every track because each removal shifts the later indices. The
     * flag is recomputed on each removal and decides whether the service's playback info is
     * refreshed at the end.
     */
    private void removeQueueItems(List<Radio> tracks, Runnable onRemoved) {
        withPlayer(mediaController -> {
            boolean shouldUpdateNotification = false;
            for (Radio track : tracks) {
                List<MediaItem> currentIds = PlayerKt.getCurrentMediaItems(mediaController);
                int indexToRemove = -1;
                for (int i = 0; i < currentIds.size(); i++) {
                    MediaItem mediaItem = currentIds.get(i);
                    if (("radio_" + track.getId()).equals(mediaItem.mediaId)) {
                        indexToRemove = i;
                        break;
                    }
                }
                if (indexToRemove != -1) {
                    shouldUpdateNotification = indexToRemove ==
                            mediaController.getCurrentMediaItemIndex();
                    mediaController.removeMediaItem(indexToRemove);
                }
            }
            if (shouldUpdateNotification) {
                PlaybackService.Companion.updatePlaybackInfo(mediaController);
            }
            onRemoved.run();
        });
    }

    /**
     * Runs last in onCreate, and its listeners replace earlier ones on the same buttons.
     */
    private void setupButtons() {
        setupButtonsMedia();
        setupButtonsRecord();
        setupSeekbar();
    }

    /**
     * The Record sheet's skip buttons seek within the file, and both of its play buttons toggle
     * the player directly.
     */
    private void setupButtonsRecord() {
        binding.radioSlideUpRecord.previousMediaList.setOnClickListener(v -> withPlayer(Player::seekBack));
        binding.radioSlideUpRecord.ivPlayerRadio.setOnClickListener(v -> togglePlayback());
        binding.radioSlideUpRecord.ivPlayRecord.setOnClickListener(v -> togglePlayback());
        binding.radioSlideUpRecord.nextMediaList.setOnClickListener(v -> withPlayer(Player::seekForward));
    }

    /**
     * Previous and next move through the player's queue items here, replacing the station-position
     * stepping that initRadioSlideUpMediaList set up.
     */
    private void setupButtonsMedia() {
        binding.radioSlideUpMediaList.playRandomMediaList.setOnClickListener((v) -> {
            radioMediaAdapter.changePlayRandomStatus();
        });
        binding.radioSlideUpMediaList.previousMediaList.setOnClickListener(v -> withPlayer(MediaController::seekToPreviousMediaItem));
        binding.radioSlideUpMediaList.ivPlayerRadio.setOnClickListener(v -> togglePlayback());
        binding.radioSlideUpMediaList.playMediaList.setOnClickListener(v -> togglePlayback());
        binding.radioSlideUpMediaList.nextMediaList.setOnClickListener(v -> withPlayer(MediaController::seekToNextMediaItem));
    }

    /**
     * Both bars map progress 0-100 onto the duration. For example, 40 of 200,000 ms gives 80,000
     * ms, shown as "01:20". Dragging only updates the label, and the seek happens when the finger
     * lifts.
     */
    private void setupSeekbar() {
        binding.radioSlideUpRecord.seekbar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                        withPlayer(controller -> {
                            final long duration = controller.getDuration();
                            long position = (long) ((progress / 100f) * duration);
                            String progressString = getDurationFormatted(position);
                            binding.radioSlideUpRecord.tvRecordStart.setText(progressString);
                        });
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        isTouchingSeekBar = true;
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        isTouchingSeekBar = false;

                        withPlayer(controller -> {
                            final long duration = controller.getDuration();
                            long position = (long) ((seekBar.getProgress() / 100f) * duration);
                            controller.seekTo(position);
                        });
                    }
                }
        );
        binding.radioSlideUpMediaList.seekbarMediaList.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                withPlayer(controller -> {
                    final long duration = controller.getDuration();
                    long position = (long) ((progress / 100f) * duration);
                    String progressString = getDurationFormatted(position);
                    binding.radioSlideUpMediaList.currentTimeMediaList.setText(progressString);
                });
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTouchingSeekBar = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isTouchingSeekBar = false;

                withPlayer(controller -> {
                    final long duration = controller.getDuration();
                    long position = (long) ((seekBar.getProgress() / 100f) * duration);
                    controller.seekTo(position);
                });
            }
        });
    }

    @Override
    public void play(List<Episode> episodeList, int position) {
        withPlayer((mediaController -> {
            MediaItem currentMediaItem = mediaController.getCurrentMediaItem();
            int radio_id = currentMediaItem.mediaMetadata.extras.getInt("radio_id", 0);
            int episode_id = currentMediaItem.mediaMetadata.extras.getInt("episode_id", 0);
            Episode episode = episodeList.get(0);
            currentRadio = QuranRepository.getInstance().getRadioDetails(episode.getRadioId());
            if (episode.getRadioId() == radio_id && episode_id != 0) {
                mediaController.seekTo(position, 0);
                mediaController.play();
            } else {
                prepareAndPlayEpisode(episodeList, position, 0L);
            }
        }));
    }

    @Override
    public void pause() {
        pausePlaying();
    }

    @Override
    public void isPlaying(Consumer<Boolean> consumer) {
        withPlayer((mediaController -> {
            consumer.accept(isReallyPlaying(mediaController));
        }));
    }
}
