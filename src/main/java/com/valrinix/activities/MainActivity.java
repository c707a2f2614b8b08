/*
 * Hosts a three-page swipe pager (record, main and stations fragments) that opens on the middle
 * page and returns there on back. Player and list callbacks are routed between those pages through
 * cached fragment references. On each resume it asks PermissionManager for permissions and, if
 * they are already granted, restores the play position saved in onPause into mainFragment's static
 * fields, checked against stationsFragment.items. State is shared through statics: the pager, the
 * permission dialog, and fragment fields such as radioPlayPostion and mSeekArc. It is registered
 * on the default EventBus from onCreate to onDestroy, and an ad event loads an interstitial that
 * is shown once it has loaded.
 */
package com.valrinix.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jaeger.library.StatusBarUtil;
import com.valrinix.R;
import com.valrinix.app.ApplicationController;
import com.valrinix.callback.Dialogcancel;
import com.valrinix.callback.EventBusads;
import com.valrinix.callback.PlayerActionCallback;
import com.valrinix.callback.RecyclerViewClickListener;
import com.valrinix.fragment.mainFragment;
import com.valrinix.fragment.recordFragment;
import com.valrinix.fragment.stationsFragment;
import com.valrinix.model.RadioClone;
import com.valrinix.util.LocaleManager;
import com.valrinix.util.PermissionManager;
import com.valrinix.util.SharedPrefSingleton;
import com.valrinix.util.ZoomOutPageTransformer;
import com.valrinix.view.ViewPagerCustomDuration;

import io.realm.Realm;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity implements PlayerActionCallback,RecyclerViewClickListener {

    public static ViewPagerCustomDuration mPager;
    private PagerAdapter mPagerAdapter;

    /**
     * Must match the cases in getItem (0 to 2); raising it without adding a case makes getItem
     * return null for the new page.
     */
    private static final int NUM_PAGES = 3;
    View decorView;

    public static AlertDialog dialog;

    public static PowerManager mgr ;
    public static PowerManager.WakeLock wakeLock;

    // FragList
    Fragment main;
    /**
     * The page caches stay null until the pager creates or restores that page, which is why the
     * callbacks below test them before casting.
     */
    Fragment left;
    Fragment right;
    FrameLayout container;
    public boolean isCurrent = false;
    /**
     * Replaced by a new instance on every ad event.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Built in onResume; onRequestPermissionsResult reads its status, so it relies on onResume
     * having run first.
     */
    PermissionManager permission;
    Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        EventBus.getDefault().register(this);
        // With no stations loaded, the activity finishes this task's activities and ends the
        // process, so the rest of onCreate never runs.
        if(stationsFragment.items.isEmpty())
        {
            finishAffinity();
            System.exit(0);

        }
        decorView = getWindow().getDecorView();
        StatusBarUtil.setColor(this, getResources().getColor(android.R.color.transparent));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and later the window may extend past the screen edges, drawing under the
            // transparent status bar set just above.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            );
        }
        mPager = (ViewPagerCustomDuration) findViewById(R.id.pager);
        mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(mPagerAdapter);
        mPager.setPageTransformer(true, new ZoomOutPageTransformer());
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.w("onPageScrolled:","" + position);

            }

            @Override
            public void onPageSelected(int position) {
                Log.w("onPageSelected:","" + position);
                // Selecting the stations page (index 2) makes it run checkLastDate, but only once
                // that page has been created and cached in right.
                if(position == 2 && right != null)
                {
                    if(right != null)
                    {
                        ((stationsFragment) right).checkLastDate();

                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.w("onPageSelected:","selected" );

            }
        });
        // Index 1 is mainFragment, so the pager opens on the middle page with one page on each
        // side.
        mPager.setCurrentItem(1);


        // The topic subscription is repeated on every onCreate; the token itself is never logged,
        // only whether it is available.
        FirebaseMessaging.getInstance().subscribeToTopic("news");
        Log.d("token", FirebaseInstanceId.getInstance().getToken() != null ? "available" : "null");

    }


    @Override
    public void onBackPressed() {

        // On the middle page, back sends the task to the background instead of finishing the
        // activity. On either side page, it returns to the middle page.
        if (mPager.getCurrentItem() == 1)
        {
            moveTaskToBack(true);

        }else {
            mPager.setCurrentItem(1);

        }

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Rebuilt on every resume. Both callbacks build the same OK/Cancel dialog with one shared
        // listener and keep it in the static dialog, so onDestroy can dismiss it.
        permission = new PermissionManager(
                // Dialog cancel callback
                new Dialogcancel() {
                    @Override
                    public void cancelDialog(String permissionText, DialogInterface.OnClickListener onClickListener) {
                        dialog = new AlertDialog.Builder(MainActivity.this)
                                .setMessage(permissionText)
                                .setPositiveButton(getString(R.string.ok), onClickListener)
                                .setNegativeButton(getString(R.string.cancel), onClickListener)
                                .create();

                        dialog.show();
                    }

                    @Override
                    public void okDialog(String permissionText, DialogInterface.OnClickListener onClickListener) {
                        dialog = new AlertDialog.Builder(MainActivity.this)
                                .setMessage(permissionText)
                                .setPositiveButton(getString(R.string.ok), onClickListener)
                                .setNegativeButton(getString(R.string.cancel), onClickListener)
                                .create();

                        dialog.show();

                    }
                }
        );


        // The saved position is restored only when checkAndRequestPermissions returns true.
        // Otherwise the method only logs.
        if(permission.checkAndRequestPermissions(MainActivity.this)) {
            // The key is spelled "postion" here and in onPause. When nothing is stored, the value
            // defaults to "1".
            if(SharedPrefSingleton.getInstance().getPrefs().getString("postion","1") != null)
            {
                // A negative current position skips the restore and resets the position to 1.
                if(mainFragment.radioPlayPostion >= 0)
                {
                    // parseInt throws on a non-numeric value; onPause only ever writes integer
                    // strings. Example: with "5" saved and three items, 3 > 5 fails, so the
                    // position falls back to 1.
                    mainFragment.radioPlayPostion = Integer.parseInt(SharedPrefSingleton.getInstance().getPrefs().getString("postion","1"));
                    // An out-of-range index or a non-RadioClone entry falls back to index 1. Its
                    // id is taken only when index 1 holds a RadioClone too.
                    if (stationsFragment.items.size() > mainFragment.radioPlayPostion
                            && stationsFragment.items.get(mainFragment.radioPlayPostion) instanceof RadioClone)
                    {
                        mainFragment.radioPlayPostionID = ((RadioClone)stationsFragment.items.get(mainFragment.radioPlayPostion)).getRadio_id();

                    }else {
                        mainFragment.radioPlayPostion =1;
                        if (stationsFragment.items.size() > mainFragment.radioPlayPostion
                                && stationsFragment.items.get(mainFragment.radioPlayPostion) instanceof RadioClone)
                        {
                            mainFragment.radioPlayPostionID = ((RadioClone)stationsFragment.items.get(mainFragment.radioPlayPostion)).getRadio_id();
                        }

                    }
                    // Re-reads the key only for logging; the default "10" applies only if the key
                    // is missing.
                    Log.d("SharedPosition",""+ Integer.parseInt(SharedPrefSingleton.getInstance().getPrefs().getString("postion","10")));
                }
                else{
                    mainFragment.radioPlayPostion = 1;

                }
            }
            else {
                mainFragment.radioPlayPostion = 1;

            }
        }
        else {
            Log.d("test","test");
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // commit writes synchronously on every pause, so the next onResume reads the latest
        // position.
        SharedPrefSingleton.getInstance().getPrefs().edit().putString("postion",""+ mainFragment.radioPlayPostion).commit();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Realm.getDefaultInstance().close();
        // Pairs with the register call in onCreate; without it the bus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
        // dialog and mPager are static and would outlive this activity, so the dialog is
        // dismissed and both are let go when the activity is destroyed.
        if(dialog != null)
        {
            dialog.dismiss();
            dialog = null;
        }
        // Cleared only if the static still refers to this activity's view, so a pager set by a
        // newer instance is kept.
        if (mPager == findViewById(R.id.pager)) {
            mPager = null;
        }
    }

    //Pager adapter
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Each page fragment is created once and cached in a field, so the callbacks below can
         * reach it. setRetainInstance keeps each one across configuration changes; after
         * recreation the fragment manager hands the restored pages to instantiateItem without
         * calling getItem, so the fields are set there as well.
         */
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each case returns the cached fragment when one exists, so a page is never created
            // twice.
            switch (position) {
                case 0:
                    if (left == null) {
                        left = new recordFragment();
                        left.setRetainInstance(true);
                    }
                    return left;
                case 1:
                    if (main == null) {
                        main = new mainFragment();
                        main.setRetainInstance(true);
                    }
                    return main;
                case 2:
                    if (right == null) {
                        right = new stationsFragment();
                        right.setRetainInstance(true);
                    }
                    return right;
            }
            // Positions outside 0 to 2 get null; getCount keeps the pager from asking for them.
            return null;
        }

        @Override
        public Object instantiateItem(ViewGroup pagerContainer, int position) {
            // super returns the fragment the manager already holds when it was restored, so
            // caching here keeps left, main and right pointing at the live pages.
            Fragment fragment = (Fragment) super.instantiateItem(pagerContainer, position);
            switch (position) {
                case 0:
                    left = fragment;
                    break;
                case 1:
                    main = fragment;
                    break;
                case 2:
                    right = fragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP: {
                // The volume keys move mainFragment's static mSeekArc by one step. Returning true
                // consumes the event, so the system volume is not changed directly.
                int vol = mainFragment.mSeekArc.getProgress();
                mainFragment.mSeekArc.setProgress(vol + 1);
                return true;
            }
            case KeyEvent.KEYCODE_VOLUME_DOWN: {
                int vol = mainFragment.mSeekArc.getProgress();
                mainFragment.mSeekArc.setProgress(vol - 1);
                return true;
            }
            case KeyEvent.KEYCODE_BACK:
                // Forwarded to onBackPressed, so the hardware back key follows the same
                // middle-page rule.
                onBackPressed();
                return true;
            default:
                break;
        }

        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Applied each time the window gains focus: it hides the navigation bar and lays out
            // full screen. Sticky immersive lets a swipe show the bars only briefly.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    //Event callback
    @Override
    public void startRadioStream() {
        // whichDirectionOfchange is cleared before playback starts, so playRadioStream sees an
        // empty direction.
        if (main != null) {
            mainFragment.whichDirectionOfchange = "";
            ((mainFragment) main).playRadioStream();
        }
    }

    @Override
    public void changeFav(Boolean fav , int position) {
        // Does nothing until the main page has been cached.
        if(main != null)
        ((mainFragment)main).changeFavIcon(fav,position);
    }

    //////////////////////////////// Recyclerview callback
    @Override
    public void recyclerViewListClicked(int position, int flag) {
        // Passes the clicked row and flag on to the stations page's changeplay.
        if(main != null)
            ((stationsFragment) right).changeplay(position, flag);
    }

    @Override
    public void recyclerViewListClickedForOneAction(int position, Boolean fav) {
        // Passes the row position and favourite state on to the stations page's changeFav.
        if(main != null)
        ((stationsFragment)right).changeFav(position,fav);

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied to the base context before any resources are resolved, so
        // getString calls in this activity follow LocaleManager.
        super.attachBaseContext(LocaleManager.setLocale(newBase));
    }


    @Override
    public void onRequestPermissionsResult (int requestCode,
                                     String [] permissions,
                                     int [] grantResults){

        // checkResult updates the manager's status first. The granted and denied lists are then
        // read from its first status entry and only logged.
        permission.checkResult(requestCode,permissions,grantResults);
        ArrayList<String> granted = ((PermissionManager.statusArray) permission.getStatus().get(0)).granted;
        ArrayList<String> denied = ((PermissionManager.statusArray) permission.getStatus().get(0)).denied;
        if (granted.contains("android.permission.READ_EXTERNAL_STORAGE"))
        {
            granted.contains("android.permission.WRITE_EXTERNAL_STORAGE");
        }

        Log.d("granted",granted.toString());
        Log.d("denied",denied.toString());



    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusads event) {
        // Ads load only when ApplicationController reports neither isRemoveAdsPurchased nor
        // getIsCurrent.
        if(!ApplicationController.isRemoveAdsPurchased() && !ApplicationController.getInstance().getIsCurrent()) {
            MobileAds.initialize(this, getString(R.string.app_ad_unit_id));
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
            // Devices listed with addTestDevice receive test ads instead of live ones.
            mInterstitialAd.loadAd(new AdRequest.Builder()
                    .addTestDevice("8BD18B8ACFDF84A4AB75780D2F1BE768")
                    .addTestDevice("ED385EC7E9F3D4B46830B800088949B4")
                    .addTestDevice("65EB1047308BBC818FC051169FABF949")

                    .build());

            // The interstitial is shown as soon as onAdLoaded fires. Nothing shows it if loading
            // fails.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    mInterstitialAd.show();
                }
            });

        }
    }
}
