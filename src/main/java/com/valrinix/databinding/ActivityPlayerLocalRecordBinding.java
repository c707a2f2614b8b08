/*
 * Binds the activity_player_local_record layout, whose root is a LinearLayout, to typed fields.
 * inflate builds the tree unattached, optionally adds it to a parent and then calls bind. bind
 * looks up each required id below the root in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. ActivityHomeBinding.bind also calls this bind on the view of
 * its radioSlideUpRecord include, so a view missing from this layout fails there with this class's
 * message.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oze.music.musicbar.FixedMusicBar;
import com.valrinix.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding for the layout file {@code com.valrinix:layout/activity_player_local_record.xml}.<br>
 * Any UI components with IDs in that file are in this class as public final fields.
 */
@SuppressWarnings("unused")
public final class ActivityPlayerLocalRecordBinding implements ViewBinding {
  /**
   * Same object as the rlPLayer field; bind casts the root to LinearLayout for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field, type and bind's local all share this name; Java still reads the first word of a
   * declaration as the type, so the lookup at the start of bind compiles.
   */
  @NonNull
  public final FixedMusicBar FixedMusicBar;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivDrivingMode;

  @NonNull
  public final ImageView ivHideRlPLayerSheet;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivPlayRecord;

  @NonNull
  public final ImageView ivPlayerRadio;

  @NonNull
  public final CircleImageView ivPlayerRadioImage;

  @NonNull
  public final ImageView ivRadioImgSlider;

  @NonNull
  public final ImageView ivReplayRecord;

  @NonNull
  public final ImageView ivUpOpen;

  @NonNull
  public final LinearLayout lnSpecialIcons;

  @NonNull
  public final RelativeLayout lnSpecialPlay;

  @NonNull
  public final ImageView nextMediaList;

  @NonNull
  public final ImageView previousMediaList;

  /**
   * Holds the root view itself, so it is never looked up and can never be the missing view.
   */
  @NonNull
  public final LinearLayout rlPLayer;

  @NonNull
  public final RelativeLayout rlPLayerSheet;

  /**
   * A different view from rlPLayer despite the similar name: this one is a RelativeLayout found by
   * the id rlplayer below the root.
   */
  @NonNull
  public final RelativeLayout rlplayer;

  /**
   * Plain platform SeekBar; the binding sets no listener or range on it.
   */
  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final ImageView shareRecord;

  @NonNull
  public final AppCompatTextView tvRadioName;

  @NonNull
  public final AppCompatTextView tvRecordEnd;

  @NonNull
  public final AppCompatTextView tvRecordStart;

  @NonNull
  public final AppCompatTextView tvRecordname;

  @NonNull
  public final AppCompatTextView tvStaionOfRadio;

  /**
   * Private and reached only through bind, so each field holds a found view whenever an instance
   * exists.
   */
  private ActivityPlayerLocalRecordBinding(@NonNull LinearLayout rootView,
      @NonNull FixedMusicBar FixedMusicBar, @NonNull ImageView ivDown,
      @NonNull ImageView ivDrivingMode, @NonNull ImageView ivHideRlPLayerSheet,
      @NonNull ImageView ivMute, @NonNull ImageView ivPlayRecord, @NonNull ImageView ivPlayerRadio,
      @NonNull CircleImageView ivPlayerRadioImage, @NonNull ImageView ivRadioImgSlider,
      @NonNull ImageView ivReplayRecord, @NonNull ImageView ivUpOpen,
      @NonNull LinearLayout lnSpecialIcons, @NonNull RelativeLayout lnSpecialPlay,
      @NonNull ImageView nextMediaList, @NonNull ImageView previousMediaList,
      @NonNull LinearLayout rlPLayer, @NonNull RelativeLayout rlPLayerSheet,
      @NonNull RelativeLayout rlplayer, @NonNull SeekBar seekbar, @NonNull ImageView shareRecord,
      @NonNull AppCompatTextView tvRadioName, @NonNull AppCompatTextView tvRecordEnd,
      @NonNull AppCompatTextView tvRecordStart, @NonNull AppCompatTextView tvRecordname,
      @NonNull AppCompatTextView tvStaionOfRadio) {
    this.rootView = rootView;
    this.FixedMusicBar = FixedMusicBar;
    this.ivDown = ivDown;
    this.ivDrivingMode = ivDrivingMode;
    this.ivHideRlPLayerSheet = ivHideRlPLayerSheet;
    this.ivMute = ivMute;
    this.ivPlayRecord = ivPlayRecord;
    this.ivPlayerRadio = ivPlayerRadio;
    this.ivPlayerRadioImage = ivPlayerRadioImage;
    this.ivRadioImgSlider = ivRadioImgSlider;
    this.ivReplayRecord = ivReplayRecord;
    this.ivUpOpen = ivUpOpen;
    this.lnSpecialIcons = lnSpecialIcons;
    this.lnSpecialPlay = lnSpecialPlay;
    this.nextMediaList = nextMediaList;
    this.previousMediaList = previousMediaList;
    this.rlPLayer = rlPLayer;
    this.rlPLayerSheet = rlPLayerSheet;
    this.rlplayer = rlplayer;
    this.seekbar = seekbar;
    this.shareRecord = shareRecord;
    this.tvRadioName = tvRadioName;
    this.tvRecordEnd = tvRecordEnd;
    this.tvRecordStart = tvRecordStart;
    this.tvRecordname = tvRecordname;
    this.tvStaionOfRadio = tvStaionOfRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that rlPLayer holds.
    return rootView;
  }

  @NonNull
  public static ActivityPlayerLocalRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller is left to place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerLocalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a parent only lends layout params; addView below attaches it, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_player_local_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the lookups, so an inflated tree missing an id fails before inflate returns.
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerLocalRecordBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block early when a view is missing; the last tried id is reported.
    int id;
    // break missingId jumps past the block to the throw; a complete set of lookups returns from
    // inside, so that throw only runs when some view is absent.
    missingId: {
      id = R.id.FixedMusicBar;
      // findChildViewById searches below the root and returns null when no descendant has the id.
      FixedMusicBar FixedMusicBar = ViewBindings.findChildViewById(rootView, id);
      if (FixedMusicBar == null) {
        // Example: a layout without the FixedMusicBar view stops here with id equal to
        // R.id.FixedMusicBar, and none of the later views are searched.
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

      id = R.id.ivHideRlPLayerSheet;
      ImageView ivHideRlPLayerSheet = ViewBindings.findChildViewById(rootView, id);
      if (ivHideRlPLayerSheet == null) {
        break missingId;
      }

      id = R.id.ivMute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.ivPlayRecord;
      ImageView ivPlayRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayRecord == null) {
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
      ImageView ivRadioImgSlider = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioImgSlider == null) {
        break missingId;
      }

      id = R.id.ivReplayRecord;
      ImageView ivReplayRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivReplayRecord == null) {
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
      // Typed as RelativeLayout; findChildViewById is generic, so if the layout's view with this
      // id is another class the assignment throws ClassCastException rather than reaching the
      // missing-view message.
      RelativeLayout lnSpecialPlay = ViewBindings.findChildViewById(rootView, id);
      if (lnSpecialPlay == null) {
        break missingId;
      }

      id = R.id.nextMediaList;
      ImageView nextMediaList = ViewBindings.findChildViewById(rootView, id);
      if (nextMediaList == null) {
        break missingId;
      }

      id = R.id.previousMediaList;
      ImageView previousMediaList = ViewBindings.findChildViewById(rootView, id);
      if (previousMediaList == null) {
        break missingId;
      }

      // The root is taken by cast instead of findChildViewById, which only searches below the
      // root. The cast also runs before rlPLayerSheet and the later ids are checked, so a root
      // that is not a LinearLayout fails with ClassCastException even if some of those views are
      // absent.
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

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.shareRecord;
      ImageView shareRecord = ViewBindings.findChildViewById(rootView, id);
      if (shareRecord == null) {
        break missingId;
      }

      id = R.id.tvRadioName;
      AppCompatTextView tvRadioName = ViewBindings.findChildViewById(rootView, id);
      if (tvRadioName == null) {
        break missingId;
      }

      id = R.id.tvRecordEnd;
      AppCompatTextView tvRecordEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordEnd == null) {
        break missingId;
      }

      id = R.id.tvRecordStart;
      AppCompatTextView tvRecordStart = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordStart == null) {
        break missingId;
      }

      id = R.id.tvRecordname;
      AppCompatTextView tvRecordname = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordname == null) {
        break missingId;
      }

      // Last lookup; once it passes, every view is non-null.
      id = R.id.tvStaionOfRadio;
      AppCompatTextView tvStaionOfRadio = ViewBindings.findChildViewById(rootView, id);
      if (tvStaionOfRadio == null) {
        break missingId;
      }

      // Repeats the LinearLayout cast done for rlPLayer, so the root field and rlPLayer hold the
      // same object.
      return new ActivityPlayerLocalRecordBinding((LinearLayout) rootView, FixedMusicBar, ivDown,
          ivDrivingMode, ivHideRlPLayerSheet, ivMute, ivPlayRecord, ivPlayerRadio,
          ivPlayerRadioImage, ivRadioImgSlider, ivReplayRecord, ivUpOpen, lnSpecialIcons,
          lnSpecialPlay, nextMediaList, previousMediaList, rlPLayer, rlPLayerSheet, rlplayer,
          seekbar, shareRecord, tvRadioName, tvRecordEnd, tvRecordStart, tvRecordname,
          tvStaionOfRadio);
    }
    // The message carries the full resource name, such as "com.valrinix:id/seekbar", of the
    // first required view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception, so callers need no try block; when reached through
    // ActivityHomeBinding.bind it passes through that method unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
