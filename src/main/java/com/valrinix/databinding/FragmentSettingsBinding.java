/*
 * Binds the settings layout, rooted in a LinearLayout, to fourteen AppCompatTextView fields. Each
 * field takes the camelCase form of a snake_case id; for example, R.id.settings_del_cache becomes
 * settingsDelCache, so searching the layout for a field needs the underscored spelling. The
 * inflate overloads build the tree and defer to bind, which resolves the fourteen ids in a fixed
 * order and throws for the first missing one. Otherwise bind returns a binding that holds only
 * these references.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrinix.R;

/**
 * Only bind can create an instance, so all fourteen fields are set and non-null once a caller has
 * one.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fourteen text views are public final fields: callers set text or listeners on them
   * directly but cannot replace them.
   */
  @NonNull
  public final AppCompatTextView appIcons;

  @NonNull
  public final AppCompatTextView appWeb;

  @NonNull
  public final AppCompatTextView donate;

  @NonNull
  public final AppCompatTextView followFacebook;

  @NonNull
  public final AppCompatTextView followInstagram;

  @NonNull
  public final AppCompatTextView followTwitter;

  @NonNull
  public final AppCompatTextView followYoutube;

  @NonNull
  public final AppCompatTextView langText;

  @NonNull
  public final AppCompatTextView sendEmail;

  @NonNull
  public final AppCompatTextView settingsDelCache;

  @NonNull
  public final AppCompatTextView settingsDelFavs;

  @NonNull
  public final AppCompatTextView settingsDelRecords;

  @NonNull
  public final AppCompatTextView sponsorship;

  @NonNull
  public final AppCompatTextView subscribeToTheApp;

  /**
   * Every view parameter has the type AppCompatTextView, so the compiler cannot catch arguments
   * passed out of order. The call at the end of bind must match this parameter list position by
   * position.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView appIcons, @NonNull AppCompatTextView appWeb,
      @NonNull AppCompatTextView donate, @NonNull AppCompatTextView followFacebook,
      @NonNull AppCompatTextView followInstagram, @NonNull AppCompatTextView followTwitter,
      @NonNull AppCompatTextView followYoutube, @NonNull AppCompatTextView langText,
      @NonNull AppCompatTextView sendEmail, @NonNull AppCompatTextView settingsDelCache,
      @NonNull AppCompatTextView settingsDelFavs, @NonNull AppCompatTextView settingsDelRecords,
      @NonNull AppCompatTextView sponsorship, @NonNull AppCompatTextView subscribeToTheApp) {
    // Plain assignments with no checks; the non-null guarantee comes from bind, not from here.
    this.rootView = rootView;
    this.appIcons = appIcons;
    this.appWeb = appWeb;
    this.donate = donate;
    this.followFacebook = followFacebook;
    this.followInstagram = followInstagram;
    this.followTwitter = followTwitter;
    this.followYoutube = followYoutube;
    this.langText = langText;
    this.sendEmail = sendEmail;
    this.settingsDelCache = settingsDelCache;
    this.settingsDelFavs = settingsDelFavs;
    this.settingsDelRecords = settingsDelRecords;
    this.sponsorship = sponsorship;
    this.subscribeToTheApp = subscribeToTheApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, which leaves the root unattached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attachment happens through addView, so
    // the binding always receives the inflated root itself. If parent is null and attachToParent
    // is true, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind also works on a tree inflated elsewhere, but it only inspects views under rootView and
   * casts rootView itself, so rootView must be the root of this layout.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups follow the id order from app_icons to subscribe_to_the_app. If both donate and
      // send_email are removed from the layout, only donate, the earlier one, is reported.
      id = R.id.app_icons;
      AppCompatTextView appIcons = ViewBindings.findChildViewById(rootView, id);
      if (appIcons == null) {
        break missingId;
      }

      id = R.id.app_web;
      AppCompatTextView appWeb = ViewBindings.findChildViewById(rootView, id);
      if (appWeb == null) {
        break missingId;
      }

      id = R.id.donate;
      AppCompatTextView donate = ViewBindings.findChildViewById(rootView, id);
      if (donate == null) {
        break missingId;
      }

      id = R.id.follow_facebook;
      AppCompatTextView followFacebook = ViewBindings.findChildViewById(rootView, id);
      if (followFacebook == null) {
        break missingId;
      }

      id = R.id.follow_instagram;
      AppCompatTextView followInstagram = ViewBindings.findChildViewById(rootView, id);
      if (followInstagram == null) {
        break missingId;
      }

      id = R.id.follow_twitter;
      AppCompatTextView followTwitter = ViewBindings.findChildViewById(rootView, id);
      if (followTwitter == null) {
        break missingId;
      }

      id = R.id.follow_youtube;
      AppCompatTextView followYoutube = ViewBindings.findChildViewById(rootView, id);
      if (followYoutube == null) {
        break missingId;
      }

      id = R.id.lang_text;
      AppCompatTextView langText = ViewBindings.findChildViewById(rootView, id);
      if (langText == null) {
        break missingId;
      }

      id = R.id.send_email;
      AppCompatTextView sendEmail = ViewBindings.findChildViewById(rootView, id);
      if (sendEmail == null) {
        break missingId;
      }

      id = R.id.settings_del_cache;
      AppCompatTextView settingsDelCache = ViewBindings.findChildViewById(rootView, id);
      if (settingsDelCache == null) {
        break missingId;
      }

      id = R.id.settings_del_favs;
      AppCompatTextView settingsDelFavs = ViewBindings.findChildViewById(rootView, id);
      if (settingsDelFavs == null) {
        break missingId;
      }

      id = R.id.settings_del_records;
      AppCompatTextView settingsDelRecords = ViewBindings.findChildViewById(rootView, id);
      if (settingsDelRecords == null) {
        break missingId;
      }

      id = R.id.sponsorship;
      AppCompatTextView sponsorship = ViewBindings.findChildViewById(rootView, id);
      if (sponsorship == null) {
        break missingId;
      }

      id = R.id.subscribe_to_the_app;
      AppCompatTextView subscribeToTheApp = ViewBindings.findChildViewById(rootView, id);
      if (subscribeToTheApp == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast still throws ClassCastException
      // if the root is not a LinearLayout.
      return new FragmentSettingsBinding((LinearLayout) rootView, appIcons, appWeb, donate,
          followFacebook, followInstagram, followTwitter, followYoutube, langText, sendEmail,
          settingsDelCache, settingsDelFavs, settingsDelRecords, sponsorship, subscribeToTheApp);
    }
    // getResourceName gives the full name, e.g. "com.valrinix:id/settings_del_cache".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
