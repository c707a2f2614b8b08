/*
 * Gives typed, final references to the views of the activity_player_with_media layout, so screen
 * code reads fields instead of searching the view tree each time. Both inflate overloads build the
 * tree from that layout resource and pass it to bind. bind checks each required id beneath the
 * root in a fixed order, and only bind calls the private constructor, which stores what was found.
 * An instance therefore exists only when every lookup succeeded; otherwise bind throws, naming the
 * first id that was absent. The root LinearLayout is reachable through both getRoot and the
 * rlPLayer field, which refer to the same object.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oze.music.musicbar.FixedMusicBar;
import com.valrinix.R;
import com.skyfishjy.library.RippleBackground;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityPlayerWithMediaBinding implements ViewBinding {
  /**
   * The top-level view of the layout; bind passes the same object for this and for rlPLayer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FixedMusicBar FixedMusicBar;

  @NonNull
  public final ImageView addToMyRadio;

  @NonNull
  public final LinearLayout centerLay;

  @NonNull
  public final RippleBackground content;

  @NonNull
  public final AppCompatTextView currentTimeMediaList;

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
  public final LinearLayout lnSpecialIcons;

  @NonNull
  public final LinearLayout lnSpecialPlay;

  @NonNull
  public final ImageView nextMediaList;

  @NonNull
  public final ImageView playMediaList;

  @NonNull
  public final TextView playRadioStreamBtn;

  @NonNull
  public final ImageView playRandomMediaList;

  @NonNull
  public final AppCompatTextView playingStatus;

  @NonNull
  public final ImageView previousMediaList;

  @NonNull
  public final ImageView rebeatIVMediaList;

  /**
   * Holds the root view itself, not a descendant: bind fills it by casting rootView, so it is
   * always the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout rlPLayer;

  @NonNull
  public final RelativeLayout rlPLayerSheet;

  /**
   * Differs from rlPLayer only by letter case, but this one is a RelativeLayout found by the
   * rlplayer id beneath the root.
   */
  @NonNull
  public final RelativeLayout rlplayer;

  @NonNull
  public final RecyclerView rvStaticRecordsSlider;

  @NonNull
  public final LinearLayout seekBarLayMediaList;

  @NonNull
  public final SeekBar seekbarMediaList;

  @NonNull
  public final ImageView shareRadioMediaList;

  @NonNull
  public final AppCompatTextView tvDurationMediaList;

  @NonNull
  public final AppCompatTextView tvPlayerCounterNoRecord;

  @NonNull
  public final AppCompatTextView tvPlayerRecordCounterNoRecord;

  @NonNull
  public final AppCompatTextView tvRadioName;

  @NonNull
  public final AppCompatTextView tvRadioNameSlider;

  @NonNull
  public final AppCompatTextView tvStationNameSlider;

  /**
   * Private, so bind is the only way to get an instance; it just stores references that bind has
   * already null-checked or, for rootView and rlPLayer, obtained by cast.
   */
  private ActivityPlayerWithMediaBinding(@NonNull LinearLayout rootView,
      @NonNull FixedMusicBar FixedMusicBar, @NonNull ImageView addToMyRadio,
      @NonNull LinearLayout centerLay, @NonNull RippleBackground content,
      @NonNull AppCompatTextView currentTimeMediaList, @NonNull ImageView ivDown,
      @NonNull ImageView ivDrivingMode, @NonNull ImageView ivFav,
      @NonNull ImageView ivHideRlPLayerSheet, @NonNull ImageView ivPlayerRadio,
      @NonNull CircleImageView ivPlayerRadioImage, @NonNull CircleImageView ivRadioImgSlider,
      @NonNull ImageView ivRecord, @NonNull ImageView ivTimer, @NonNull ImageView ivUpOpen,
      @NonNull LinearLayout lnSpecialIcons, @NonNull LinearLayout lnSpecialPlay,
      @NonNull ImageView nextMediaList, @NonNull ImageView playMediaList,
      @NonNull TextView playRadioStreamBtn, @NonNull ImageView playRandomMediaList,
      @NonNull AppCompatTextView playingStatus, @NonNull ImageView previousMediaList,
      @NonNull ImageView rebeatIVMediaList, @NonNull LinearLayout rlPLayer,
      @NonNull RelativeLayout rlPLayerSheet, @NonNull RelativeLayout rlplayer,
      @NonNull RecyclerView rvStaticRecordsSlider, @NonNull LinearLayout seekBarLayMediaList,
      @NonNull SeekBar seekbarMediaList, @NonNull ImageView shareRadioMediaList,
      @NonNull AppCompatTextView tvDurationMediaList,
      @NonNull AppCompatTextView tvPlayerCounterNoRecord,
      @NonNull AppCompatTextView tvPlayerRecordCounterNoRecord,
      @NonNull AppCompatTextView tvRadioName, @NonNull AppCompatTextView tvRadioNameSlider,
      @NonNull AppCompatTextView tvStationNameSlider) {
    this.rootView = rootView;
    this.FixedMusicBar = FixedMusicBar;
    this.addToMyRadio = addToMyRadio;
    this.centerLay = centerLay;
    this.content = content;
    this.currentTimeMediaList = currentTimeMediaList;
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
    this.lnSpecialIcons = lnSpecialIcons;
    this.lnSpecialPlay = lnSpecialPlay;
    this.nextMediaList = nextMediaList;
    this.playMediaList = playMediaList;
    this.playRadioStreamBtn = playRadioStreamBtn;
    this.playRandomMediaList = playRandomMediaList;
    this.playingStatus = playingStatus;
    this.previousMediaList = previousMediaList;
    this.rebeatIVMediaList = rebeatIVMediaList;
    this.rlPLayer = rlPLayer;
    this.rlPLayerSheet = rlPLayerSheet;
    this.rlplayer = rlplayer;
    this.rvStaticRecordsSlider = rvStaticRecordsSlider;
    this.seekBarLayMediaList = seekBarLayMediaList;
    this.seekbarMediaList = seekbarMediaList;
    this.shareRadioMediaList = shareRadioMediaList;
    this.tvDurationMediaList = tvDurationMediaList;
    this.tvPlayerCounterNoRecord = tvPlayerCounterNoRecord;
    this.tvPlayerRecordCounterNoRecord = tvPlayerRecordCounterNoRecord;
    this.tvRadioName = tvRadioName;
    this.tvRadioNameSlider = tvRadioNameSlider;
    this.tvStationNameSlider = tvStationNameSlider;
  }

  /**
   * Returns the exact view given to bind, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller gets a detached tree and must place
   * getRoot itself.
   */
  @NonNull
  public static ActivityPlayerWithMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly on it.
   */
  @NonNull
  public static ActivityPlayerWithMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, yet still receives parent so the root can get
    // layout parameters suited to it; with false, inflate returns the layout's own root rather
    // than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_player_with_media, parent, false);
    if (attachToParent) {
      // Appends root as the last child of parent, keeping the layout parameters set during
      // inflation.
      parent.addView(root);
    }
    // A missing id surfaces here as bind's NullPointerException, and by then root may already have
    // been added to parent.
    return bind(root);
  }

  /**
   * The labeled block holds the happy path: each found view falls through to the next lookup, and
   * the first null breaks out past the return to the throw at the end. Because id still holds the
   * last id tried, the message names exactly the absent view; for example, if ivDown and
   * ivDrivingMode are found but ivFav is not, id equals R.id.ivFav and later lookups never run.
   */
  @NonNull
  public static ActivityPlayerWithMediaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.FixedMusicBar;
      // findChildViewById searches the root's descendants, not the root itself; a view with this
      // id but an unrelated class would fail the implied cast with ClassCastException instead of
      // returning null.
      FixedMusicBar FixedMusicBar = ViewBindings.findChildViewById(rootView, id);
      if (FixedMusicBar == null) {
        break missingId;
      }

      // The layout id uses underscores while the field is camel-cased, so the field name cannot be
      // used to search the layout for this view.
      id = R.id.add_to_my_radio;
      ImageView addToMyRadio = ViewBindings.findChildViewById(rootView, id);
      if (addToMyRadio == null) {
        break missingId;
      }

      id = R.id.centerLay;
      LinearLayout centerLay = ViewBindings.findChildViewById(rootView, id);
      if (centerLay == null) {
        break missingId;
      }

      id = R.id.content;
      RippleBackground content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.currentTimeMediaList;
      AppCompatTextView currentTimeMediaList = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeMediaList == null) {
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

      id = R.id.lnSpecialIcons;
      LinearLayout lnSpecialIcons = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.playRadioStreamBtn;
      TextView playRadioStreamBtn = ViewBindings.findChildViewById(rootView, id);
      if (playRadioStreamBtn == null) {
        break missingId;
      }

      id = R.id.playRandomMediaList;
      ImageView playRandomMediaList = ViewBindings.findChildViewById(rootView, id);
      if (playRandomMediaList == null) {
        break missingId;
      }

      id = R.id.playingStatus;
      AppCompatTextView playingStatus = ViewBindings.findChildViewById(rootView, id);
      if (playingStatus == null) {
        break missingId;
      }

      id = R.id.previousMediaList;
      ImageView previousMediaList = ViewBindings.findChildViewById(rootView, id);
      if (previousMediaList == null) {
        break missingId;
      }

      id = R.id.rebeatIVMediaList;
      ImageView rebeatIVMediaList = ViewBindings.findChildViewById(rootView, id);
      if (rebeatIVMediaList == null) {
        break missingId;
      }

      // No lookup or null check here: this slot is the root itself. If the layout root is not a
      // LinearLayout, the cast throws ClassCastException rather than the NullPointerException
      // below, and the lookups after it never run.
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

      id = R.id.rvStaticRecordsSlider;
      RecyclerView rvStaticRecordsSlider = ViewBindings.findChildViewById(rootView, id);
      if (rvStaticRecordsSlider == null) {
        break missingId;
      }

      id = R.id.seekBarLayMediaList;
      LinearLayout seekBarLayMediaList = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLayMediaList == null) {
        break missingId;
      }

      id = R.id.seekbarMediaList;
      SeekBar seekbarMediaList = ViewBindings.findChildViewById(rootView, id);
      if (seekbarMediaList == null) {
        break missingId;
      }

      id = R.id.shareRadioMediaList;
      ImageView shareRadioMediaList = ViewBindings.findChildViewById(rootView, id);
      if (shareRadioMediaList == null) {
        break missingId;
      }

      id = R.id.tvDurationMediaList;
      AppCompatTextView tvDurationMediaList = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationMediaList == null) {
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

      id = R.id.tvStationNameSlider;
      AppCompatTextView tvStationNameSlider = ViewBindings.findChildViewById(rootView, id);
      if (tvStationNameSlider == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The argument order must match the constructor's
      // parameter order exactly, since many neighbours share a type and a swap would still
      // compile.
      return new ActivityPlayerWithMediaBinding((LinearLayout) rootView, FixedMusicBar,
          addToMyRadio, centerLay, content, currentTimeMediaList, ivDown, ivDrivingMode, ivFav,
          ivHideRlPLayerSheet, ivPlayerRadio, ivPlayerRadioImage, ivRadioImgSlider, ivRecord, ivTimer,
          ivUpOpen, lnSpecialIcons, lnSpecialPlay, nextMediaList, playMediaList, playRadioStreamBtn,
          playRandomMediaList, playingStatus, previousMediaList, rebeatIVMediaList, rlPLayer,
          rlPLayerSheet, rlplayer, rvStaticRecordsSlider, seekBarLayMediaList, seekbarMediaList,
          shareRadioMediaList, tvDurationMediaList, tvPlayerCounterNoRecord,
          tvPlayerRecordCounterNoRecord, tvRadioName, tvRadioNameSlider, tvStationNameSlider);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, so callers of bind or either inflate
    // overload that want to handle this case must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
