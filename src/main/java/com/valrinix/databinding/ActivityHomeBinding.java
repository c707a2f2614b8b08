/*
 * Binds the activity_home layout to typed fields so callers reach its views without findViewById.
 * inflate builds the view tree unattached, optionally adds it to a parent, then hands it to bind,
 * which looks up each required id below the root in a fixed order and aborts with a
 * NullPointerException at the first one missing. Three ids point at included layouts, whose views
 * are wrapped by ActivityPlayerWithMediaBinding, ActivityPlayerLocalRecordBinding and
 * ToolbarCustom1Binding. Those nested bindings are built inside this one and exposed as fields.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.valrinix.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.victor.loading.rotate.RotateLoading;

/**
 * A view binding for the layout file {@code com.valrinix:layout/activity_home.xml}.<br>
 * Any UI components with IDs in that file are in this class as public final fields.
 */
@SuppressWarnings("unused")
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LlNavigation;

  @NonNull
  public final RelativeLayout ads;

  @NonNull
  public final LinearLayout dragView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivDiscover;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivHideAds;

  @NonNull
  public final ImageView ivlibrary;

  @NonNull
  public final LinearLayout lnCategory;

  @NonNull
  public final LinearLayout lnDiscover;

  @NonNull
  public final LinearLayout lnFavorites;

  @NonNull
  public final LinearLayout lnlibrary;

  /**
   * Mobile Ads AdView, only located here by id; this class makes no ad calls on it.
   */
  @NonNull
  public final AdView mAdView;

  @NonNull
  public final LinearLayout myRadio;

  @NonNull
  public final ImageView myRadioImg;

  /**
   * Nested binding for an included layout rather than a plain view; its own fields reach the views
   * inside that layout.
   */
  @NonNull
  public final ActivityPlayerWithMediaBinding radioSlideUpMediaList;

  @NonNull
  public final ActivityPlayerLocalRecordBinding radioSlideUpRecord;

  @NonNull
  public final RotateLoading rotateloading;

  /**
   * Found under the id sliding_layout; the field name is that id in camel case.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final ToolbarCustom1Binding toolbar1;

  /**
   * Private so only bind creates instances, which means every field is non-null whenever a binding
   * exists.
   */
  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout LlNavigation,
      @NonNull RelativeLayout ads, @NonNull LinearLayout dragView, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout frame, @NonNull ImageView ivCategory, @NonNull ImageView ivDiscover,
      @NonNull ImageView ivFavorite, @NonNull ImageView ivHideAds, @NonNull ImageView ivlibrary,
      @NonNull LinearLayout lnCategory, @NonNull LinearLayout lnDiscover,
      @NonNull LinearLayout lnFavorites, @NonNull LinearLayout lnlibrary, @NonNull AdView mAdView,
      @NonNull LinearLayout myRadio, @NonNull ImageView myRadioImg,
      @NonNull ActivityPlayerWithMediaBinding radioSlideUpMediaList,
      @NonNull ActivityPlayerLocalRecordBinding radioSlideUpRecord,
      @NonNull RotateLoading rotateloading, @NonNull SlidingUpPanelLayout slidingLayout,
      @NonNull ToolbarCustom1Binding toolbar1) {
    this.rootView = rootView;
    this.LlNavigation = LlNavigation;
    this.ads = ads;
    this.dragView = dragView;
    this.flContainer = flContainer;
    this.frame = frame;
    this.ivCategory = ivCategory;
    this.ivDiscover = ivDiscover;
    this.ivFavorite = ivFavorite;
    this.ivHideAds = ivHideAds;
    this.ivlibrary = ivlibrary;
    this.lnCategory = lnCategory;
    this.lnDiscover = lnDiscover;
    this.lnFavorites = lnFavorites;
    this.lnlibrary = lnlibrary;
    this.mAdView = mAdView;
    this.myRadio = myRadio;
    this.myRadioImg = myRadioImg;
    this.radioSlideUpMediaList = radioSlideUpMediaList;
    this.radioSlideUpRecord = radioSlideUpRecord;
    this.rotateloading = rotateloading;
    this.slidingLayout = slidingLayout;
    this.toolbar1 = toolbar1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, leaving the caller to place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false so the parent only supplies layout params; addView
    // below attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block early when a view is missing; the last tried id is reported.
    int id;
    // A labeled block: break missingId skips the rest and falls to the throw after it, while a
    // full set of lookups returns from inside, so the code after the block only runs on failure.
    missingId: {
      id = R.id.LlNavigation;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when nothing has the id.
      LinearLayout LlNavigation = ViewBindings.findChildViewById(rootView, id);
      if (LlNavigation == null) {
        // Example: if the tree has no LlNavigation view, id still holds R.id.LlNavigation here and
        // none of the later lookups run.
        break missingId;
      }

      id = R.id.ads;
      RelativeLayout ads = ViewBindings.findChildViewById(rootView, id);
      if (ads == null) {
        break missingId;
      }

      id = R.id.dragView;
      LinearLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.ivCategory;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.ivDiscover;
      ImageView ivDiscover = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscover == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivHideAds;
      ImageView ivHideAds = ViewBindings.findChildViewById(rootView, id);
      if (ivHideAds == null) {
        break missingId;
      }

      id = R.id.ivlibrary;
      ImageView ivlibrary = ViewBindings.findChildViewById(rootView, id);
      if (ivlibrary == null) {
        break missingId;
      }

      id = R.id.lnCategory;
      LinearLayout lnCategory = ViewBindings.findChildViewById(rootView, id);
      if (lnCategory == null) {
        break missingId;
      }

      id = R.id.lnDiscover;
      LinearLayout lnDiscover = ViewBindings.findChildViewById(rootView, id);
      if (lnDiscover == null) {
        break missingId;
      }

      id = R.id.lnFavorites;
      LinearLayout lnFavorites = ViewBindings.findChildViewById(rootView, id);
      if (lnFavorites == null) {
        break missingId;
      }

      id = R.id.lnlibrary;
      LinearLayout lnlibrary = ViewBindings.findChildViewById(rootView, id);
      if (lnlibrary == null) {
        break missingId;
      }

      id = R.id.mAdView;
      AdView mAdView = ViewBindings.findChildViewById(rootView, id);
      if (mAdView == null) {
        break missingId;
      }

      id = R.id.myRadio;
      LinearLayout myRadio = ViewBindings.findChildViewById(rootView, id);
      if (myRadio == null) {
        break missingId;
      }

      id = R.id.myRadioImg;
      ImageView myRadioImg = ViewBindings.findChildViewById(rootView, id);
      if (myRadioImg == null) {
        break missingId;
      }

      id = R.id.radioSlideUpMediaList;
      View radioSlideUpMediaList = ViewBindings.findChildViewById(rootView, id);
      if (radioSlideUpMediaList == null) {
        break missingId;
      }
      // The view found for the include is passed to ActivityPlayerWithMediaBinding.bind, and that
      // call runs before radioSlideUpRecord and the later ids are looked up.
      ActivityPlayerWithMediaBinding binding_radioSlideUpMediaList = ActivityPlayerWithMediaBinding.bind(radioSlideUpMediaList);

      id = R.id.radioSlideUpRecord;
      View radioSlideUpRecord = ViewBindings.findChildViewById(rootView, id);
      if (radioSlideUpRecord == null) {
        break missingId;
      }
      // ActivityPlayerLocalRecordBinding.bind throws its own NullPointerException for a view
      // missing inside the included layout, so that failure names an id from that layout instead
      // of reaching the throw below.
      ActivityPlayerLocalRecordBinding binding_radioSlideUpRecord = ActivityPlayerLocalRecordBinding.bind(radioSlideUpRecord);

      id = R.id.rotateloading;
      RotateLoading rotateloading = ViewBindings.findChildViewById(rootView, id);
      if (rotateloading == null) {
        break missingId;
      }

      // The layout id is sliding_layout while the field is slidingLayout, so renaming either side
      // must keep this pairing.
      id = R.id.sliding_layout;
      SlidingUpPanelLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      View toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }
      // Last included layout; the binding is constructed only after this call succeeds.
      ToolbarCustom1Binding binding_toolbar1 = ToolbarCustom1Binding.bind(toolbar1);

      // The root must be a RelativeLayout or this cast throws ClassCastException; it runs only
      // after every lookup has succeeded.
      return new ActivityHomeBinding((RelativeLayout) rootView, LlNavigation, ads, dragView,
          flContainer, frame, ivCategory, ivDiscover, ivFavorite, ivHideAds, ivlibrary, lnCategory,
          lnDiscover, lnFavorites, lnlibrary, mAdView, myRadio, myRadioImg,
          binding_radioSlideUpMediaList, binding_radioSlideUpRecord, rotateloading, slidingLayout,
          binding_toolbar1);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.valrinix:id/frame", so the message names the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block; a mismatch between the layout and this binding
    // surfaces when bind is called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
