/*
 * Builds the settings screen and handles what each of its buttons does. Some buttons ask for
 * confirmation and then delete the app cache, the recorded mp3 files or the saved favourites.
 * Others open a language picker, contact and social links, or a subscription prompt. onCreateView
 * sets the binding, the context and the billing repository before initialization() attaches the
 * listeners that read them. The host callback is only set between onAttach and onDetach, and it is
 * only used when a subscribed user asks to change the app icon.
 */
package com.valrinix.ui.fragment.other;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.billingclient.api.Purchase;
import com.valrinix.R;
import com.valrinix.app.MyApplication;
import com.valrinix.billing.BillingConstants;
import com.valrinix.billing.BillingRepo;
import com.valrinix.callback.events.EventBusCallback;
import com.valrinix.callback.events.EventShowSubscriptionDialog;
import com.valrinix.data.db.QuranRepository;
import com.valrinix.data.db.entity.Radio;
import com.valrinix.databinding.FragmentSettingsBinding;
import com.valrinix.ui.activity.HomeActivity;
import com.valrinix.ui.base.BaseActivity;
import com.valrinix.ui.base.BaseFragment;
import com.valrinix.util.ActivityUtils;
import com.valrinix.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * The host must be a HomeActivity that implements SettingsFragmentInteractions, because
 * onCreateView and onAttach cast to those types without checking and would throw
 * ClassCastException otherwise.
 */
public class SettingsFragment extends BaseFragment {


    View view;
    FragmentSettingsBinding binding;
    Context context;

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    SettingsFragmentInteractions settingsFragmentInteractions;

    /**
     * Taken from HomeActivity. Its subsPurchases value is read each time the app-icon button is
     * clicked.
     */
    private BillingRepo mBillingRepo;


    String email = "support@sampleradio.example";
    String twitter = "https://twitter.com/sampleradio";
    String facebook = "https://www.facebook.com/sampleradio";
    String instagram = "https://instagram.com/sampleradio";
    String website = "http://sampleradio.example";
    String donate_link = "http://sampleradio.example/donation/";
    String sponsor_link = "http://www.sampleradio.example/#sponsor";
    /**
     * Filled by getAllDonors from the session partner, and left null when there is no partner.
     */
    private String sponsorship_link;
    String youtube_channel = "https://www.youtube.com/sampleradio";
    /**
     * Display names built by showLanguageDialog, in the same order as the supported_languages
     * array.
     */
    String[] lngs;

    boolean restartProcess = false;


    private static final String TAG = "SettingActivity";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment system attaches the returned view itself.
        binding = FragmentSettingsBinding.inflate(inflater, container, false);
        view = binding.getRoot();

        // Cached here because the dialogs and toasts in the click listeners use this field, not
        // getContext().
        context = getContext();

        // Must run before initialization(), since the app-icon listener reads mBillingRepo when
        // clicked.
        mBillingRepo = ((HomeActivity) getActivity()).mBillingRepo;

        initialization();

        getAllDonors();


        return view;
    }

    private void initialization() {


        // Shows the name of the selected language as rendered in the device's default locale.
        binding.langText.setText(MyApplication.selectedLanguage.getDisplayLanguage());


        // The cache is cleared only after the user confirms. The toast shows whatever DeleteCache
        // does, because it swallows its own exceptions.
        binding.settingsDelCache.setOnClickListener(view -> new MaterialDialog.Builder(context)
                .title(R.string.settings_delete_dialog_title)
                .content(R.string.settings_cache_delete_dialog_text)
                .positiveText(R.string.dialog_positive)
                .negativeText(R.string.dialog_negative)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        DeleteCache(context);
                        Toast.makeText(context, R.string.settings_cache_delete_dialog_complete, Toast.LENGTH_LONG).show();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                }).show());


        binding.settingsDelRecords.setOnClickListener(view -> new MaterialDialog.Builder(context)
                .title(R.string.settings_delete_dialog_title)
                .content(R.string.settings_rec_delete_dialog_text)
                .positiveText(R.string.dialog_positive)
                .negativeText(R.string.dialog_negative)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Only mp3 files found by getRecords are removed. Each delete() result is
                        // ignored, so the completion toast appears even if a file stays.
                        for (File file : getRecords())
                            file.delete();
                        // Notifies EventBus subscribers that the records were deleted, so screens
                        // listing them can react.
                        EventBus.getDefault().post(new EventBusCallback(2, 2));
                        Toast.makeText(context, R.string.settings_rec_delete_dialog_complete, Toast.LENGTH_LONG).show();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                }).show());

        // Confirming clears every favourite through deleteFav. Cancelling just closes the dialog.
        binding.settingsDelFavs.setOnClickListener(view -> new MaterialDialog.Builder(context)
                .title(R.string.settings_delete_dialog_title)
                .content(R.string.settings_fav_delete_dialog_text)
                .positiveText(R.string.dialog_positive)
                .negativeText(R.string.dialog_negative)
                .onPositive((dialog, action) -> deleteFav())
                .onNegative((dialog, action) -> dialog.dismiss()).show());

        binding.langText.setOnClickListener(view -> showLanguageDialog());


        // Always posts the event. Showing the subscription dialog is left to whichever subscriber
        // receives it.
        binding.subscribeToTheApp.setOnClickListener(view -> EventBus.getDefault().post(new EventShowSubscriptionDialog()));

        // send email action

        binding.sendEmail.setOnClickListener(view -> Email());

        //follow facebook

        binding.followFacebook.setOnClickListener(view -> Facebook());

        // follow twitter

        binding.followTwitter.setOnClickListener(view -> Twitter());

        //  Follow youtube

        binding.followYoutube.setOnClickListener(view -> Youtube());

        //follow instagram

        binding.followInstagram.setOnClickListener(view -> Instagram());

        //open app website

        binding.appWeb.setOnClickListener(view -> open_website());

        ///open sponsor

        binding.sponsorship.setOnClickListener(view -> open_sponsor());
        // open donate website

        binding.donate.setOnClickListener(view -> open_donate());


        // Changing the icon is allowed only with an active subscription. Otherwise the
        // subscription dialog is requested instead.
        binding.appIcons.setOnClickListener(view -> {
            List<Purchase> purchases = mBillingRepo.subsPurchases.getValue();
            // A null purchase list is treated the same as having no subscription.
            if(purchases ==null){
                EventBus.getDefault().post(new EventShowSubscriptionDialog());
            }else {
                // getPurchases narrows the list to the SUBS_PRODUCTS entries. For example, a list
                // holding only a non-subscription purchase yields an empty list, so the dialog is
                // shown.
                List filteredList = BillingRepo.getPurchases(purchases, BillingConstants.SUBS_PRODUCTS);
                if(filteredList.isEmpty()){
                    EventBus.getDefault().post(new EventShowSubscriptionDialog());
                }else {
                    // Navigation is handed to the host activity through the interface set in
                    // onAttach.
                    settingsFragmentInteractions.goToChangeAppIconFragment();
                }
            }
        });

    }




    /**
     * A dialog with fixed text and only a dismiss button.
     */
    private void showBillingErrorDialog() {
        new MaterialDialog.Builder(context)
                .title("Billing Error")
                .content("Billing is not supported on your device!")
                .negativeText(R.string.ok)
                .onNegative((dialog, action) -> dialog.dismiss())
                .show();
    }

    public void Email() {
        // The message/rfc822 type makes the chooser offer email apps. EXTRA_EMAIL takes an array
        // of recipient addresses.
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        try {
            // If no app can handle the chooser intent, ActivityNotFoundException is caught and a
            // toast is shown instead.
            startActivity(Intent.createChooser(emailIntent, "Send email..."));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(context, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    public void Facebook() {
        // getPackageInfo throws NameNotFoundException when the Facebook app is missing, and the
        // catch then opens the web page. A failure to start the app intent lands in the same
        // catch.
        try {
            context.getPackageManager()
                    .getPackageInfo("com.facebook.katana", 0); //Checks if FB is even installed.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/" + "1000000000000000"))); //Trys to make intent with FB's URI
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(facebook))); //catches and opens a url to the desired page
        }
    }

    public void Twitter() {
        try {
            // Check if the Twitter app is installed on the phone.
            context.getPackageManager().getPackageInfo("com.twitter.android", 0);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Names the profile activity inside the Twitter app explicitly, and passes the profile
            // as the user_id extra.
            intent.setClassName("com.twitter.android", "com.twitter.android.ProfileActivity");
            intent.putExtra("user_id", 2930121619L);
            startActivity(intent);
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(twitter)));
        }
    }

    public void Instagram() {
        Uri uri = Uri.parse("http://instagram.com/_u/" + "sampleradio");
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

        // setPackage restricts the intent to the Instagram app. If it is not installed,
        // startActivity throws ActivityNotFoundException and the web URL is opened with no package
        // set.
        likeIng.setPackage("com.instagram.android");

        try {
            startActivity(likeIng);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(instagram)));
        }
    }

    public void Youtube() {
        try {
            Intent openAppIntent = new Intent(Intent.ACTION_VIEW);
            // Same pattern as Instagram: try the YouTube app with the channel URL, then fall back
            // to any app that views the URL.
            openAppIntent.setPackage("com.google.android.youtube");
            openAppIntent.setData(Uri.parse(youtube_channel));
            startActivity(openAppIntent);
        } catch (ActivityNotFoundException e) {
            Intent openBrowserIntent = new Intent(Intent.ACTION_VIEW);
            openBrowserIntent.setData(Uri.parse(youtube_channel));
            startActivity(openBrowserIntent);
        }

    }

    /**
     * Each open_* method hands its URL to whichever app handles ACTION_VIEW, usually a browser.
     */
    private void open_website() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(website)));
    }

    private void open_donate() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(donate_link)));
    }

    private void open_sponsor_webSite() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sponsorship_link)));
    }

    private void open_sponsor() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sponsor_link)));
    }

    public void onBillingManagerSetupFinished() {
    }

    private ArrayList<File> getRecords() {
        ArrayList<File> inFiles = new ArrayList<>();
        // Path is the downloads folder, then a separator, then MyApplication.RecFolder.
        File yourAppDirectory = new File(FileUtils.getDownloadsFolder(getContext()) + File.separator + MyApplication.RecFolder);

        // A missing folder gives an empty list, so the delete loop does nothing.
        if (yourAppDirectory.exists()) {
            File[] files = yourAppDirectory.listFiles();
            // listFiles returns null when the path is not a directory or cannot be read.
            if (files != null) {
                for (File file : files) {
                    Log.d("records", file.getName());
                    // Matches the suffix "mp3" without a dot, so "a.mp3" is included and "a.wav"
                    // is not.
                    if (file.getName().endsWith("mp3")) {
                        inFiles.add(file);
                    }
                }
            }
        }
        return inFiles;
    }

    /**
     * Deletes the app's internal cache directory recursively. Any exception is caught and ignored.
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
     * Deletes depth-first because File.delete fails on a non-empty directory. For cache/a/b.txt it
     * deletes b.txt, then a, then cache. It returns false at the first child that fails.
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

        // Plain files skip the loop and are deleted directly, and the result is returned.
        return dir.delete();
    }


    public void showLanguageDialog() {

        // Each entry is a tag such as "en" or "pt-BR": the language, then an optional country
        // after a hyphen.
        String[] languages = getResources().getStringArray(R.array.supported_languages);

        lngs = new String[languages.length];

        Log.d("lng_l", languages.length + "");

        for (int i = 0; i < lngs.length; i++) {
            Log.d("lng", languages[i]);
            // A tag without a hyphen makes index 1 throw ArrayIndexOutOfBoundsException, which is
            // ignored, so the country stays empty. For example, "pt-BR" becomes Locale("pt","BR")
            // and "en" becomes Locale("en","").
            String l = languages[i].split("-")[0];
            String coun = "";
            try {
                coun = languages[i].split("-")[1];
            } catch (Exception ignored) {
            }
            Locale locale = new Locale(l, coun, "");

            // getDisplayName(locale) names each language in that language itself, so users can
            // recognise their own.
            lngs[i] = locale.getDisplayName(locale);


        }


        List<String> lng = new ArrayList<>(Arrays.asList(lngs));
        // Read again so that the position from the list callback indexes the same tag that
        // produced the chosen display name.
        languageTags = getResources().getStringArray(R.array.supported_languages);
        new MaterialDialog.Builder(getActivity())
                .title(R.string.choose_lang)
                .itemsGravity(GravityEnum.CENTER)
                .items(lng)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {


                        // The flag is set as soon as an item is picked, before the restart is
                        // confirmed.
                        mUserSession.setIsNeedToChangeLan(true);
                        // On confirm, the locale for the tag at the chosen position is applied
                        // through BaseActivity.setLanguage, and then the app goes to the splash
                        // screen so it restarts under the new language.
                        new MaterialDialog.Builder(dialog.getContext())
                                .title(R.string.choose_lang)
                                .content(R.string.mesg_restart)
                                .positiveText(R.string.restart_now)
                                .negativeText(R.string.cancel)
                                .onPositive((dialog1, which12) -> {
                                    ((BaseActivity) getActivity()).setLanguage(Locale.forLanguageTag(languageTags[position]));
                                    ActivityUtils.gotoSplashActivity(getContext());
                                })
                                .onNegative((dialog12, which1) -> {

                                })
                                .onNeutral((dialog13, which13) -> {

                                })
                                .show();
                        // The picker closes right away, while the restart confirmation stays open.
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Same order as lngs, and set just before the picker dialog is shown.
     */
    private String[] languageTags;

    /**
     * Builds a language-only Locale, writes it into the Resources configuration, and then ends the
     * app.
     */
    public void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, dm);
        // finishAffinity closes every activity in this task before System.exit ends the process.
        getActivity().finishAffinity();
        System.exit(0);
    }

    private void getAllDonors() {
        // The partner's URL is copied only when a partner exists. Otherwise sponsorship_link stays
        // as it was.
        if (mUserSession.getPartner() != null)
            sponsorship_link = mUserSession.getPartner().getUrl();
    }

    public void deleteFav() {
        // Each favourite's flag is cleared and the radio is written back through insertRadio, so
        // the change is saved.
        for (Radio radio : QuranRepository.getInstance().getFavoriteRadioList()) {
            radio.setFavorite(false);
            QuranRepository.getInstance().insertRadio(radio);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to implement SettingsFragmentInteractions, and throws
        // ClassCastException if it does not.
        settingsFragmentInteractions = (SettingsFragmentInteractions) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the detached activity.
        settingsFragmentInteractions = null;
    }

    /**
     * Implemented by the host activity to open the app-icon selection screen.
     */
    public interface SettingsFragmentInteractions {
        void goToChangeAppIconFragment();
    }
}
