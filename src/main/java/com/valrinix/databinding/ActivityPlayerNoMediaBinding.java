/*
 * Holds typed references to the views of the activity_player_no_media layout so callers can reach
 * them without repeated id lookups. Both inflate overloads turn the layout resource into a view
 * tree and hand it to bind. bind looks up each required child by id, stops at the first absent
 * one, and otherwise passes all of them to the private constructor. The root LinearLayout is kept
 * twice, as rootView for getRoot and as the public rlPLayer field. Once built, an instance only
 * holds these final references and does no further work.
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
import com.skyfishjy.library.RippleBackground;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding by exposing the root through getRoot; instances can only come from the
 * private constructor, which is reached from bind.
 */
public final class ActivityPlayerNoMediaBinding implements ViewBinding {
  /**
   * Same object as rlPLayer, because bind passes the cast root for both parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Child LinearLayout matched by R.id.aaa; it is checked first in bind, so its absence is
   * reported before any other missing view.
   */
  @NonNull
  public final LinearLayout aaa;

  /**
   * Ripple container from the skyfishjy library, matched by R.id.content; the view in the layout
   * must be of this class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RippleBackground content;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivDrivingMode;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final ImageView ivHideRlPLayerSheet;

  @NonNull
  public final ImageView ivPlayerRadio;

  /**
   * Both CircleImageView fields need the layout to declare that class, or a subclass, for their
   * ids.
   */
  @NonNull
  public final CircleImageView ivPlayerRadioImage;

  @NonNull
  public final CircleImageView ivRadioImgSlider;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivTimer;

  @NonNull
  public final ImageView ivUpOpen;

  @NonNull
  public final RelativeLayout lnPlayerCounter;

  @NonNull
  public final RelativeLayout lnSpecialIcons;

  @NonNull
  public final LinearLayout lnSpecialPlay;

  @NonNull
  public final ImageView nextMediaList;

  @NonNull
  public final ImageView playMediaList;

  @NonNull
  public final ImageView previousMediaList;

  /**
   * The layout root itself rather than a child found by id; it is distinct from rlplayer below.
   */
  @NonNull
  public final LinearLayout rlPLayer;

  @NonNull
  public final RelativeLayout rlPLayerSheet;

  /**
   * Found by R.id.rlplayer and differs from rlPLayer only by letter case, so renaming either one
   * needs care.
   */
  @NonNull
  public final RelativeLayout rlplayer;

  @NonNull
  public final ImageView shareRadio;

  @NonNull
  public final AppCompatTextView tvPlayerCounterNoRecord;

  @NonNull
  public final AppCompatTextView tvPlayerRecordCounterNoRecord;

  @NonNull
  public final AppCompatTextView tvRadioName;

  @NonNull
  public final AppCompatTextView tvRadioNameSlider;

  @NonNull
  public final AppCompatTextView tvStaionOfRadio;

  @NonNull
  public final AppCompatTextView tvStationNameSlider;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null;
   * the constructor only stores references and validates nothing itself.
   */
  private ActivityPlayerNoMediaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aaa,
      @NonNull RippleBackground content, @NonNull ImageView ivDown,
      @NonNull ImageView ivDrivingMode, @NonNull ImageView ivFav,
      @NonNull ImageView ivHideRlPLayerSheet, @NonNull ImageView ivPlayerRadio,
      @NonNull CircleImageView ivPlayerRadioImage, @NonNull CircleImageView ivRadioImgSlider,
      @NonNull ImageView ivRecord, @NonNull ImageView ivTimer, @NonNull ImageView ivUpOpen,
      @NonNull RelativeLayout lnPlayerCounter, @NonNull RelativeLayout lnSpecialIcons,
      @NonNull LinearLayout lnSpecialPlay, @NonNull ImageView nextMediaList,
      @NonNull ImageView playMediaList, @NonNull ImageView previousMediaList,
      @NonNull LinearLayout rlPLayer, @NonNull RelativeLayout rlPLayerSheet,
      @NonNull RelativeLayout rlplayer, @NonNull ImageView shareRadio,
      @NonNull AppCompatTextView tvPlayerCounterNoRecord,
      @NonNull AppCompatTextView tvPlayerRecordCounterNoRecord,
      @NonNull AppCompatTextView tvRadioName, @NonNull AppCompatTextView tvRadioNameSlider,
      @NonNull AppCompatTextView tvStaionOfRadio, @NonNull AppCompatTextView tvStationNameSlider) {
    this.rootView = rootView;
    this.aaa = aaa;
    this.content = content;
    this.ivDown = ivDown;
    this.ivDrivingMode = ivDrivingMode;
    this.ivFav = ivFav;
    this.ivHideRlPLayerSheet = ivHideRlPLayerSheet;
    this.ivPlayerRadio = ivPlayerRadio;
    this.ivPlayerRadioImage = ivPlayerRadioImage;
    this.ivRadioImgSlider = ivRadioImgSlider;
    this.ivRecord = ivRecord;
    this.ivTimer = ivTimer;
    this.ivUpOpen = ivUpOpen;
    this.lnPlayerCounter = lnPlayerCounter;
    this.lnSpecialIcons = lnSpecialIcons;
    this.lnSpecialPlay = lnSpecialPlay;
    this.nextMediaList = nextMediaList;
    this.playMediaList = playMediaList;
    this.previousMediaList = previousMediaList;
    this.rlPLayer = rlPLayer;
    this.rlPLayerSheet = rlPLayerSheet;
    this.rlplayer = rlplayer;
    this.shareRadio = shareRadio;
    this.tvPlayerCounterNoRecord = tvPlayerCounterNoRecord;
    this.tvPlayerRecordCounterNoRecord = tvPlayerRecordCounterNoRecord;
    this.tvRadioName = tvRadioName;
    this.tvRadioNameSlider = tvRadioNameSlider;
    this.tvStaionOfRadio = tvStaionOfRadio;
    this.tvStationNameSlider = tvStationNameSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed as rootView, which is the same instance as rlPLayer.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's XML layout parameters are not
   * resolved against any container; the caller must place getRoot() in a hierarchy, e.g. via
   * setContentView.
   */
  @NonNull
  public static ActivityPlayerNoMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerNoMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the inflated root comes back, not the parent, and can be handed
    // to bind. A non-null parent still supplies the root's layout params, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_player_no_media, parent, false);
    // A true attachToParent requires a non-null parent, because parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the id lookups on the fresh tree; a missing view surfaces here as a
    // NullPointerException.
    return bind(root);
  }

  /**
   * Checks the views in a fixed order and fails on the first absent one, so when several ids are
   * missing only the earliest in this sequence is reported.
   */
  @NonNull
  public static ActivityPlayerNoMediaBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is assigned before each lookup so that it still holds the failing id after a break. For
      // example, if only ivFav is missing, the earlier checks pass and control leaves the block
      // with id equal to R.id.ivFav.
      id = R.id.aaa;
      // findChildViewById searches below the root and returns null when no view has this id; the
      // result is cast to the declared type at this assignment.
      LinearLayout aaa = ViewBindings.findChildViewById(rootView, id);
      if (aaa == null) {
        break missingId;
      }

      id = R.id.content;
      RippleBackground content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivDown;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.ivDrivingMode;
      ImageView ivDrivingMode = ViewBindings.findChildViewById(rootView, id);
      if (ivDrivingMode == null) {
        break missingId;
      }

      id = R.id.ivFav;
      ImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.ivHideRlPLayerSheet;
      ImageView ivHideRlPLayerSheet = ViewBindings.findChildViewById(rootView, id);
      if (ivHideRlPLayerSheet == null) {
        break missingId;
      }

      id = R.id.ivPlayerRadio;
      ImageView ivPlayerRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerRadio == null) {
        break missingId;
      }

      id = R.id.ivPlayerRadioImage;
      CircleImageView ivPlayerRadioImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerRadioImage == null) {
        break missingId;
      }

      id = R.id.ivRadioImgSlider;
      CircleImageView ivRadioImgSlider = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioImgSlider == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ivTimer;
      ImageView ivTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivTimer == null) {
        break missingId;
      }

      id = R.id.ivUpOpen;
      ImageView ivUpOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivUpOpen == null) {
        break missingId;
      }

      id = R.id.lnPlayerCounter;
      RelativeLayout lnPlayerCounter = ViewBindings.findChildViewById(rootView, id);
      if (lnPlayerCounter == null) {
        break missingId;
      }

      id = R.id.lnSpecialIcons;
      RelativeLayout lnSpecialIcons = ViewBindings.findChildViewById(rootView, id);
      if (lnSpecialIcons == null) {
        break missingId;
      }

      id = R.id.lnSpecialPlay;
      LinearLayout lnSpecialPlay = ViewBindings.findChildViewById(rootView, id);
      if (lnSpecialPlay == null) {
        break missingId;
      }

      id = R.id.nextMediaList;
      ImageView nextMediaList = ViewBindings.findChildViewById(rootView, id);
      if (nextMediaList == null) {
        break missingId;
      }

      id = R.id.playMediaList;
      ImageView playMediaList = ViewBindings.findChildViewById(rootView, id);
      if (playMediaList == null) {
        break missingId;
      }

      id = R.id.previousMediaList;
      ImageView previousMediaList = ViewBindings.findChildViewById(rootView, id);
      if (previousMediaList == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so rootView must be a LinearLayout or this line
      // throws ClassCastException; no missing-id check applies to it.
      LinearLayout rlPLayer = (LinearLayout) rootView;

      id = R.id.rlPLayerSheet;
      RelativeLayout rlPLayerSheet = ViewBindings.findChildViewById(rootView, id);
      if (rlPLayerSheet == null) {
        break missingId;
      }

      id = R.id.rlplayer;
      RelativeLayout rlplayer = ViewBindings.findChildViewById(rootView, id);
      if (rlplayer == null) {
        break missingId;
      }

      id = R.id.shareRadio;
      ImageView shareRadio = ViewBindings.findChildViewById(rootView, id);
      if (shareRadio == null) {
        break missingId;
      }

      id = R.id.tvPlayerCounterNoRecord;
      AppCompatTextView tvPlayerCounterNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerCounterNoRecord == null) {
        break missingId;
      }

      id = R.id.tvPlayerRecordCounterNoRecord;
      AppCompatTextView tvPlayerRecordCounterNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerRecordCounterNoRecord == null) {
        break missingId;
      }

      id = R.id.tvRadioName;
      AppCompatTextView tvRadioName = ViewBindings.findChildViewById(rootView, id);
      if (tvRadioName == null) {
        break missingId;
      }

      id = R.id.tvRadioNameSlider;
      AppCompatTextView tvRadioNameSlider = ViewBindings.findChildViewById(rootView, id);
      if (tvRadioNameSlider == null) {
        break missingId;
      }

      id = R.id.tvStaionOfRadio;
      AppCompatTextView tvStaionOfRadio = ViewBindings.findChildViewById(rootView, id);
      if (tvStaionOfRadio == null) {
        break missingId;
      }

      id = R.id.tvStationNameSlider;
      AppCompatTextView tvStationNameSlider = ViewBindings.findChildViewById(rootView, id);
      if (tvStationNameSlider == null) {
        break missingId;
      }

      // rlPLayer fills both the rootView and rlPLayer parameters, which is why getRoot and the
      // rlPLayer field return the same view.
      return new ActivityPlayerNoMediaBinding(rlPLayer, aaa, content, ivDown, ivDrivingMode, ivFav,
          ivHideRlPLayerSheet, ivPlayerRadio, ivPlayerRadioImage, ivRadioImgSlider, ivRecord,
          ivTimer, ivUpOpen, lnPlayerCounter, lnSpecialIcons, lnSpecialPlay, nextMediaList,
          playMediaList, previousMediaList, rlPLayer, rlPLayerSheet, rlplayer, shareRadio,
          tvPlayerCounterNoRecord, tvPlayerRecordCounterNoRecord, tvRadioName, tvRadioNameSlider,
          tvStaionOfRadio, tvStationNameSlider);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, e.g. ending
    // in id/ivFav, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind and of both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
