/*
 * Gives typed references to the views of the activity_splash_screen layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes it to bind, which checks nine ids beneath the
 * root in order and throws, naming the first one it does not find. The root field is filled by
 * casting the root, so it and getRoot refer to the same view.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrinix.R;
import com.victor.loading.rotate.RotateLoading;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView IvDonor;

  @NonNull
  public final AppCompatTextView TVVersion;

  @NonNull
  public final AppCompatTextView TvDonor;

  @NonNull
  public final AppCompatTextView Tvlabel1;

  @NonNull
  public final LinearLayout donor;

  /**
   * The root view itself, taken by cast rather than looked up, so it is always identical to
   * getRoot.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RotateLoading rotateloading;

  @NonNull
  public final AppCompatTextView splashArabic;

  @NonNull
  public final ImageView splashImage;

  @NonNull
  public final AppCompatTextView txEg;

  /**
   * Private, so bind is the only way to get an instance; every argument has already been found or
   * cast by bind.
   */
  private ActivitySplashScreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView IvDonor,
      @NonNull AppCompatTextView TVVersion, @NonNull AppCompatTextView TvDonor,
      @NonNull AppCompatTextView Tvlabel1, @NonNull LinearLayout donor,
      @NonNull RelativeLayout root, @NonNull RotateLoading rotateloading,
      @NonNull AppCompatTextView splashArabic, @NonNull ImageView splashImage,
      @NonNull AppCompatTextView txEg) {
    this.rootView = rootView;
    this.IvDonor = IvDonor;
    this.TVVersion = TVVersion;
    this.TvDonor = TvDonor;
    this.Tvlabel1 = Tvlabel1;
    this.donor = donor;
    this.root = root;
    this.rotateloading = rotateloading;
    this.splashArabic = splashArabic;
    this.splashImage = splashImage;
    this.txEg = txEg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root fitting layout parameters, while returning
    // the layout root itself for bind.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.IvDonor;
      ImageView IvDonor = ViewBindings.findChildViewById(rootView, id);
      if (IvDonor == null) {
        break missingId;
      }

      // The layout id TV_Version becomes the field TVVersion, and tx_eg below becomes txEg, so
      // field names differ from the ids they come from.
      id = R.id.TV_Version;
      AppCompatTextView TVVersion = ViewBindings.findChildViewById(rootView, id);
      if (TVVersion == null) {
        break missingId;
      }

      id = R.id.TvDonor;
      AppCompatTextView TvDonor = ViewBindings.findChildViewById(rootView, id);
      if (TvDonor == null) {
        break missingId;
      }

      id = R.id.Tvlabel1;
      AppCompatTextView Tvlabel1 = ViewBindings.findChildViewById(rootView, id);
      if (Tvlabel1 == null) {
        break missingId;
      }

      id = R.id.donor;
      LinearLayout donor = ViewBindings.findChildViewById(rootView, id);
      if (donor == null) {
        break missingId;
      }

      // The root slot uses a cast, not a lookup, because findChildViewById only searches
      // descendants; a non-RelativeLayout root throws ClassCastException here.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.rotateloading;
      RotateLoading rotateloading = ViewBindings.findChildViewById(rootView, id);
      if (rotateloading == null) {
        break missingId;
      }

      id = R.id.splashArabic;
      AppCompatTextView splashArabic = ViewBindings.findChildViewById(rootView, id);
      if (splashArabic == null) {
        break missingId;
      }

      id = R.id.splashImage;
      ImageView splashImage = ViewBindings.findChildViewById(rootView, id);
      if (splashImage == null) {
        break missingId;
      }

      id = R.id.tx_eg;
      AppCompatTextView txEg = ViewBindings.findChildViewById(rootView, id);
      if (txEg == null) {
        break missingId;
      }

      // rootView is passed twice, once as the binding root and once as the root field.
      return new ActivitySplashScreenBinding((RelativeLayout) rootView, IvDonor, TVVersion, TvDonor,
          Tvlabel1, donor, root, rotateloading, splashArabic, splashImage, txEg);
    }
    // Reached only through a break, with id naming the first view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
