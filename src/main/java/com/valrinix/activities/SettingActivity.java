/*
 * Runs the settings screen. Confirmation dialogs clear the cache, the mp3 recordings and the
 * favorites, a list dialog switches the app language, two rows start in-app purchases and the
 * other rows open mail, social and web links. onCreate builds MainViewController and
 * BillingManager before initialization, because the purchase rows' visibility and the billing
 * click handlers read them; onResume and onDestroy refresh and release the same manager. A
 * language change runs from showLanguageDialog, which clears the cached Realm stations, through a
 * restart dialog that stores the code in ApplicationController, to setNewLocale, which may end the
 * process; attachBaseContext applies the stored locale when the activity is created. A donor
 * request started in onCreate decides whether the sponsor row appears and which URL it opens.
 */
package com.valrinix.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic;
import com.valrinix.R;
import com.valrinix.api.RadioAPI;
import com.valrinix.api.response.Responsedonors;
import com.valrinix.app.ApplicationController;
import com.valrinix.app.MainViewController;
import com.valrinix.billing.BillingManager;
import com.valrinix.billing.BillingProvider;
import com.valrinix.callback.EventBusRemove;
import com.valrinix.callback.UniversalCallBack;
import com.valrinix.model.EventBusCallback;
import com.valrinix.model.Radio;
import com.valrinix.model.RadioStation;
import com.valrinix.util.LocaleManager;
import com.valrinix.view.FontTextViewRegular;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the BillingProvider for its own BillingManager and answers purchase-state questions by
 * asking MainViewController.
 */
public class SettingActivity extends AppCompatActivity implements BillingProvider {

    private static final String TAG = "SettingActivity";

    /**
     * Source of purchase state for isRemoveAdsPurchased and isUnlimitedRegistrationPurchased, and
     * of the update listener given to the BillingManager; it must exist before initialization
     * reads purchase state.
     */
    MainViewController mViewController;
    /**
     * Created in onCreate and destroyed in onDestroy; the two purchase click handlers, onResume
     * and getBillingManager all read it, and each of the handlers and onResume checks it for null
     * first.
     */
    private BillingManager mBillingManager;
    private BillingProvider mBillingProvider;
    Context context;
    Toolbar mToolbar;
    View view;
    FontTextViewRegular upgrade;
    FontTextViewRegular settings_del_cache;
    FontTextViewRegular settings_del_records;
    FontTextViewRegular settings_del_favs;
    FontTextViewRegular lang_text;
    FontTextViewRegular toolbar_title;

    LinearLayout remove_ad, send_email, follow_facebook,
            follow_twitter, follow_instagram, follow_youtube,app_web,sponsorship,donate,unlimited_registration,sponsorship_web;

    /**
     * languageNames holds the display names shown in the dialog, and languageCodes holds the raw
     * codes from the same array, so one index addresses both.
     */
    private String languageNames[], languageCodes[];
    /**
     * Written by the Restart now and Restart later callbacks just before it is passed to
     * setNewLocale, where true ends the process.
     */
    boolean restartProcess = false;

    /**
     * Fixed targets for the contact and link rows; each URL is parsed into a Uri only when its row
     * is tapped, and the address goes into EXTRA_EMAIL.
     */
    String email = "contact@station.example";
    String twitter = "https://twitter.com/examplestation";
    String facebook = "https://www.facebook.com/examplestation";
    String instagram = "https://instagram.com/examplestation";
    String website = "http://station.example";
    String donate_link = "http://station.example";
    String sponsor_link = "http://www.station.example/#sponsor";
    /**
     * Has no value until the donor request answers with a true status, which is also the only
     * branch that makes the sponsorship_web row visible.
     */
    String sponsorship_link ;
    String youtube_channel = "https://www.youtube.com/examplestation";

    @Override
    protected void onCreate(Bundle b) {
        // The order matters. context is assigned before initialization because Toolbar reads it
        // for the title, and mViewController is built before initialization because the visibility
        // checks ask it for purchase state. getAllDonors runs last, after sponsorship_web has been
        // found, since its callback changes that row.
        super.onCreate(b);
        setContentView(R.layout.activity_settings);
        context = this;
        view = findViewById(android.R.id.content).getRootView();

        mViewController = new MainViewController(this);
        mBillingManager = new BillingManager(this, mViewController.getUpdateListener());

        initialization();
        getAllDonors();
    }


    /**
     * Binds every view, sets the starting visibility of the sponsor and purchase rows and attaches
     * a listener to each row. Each delete row opens a confirmation dialog whose positive button
     * does the work, and each link row calls one helper.
     */
    private void initialization() {
        Toolbar();
        upgrade = findViewById(R.id.upgrade);
        settings_del_cache = findViewById(R.id.settings_del_cache);
        settings_del_records = findViewById(R.id.settings_del_records);
        settings_del_favs = findViewById(R.id.settings_del_favs);
        lang_text = findViewById(R.id.lang_text);

        remove_ad = findViewById(R.id.remove_ad);
        send_email = findViewById(R.id.send_email);
        follow_facebook = findViewById(R.id.follow_facebook);
        follow_twitter = findViewById(R.id.follow_twitter);
        follow_instagram = findViewById(R.id.follow_instagram);
        follow_youtube = findViewById(R.id.follow_youtube);
        app_web = findViewById(R.id.app_web);
        sponsorship = findViewById(R.id.sponsorship);
        donate = findViewById(R.id.donate);
        unlimited_registration = findViewById(R.id.unlimited_registration);
        sponsorship_web = findViewById(R.id.sponsorship_web);

        // Hidden until getAllDonors gets a true status, so a failed or negative donor request
        // leaves the row hidden.
        sponsorship_web.setVisibility(View.GONE);
        // Shows the language of the locale that LocaleManager reads from the current resources,
        // which attachBaseContext has already set to the stored choice.
        lang_text.setText(LocaleManager.getLocale(context.getResources()).getDisplayLanguage());

        // Trace with both items bought: this block hides upgrade and remove_ad and shows
        // unlimited_registration, then the two blocks below hide remove_ad and hide
        // unlimited_registration again. So only upgrade's state is decided here alone, and only
        // when both are bought.
        if (isRemoveAdsPurchased() && isUnlimitedRegistrationPurchased()) {
            upgrade.setVisibility(View.GONE);
            remove_ad.setVisibility(View.GONE);
            unlimited_registration.setVisibility(View.VISIBLE);
        }

        // Each purchase row follows its own item: it is shown while the item is not bought and
        // hidden once it is.
        if (isRemoveAdsPurchased()) {
            remove_ad.setVisibility(View.GONE);
        } else {
            remove_ad.setVisibility(View.VISIBLE);
        }

        if (isUnlimitedRegistrationPurchased()) {
            unlimited_registration.setVisibility(View.GONE);
        } else {
            unlimited_registration.setVisibility(View.VISIBLE);
        }


        settings_del_cache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(context)
                        .title(R.string.settings_delete_dialog_title)
                        .content(R.string.settings_cache_delete_dialog_text)
                        .positiveText(R.string.dialog_positive)
                        .negativeText(R.string.dialog_negative)
                        .typeface("JF-Flat-regular.ttf", "JF-Flat-regular.ttf")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Cache clearing runs only from the positive button. The toast
                                // follows even if deletion stopped partway, because DeleteCache
                                // swallows errors and returns nothing.
                                DeleteCache(context);
                                Toast.makeText(context, R.string.settings_cache_delete_dialog_complete, Toast.LENGTH_LONG).show();
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });

        settings_del_records.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(context)
                        .title(R.string.settings_delete_dialog_title)
                        .content(R.string.settings_rec_delete_dialog_text)
                        .positiveText(R.string.dialog_positive)
                        .negativeText(R.string.dialog_negative)
                        .typeface("JF-Flat-regular.ttf", "JF-Flat-regular.ttf")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Only mp3 files at the top level of the recordings folder are
                                // deleted, and each File.delete result is ignored. The event is
                                // posted after the loop, so subscribers see the folder as it is
                                // after the deletes.
                                final ArrayList<File> allrecords = getRecords();
                                for (File file : allrecords) file.delete();
                                EventBus.getDefault().post(new EventBusCallback(2, 2));
                                Toast.makeText(context, R.string.settings_rec_delete_dialog_complete, Toast.LENGTH_LONG).show();
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });

        settings_del_favs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(context)
                        .title(R.string.settings_delete_dialog_title)
                        .content(R.string.settings_fav_delete_dialog_text)
                        .positiveText(R.string.dialog_positive)
                        .negativeText(R.string.dialog_negative)
                        .typeface("JF-Flat-regular.ttf", "JF-Flat-regular.ttf")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Nothing is deleted here. Removal of favorites is left to whoever
                                // handles EventBusRemove, and unlike the other two delete dialogs
                                // no toast is shown.
                                EventBus.getDefault().post(new EventBusRemove());

                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });

        lang_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLanguageDialog();
            }
        });

        remove_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A code above -1 means the BillingManager has reported a result. With no manager,
                // or a code of -1 or lower, the same billing error dialog as for code 3 is shown.
                if (mBillingManager != null && mBillingManager.getBillingClientResponseCode() > -1) {
                    // 3: billing unavailable, 7: item already owned
                    if (mBillingManager.getBillingClientResponseCode() == 3) {
                        new MaterialDialog.Builder(context)
                                .title("Billing Error")
                                .content("Billing is not supported on your device!")
                                .negativeText(R.string.ok)
                                .typeface("JF-Flat-regular.ttf", "JF-Flat-regular.ttf")
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();

                    } else if (mBillingManager.getBillingClientResponseCode() == 7) {
                        Toast.makeText(context, R.string.alert_already_purchased, Toast.LENGTH_SHORT).show();
                    } else {
                        // For any other code, the local purchase state is checked before the flow
                        // starts, so an item already recorded as bought gets only a toast and no
                        // second purchase.
                        if (isRemoveAdsPurchased()) {

                            Toast.makeText(context, R.string.alert_already_purchased, Toast.LENGTH_SHORT).show();

                        } else {
                            // "remove_ads" is the product id and "inapp" the item type passed to
                            // the BillingManager; the outcome comes back through the listener the
                            // manager was built with, not through this handler.
                            mBillingManager.initiatePurchaseFlow("remove_ads", "inapp");
                        }
                    }
                } else {
                    new MaterialDialog.Builder(context)
                            .title("Billing Error")
                            .content("Billing is not supported on your device!")
                            .negativeText(R.string.ok)
                            .typeface("JF-Flat-regular.ttf", "JF-Flat-regular.ttf")
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();

                }

            }
        });

        unlimited_registration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same decision chain as the remove_ad handler, but it checks and buys the
                // unlimited_registration item.
                if (mBillingManager != null && mBillingManager.getBillingClientResponseCode() > -1) {
                    // 3: billing unavailable, 7: item already owned
                    if (mBillingManager.getBillingClientResponseCode() == 3) {
                        new MaterialDialog.Builder(context)
                                .title("Billing Error")
                                .content("Billing is not supported on your device!")
                                .negativeText(R.string.ok)
                                .typeface("JF-Flat-regular.ttf", "JF-Flat-regular.ttf")
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();

                    } else if (mBillingManager.getBillingClientResponseCode() == 7) {
                        Toast.makeText(context, R.string.alert_already_purchased, Toast.LENGTH_SHORT).show();
                    } else {
                        if (isUnlimitedRegistrationPurchased()) {

                            Toast.makeText(context, R.string.alert_already_purchased, Toast.LENGTH_SHORT).show();

                        } else {
                            mBillingManager.initiatePurchaseFlow("unlimited_registration", "inapp");
                        }
                    }
                } else {
                    new MaterialDialog.Builder(context)
                            .title("Billing Error")
                            .content("Billing is not supported on your device!")
                            .negativeText(R.string.ok)
                            .typeface("JF-Flat-regular.ttf", "JF-Flat-regular.ttf")
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();

                }
            }
        });

        send_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Email();
            }
        });

        follow_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Facebook();
            }
        });

        follow_twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Twitter();
            }
        });

        follow_youtube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Youtube();
            }
        });

        follow_instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Instagram();
            }
        });

        app_web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open_website();
            }
        });

        sponsorship.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open_sponsor();
            }
        });

        donate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open_donate();
            }
        });

        sponsorship_web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open_sponsor_webSite();
            }
        });
    }


    /**
     * Installs the toolbar as the action bar with a white 15 dp close icon for navigation and
     * hides the built-in title, so the heading comes only from the custom toolbar_title view. The
     * navigation click goes through onBackPressed, so it behaves like the back key.
     */
    public void Toolbar() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(new IconicsDrawable(this).icon(MaterialDesignIconic.Icon.gmi_close).color(getResources().getColor(R.color.White)).sizeDp(15));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbar_title = mToolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText(context.getString(R.string.settings_title));

    }

    public void Email() {
        // The message/rfc822 type narrows the chooser to apps that accept mail. If starting it
        // throws ActivityNotFoundException, a toast is shown instead.
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {
                email
        });
        try {
            startActivity(Intent.createChooser(emailIntent, "Send email..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, "There are no email clients installed.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    public void Facebook() {
        try {
            // getPackageInfo throws when the named package is not installed, so the catch opens
            // the profile's web URL in whatever handles it. Any other exception from the first
            // startActivity takes the same path.
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/0000000000000000")));
        } catch (Exception e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(facebook)));
        }
    }

    public void Twitter() {
        try {
            // The intent names the app's profile activity explicitly and passes a user id extra. A
            // missing package, or an activity that cannot be started, lands in the catch and opens
            // the web profile instead.
            context.getPackageManager().getPackageInfo("com.twitter.android", 0);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setClassName("com.twitter.android", "com.twitter.android.ProfileActivity");
            intent.putExtra("user_id", 2930121619L);
            context.startActivity(intent);
        } catch (Exception e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(twitter)));
        }
    }

    public void Instagram() {
        Uri uri = Uri.parse("http://instagram.com/_u/examplestation");
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

        // setPackage limits the intent to that one app. If it is not installed, startActivity
        // throws ActivityNotFoundException and the plain web link is opened instead.
        likeIng.setPackage("com.instagram.android");

        try {
            startActivity(likeIng);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(instagram)
            ));
        }
    }

    public void Youtube() {

        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            // Both intents use the same URL: the first is pinned to the app's package, and the
            // fallback lets any handler of the link open it.
            i.setPackage("com.google.android.youtube");
            i.setData(Uri.parse(youtube_channel));
            context.startActivity(i);
        } catch (android.content.ActivityNotFoundException anfe) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(youtube_channel));
            context.startActivity(i);
        }

    }

    private void open_website() {
        startActivity(new Intent(
                Intent.ACTION_VIEW,
                Uri.parse(website)
        ));
    }

    private void open_donate() {
        startActivity(new Intent(
                Intent.ACTION_VIEW,
                Uri.parse(donate_link)
        ));
    }

    /**
     * Uses the URL stored by getAllDonors; the row that calls this becomes visible only in the
     * branch that stores it.
     */
    private void open_sponsor_webSite() {
        startActivity(new Intent(
                Intent.ACTION_VIEW,
                Uri.parse(sponsorship_link)
        ));
    }

    private void open_sponsor() {
        startActivity(new Intent(
                Intent.ACTION_VIEW,
                Uri.parse(sponsor_link)
        ));
    }

    /**
     * Builds the path from the external storage root plus ApplicationController.RecFolder. A
     * missing folder or a null listFiles result gives an empty list, and subfolders are not
     * searched. The name test has no dot, so "show.mp3" matches.
     */
    private ArrayList<File> getRecords() {
        File[] filelist;
        ArrayList<File> rec_files = new ArrayList<>();
        final File files = new File(Environment.getExternalStorageDirectory() + "/" + ApplicationController.RecFolder);
        if (files.exists()) {
            filelist = files.listFiles();
            if (filelist != null) {
                for (File file : filelist) {
                    Log.d("records", file.getName());
                    if (file.getName().endsWith("mp3")) {
                        rec_files.add(file);
                    }
                }
            }
        }
        return rec_files;
    }

    /**
     * Any exception during deletion is caught and dropped, and the method returns nothing, so
     * callers cannot tell a partial clear from a full one.
     */
    public void DeleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            if (dir != null && dir.isDirectory()) {
                DeleteDir(dir);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Deletes depth first, because File.delete fails on a directory that still has entries. The
     * first child that cannot be deleted stops the walk and returns false, leaving the rest in
     * place. For a plain file the loop is skipped and only dir.delete runs; called on the cache
     * dir, it also removes that directory itself.
     */
    public boolean DeleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = DeleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }


    @Override
    public BillingManager getBillingManager() {
        return mBillingManager;
    }

    @Override
    public boolean isRemoveAdsPurchased() {
        return mViewController.isRemoveAdsPurchased();
    }

    @Override
    public boolean isUnlimitedRegistrationPurchased() {
        return mViewController.isUnlimitedRegistrationPurchased();

    }

    public void onBillingManagerSetupFinished() {

    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "Destroying helper.");

        if (mBillingManager != null) {
            mBillingManager.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Re-queries purchases on each return to the screen, but only when the stored response
        // code is 0. The purchase rows' visibility is not recomputed here.
        super.onResume();
        if (mBillingManager != null && mBillingManager.getBillingClientResponseCode() == 0) {
            mBillingManager.queryPurchases();
        }
    }

    /**
     * Reads supported_languages, turns each code into a display name and shows them as a list.
     * Tapping a row clears the cached stations and opens a second dialog that decides whether and
     * how the new language is applied.
     */
    public void showLanguageDialog() {
        final String[] langArray = getResources().getStringArray(R.array.supported_languages);
        languageNames = new String[langArray.length];
        Log.d("lng_l", "" + langArray.length);
        for (int i = 0; i < languageNames.length; i++) {
            Log.d("lng", langArray[i]);
            // Codes are split on "-". For example, "zh-rCN" gives language "zh" and country "CN"
            // (the resource-style "r" is dropped), and the display name is built from that Locale.
            // The restart callbacks map the same codes to "CN" on their own.
            String language = langArray[i].split("-")[0];
            String country = "";
            // For a code without "-", such as "en", split gives one element, index 1 throws, and
            // country stays "".
            try {
                country = langArray[i].split("-")[1].replaceFirst("^r", "");
            } catch (Exception ignored) {

            }
            Locale loc = new Locale(language, country, "");
            // getDisplayName(loc) names each entry in its own language, not in the current one.
            languageNames[i] = loc.getDisplayName(loc);
        }
        // The list keeps the order of supported_languages, so the position in onSelection indexes
        // languageCodes to the same entry.
        ArrayList<String> _languages = new ArrayList<>(Arrays.asList(languageNames));
        // Read again from the same resource, so it has the same length and order as languageNames.
        languageCodes = getResources().getStringArray(R.array.supported_languages);
        new MaterialDialog.Builder(this)
                .title(R.string.choose_lang)
                .itemsGravity(GravityEnum.CENTER)
                .items(_languages)
                .typeface("JF-Flat-regular.ttf", "JF-Flat-regular.ttf")
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, final int position, CharSequence text) {
                        /* Clear cached stations before switching language */
                        Realm defaultRealm = Realm.getDefaultInstance();
                        defaultRealm.where(RadioStation.class).findAll();
                        try {
                            defaultRealm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.delete(Radio.class);
                                    realm.delete(RadioStation.class);
                                }
                            });
                        } finally {
                            defaultRealm.close();
                        }

                        // The raw code, such as "zh-rCN", is stored along with the change flag
                        // only by Restart now and Restart later; Cancel keeps the language as it
                        // was, though the Realm rows are already deleted by then.
                        ApplicationController.getInstance();

                        new MaterialDialog.Builder(dialog.getContext())
                               .title(R.string.choose_lang)
                                .content(R.string.mesg_restart)
                                .positiveText(R.string.restart_now)
                                .negativeText(R.string.restart_later)
                                .neutralText(R.string.cancel)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                        // The code is stored and the flag set before setNewLocale,
                                        // because with restartProcess true that call ends the
                                        // process and nothing after it runs.
                                        ApplicationController.setLanguageCode(languageCodes[position]);
                                        ApplicationController.setIsNeedToChangeLan("true");
                                        restartProcess = true;
                                        // Only the two Chinese codes carry a region. "zh-rHK", for
                                        // example, becomes language "zh" with country "HK", while
                                        // any other code, such as "fr", is passed whole with a
                                        // null country.
                                        if (languageCodes[position].equals("zh-rCN")) {
                                            setNewLocale("zh", restartProcess, "CN");
                                        } else if (languageCodes[position].equals("zh-rHK")) {
                                            setNewLocale("zh", restartProcess, "HK");
                                        } else {

                                            setNewLocale(languageCodes[position], restartProcess, null);
                                        }
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Same storage and locale switch as Restart now, but
                                        // restartProcess is false, so setNewLocale returns without
                                        // ending the process.
                                        ApplicationController.setLanguageCode(languageCodes[position]);
                                        ApplicationController.setIsNeedToChangeLan("true");
                                        restartProcess = false;
                                        if (languageCodes[position].equals("zh-rCN")) {
                                            setNewLocale("zh", restartProcess, "CN");
                                        } else if (languageCodes[position].equals("zh-rHK")) {
                                            setNewLocale("zh", restartProcess, "HK");
                                        } else {
                                            setNewLocale(languageCodes[position], restartProcess, null);
                                        }
                                    }
                                })
                                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                    // Cancel stores no code and sets no flag, so the chosen
                                    // language is not applied.
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                    }
                                })
                                .show();


                        // The list dialog closes right after the restart dialog is shown; the
                        // restart dialog was built from dialog.getContext(), so it does not depend
                        // on the list staying open.
                        dialog.dismiss();
                    }

                })
                .show();

    }

    /**
     * Builds a Locale from a language code alone, with no country, writes it into the resources'
     * configuration, then closes the task's activities and exits the process in the same way as
     * setNewLocale does on restart.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);//Set Selected Locale
        Resources res = getResources();//Get the res
        DisplayMetrics dm = res.getDisplayMetrics();//get the dm
        Configuration conf = res.getConfiguration();//get the configuration
        conf.locale = myLocale;//set the selected locale into configuration
        res.updateConfiguration(conf, dm);//Update the configuration
        finishAffinity();
        System.exit(0);
    }

    /**
     * Hands the choice to LocaleManager. When restartProcess is true, finishAffinity closes every
     * activity of this task and System.exit ends the process, so the app starts fresh on its next
     * launch. Always returns true.
     */
    private boolean setNewLocale(String locale, boolean restartProcess, String country) {
        LocaleManager.setNewLocale(this, locale, country);
        if (restartProcess) {
            finishAffinity();
            System.exit(0);
        }

        return true;
    }


    /**
     * Passes the base context through LocaleManager.setLocale before any resources are loaded, so
     * this activity's strings, including lang_text, come from the stored language.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleManager.setLocale(base));
    }


    /**
     * Asks RadioAPI for donor data, and only onResponse acts on the result. Errors and failures
     * leave the sponsor row hidden, as initialization set it. A true status shows the row and
     * stores the partner URL for open_sponsor_webSite.
     */
    private void getAllDonors() {

        RadioAPI radioApi = new RadioAPI();
        radioApi.GetDonors(new UniversalCallBack() {
            @Override
            public void onFinish() {

            }

            @Override
            public void OnError(String message) {

            }

            @Override
            public boolean onResponse(Object response) {
                // The response is cast without a check, so this callback expects a Responsedonors.
                Responsedonors data = (Responsedonors) response;
                if (data.isStatus()){
                    sponsorship_web.setVisibility(View.VISIBLE);
                    sponsorship_link = data.getPartner().getUrl();
                }else {
                    sponsorship_web.setVisibility(View.GONE);
                }
                return false;
            }

            @Override
            public void onFailure(Object response) {

            }

        });
    }


}
