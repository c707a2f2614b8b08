/*
 * Binds the timer_new_dialog layout, a FrameLayout root holding two images, two circular seek bars
 * and six text views, and exposes all ten children as final fields. The inflate overloads inflate
 * the layout and pass the root to bind. bind looks the children up by id in field order and builds
 * the binding once all are found. The first id not found is turned into an exception carrying its
 * resource name, so a layout edit that drops or renames one of these ids fails at bind time rather
 * than later at use.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrinix.R;
import com.valrinix.util.CircularSeekBar;

public final class TimerNewDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView hoursImg;

  @NonNull
  public final ImageView minuteImg;

  /**
   * Typed as the app's own CircularSeekBar, so the layout must declare that class under seekArc or
   * the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final CircularSeekBar seekArc;

  /**
   * Same type requirement as seekArc; the two seek bars are distinct views found under separate
   * ids.
   */
  @NonNull
  public final CircularSeekBar seekArc2;

  @NonNull
  public final TextView timerNewCancel;

  @NonNull
  public final TextView timerNewHalfHour;

  @NonNull
  public final TextView timerNewHour;

  @NonNull
  public final TextView timerNewHourAndHalf;

  @NonNull
  public final TextView timerNewSave;

  @NonNull
  public final TextView timerTv;

  private TimerNewDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView hoursImg,
      @NonNull ImageView minuteImg, @NonNull CircularSeekBar seekArc,
      @NonNull CircularSeekBar seekArc2, @NonNull TextView timerNewCancel,
      @NonNull TextView timerNewHalfHour, @NonNull TextView timerNewHour,
      @NonNull TextView timerNewHourAndHalf, @NonNull TextView timerNewSave,
      @NonNull TextView timerTv) {
    this.rootView = rootView;
    this.hoursImg = hoursImg;
    this.minuteImg = minuteImg;
    this.seekArc = seekArc;
    this.seekArc2 = seekArc2;
    this.timerNewCancel = timerNewCancel;
    this.timerNewHalfHour = timerNewHalfHour;
    this.timerNewHour = timerNewHour;
    this.timerNewHourAndHalf = timerNewHourAndHalf;
    this.timerNewSave = timerNewSave;
    this.timerTv = timerTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerNewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and parentless, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerNewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false; parent is used for layout params only and attaching is left to
    // the explicit branch below.
    View root = inflater.inflate(R.layout.timer_new_dialog, parent, false);
    // parent must be non-null when attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerNewDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Ten lookups run in this order, and a missing view stops the block at its check, so only one
    // id is ever reported per failure.
    missingId: {
      id = R.id.hours_img;
      ImageView hoursImg = ViewBindings.findChildViewById(rootView, id);
      if (hoursImg == null) {
        break missingId;
      }

      id = R.id.minute_img;
      ImageView minuteImg = ViewBindings.findChildViewById(rootView, id);
      if (minuteImg == null) {
        break missingId;
      }

      id = R.id.seekArc;
      // findChildViewById hands back the view as the assigned type, so a view of another class
      // under this id fails here with ClassCastException, not the missing-view error.
      CircularSeekBar seekArc = ViewBindings.findChildViewById(rootView, id);
      if (seekArc == null) {
        break missingId;
      }

      id = R.id.seekArc2;
      CircularSeekBar seekArc2 = ViewBindings.findChildViewById(rootView, id);
      if (seekArc2 == null) {
        break missingId;
      }

      id = R.id.timer_new_cancel;
      TextView timerNewCancel = ViewBindings.findChildViewById(rootView, id);
      if (timerNewCancel == null) {
        break missingId;
      }

      id = R.id.timer_new_half_hour;
      TextView timerNewHalfHour = ViewBindings.findChildViewById(rootView, id);
      if (timerNewHalfHour == null) {
        break missingId;
      }

      id = R.id.timer_new_hour;
      TextView timerNewHour = ViewBindings.findChildViewById(rootView, id);
      if (timerNewHour == null) {
        break missingId;
      }

      id = R.id.timer_new_hour_and_half;
      TextView timerNewHourAndHalf = ViewBindings.findChildViewById(rootView, id);
      if (timerNewHourAndHalf == null) {
        break missingId;
      }

      id = R.id.timer_new_save;
      TextView timerNewSave = ViewBindings.findChildViewById(rootView, id);
      if (timerNewSave == null) {
        break missingId;
      }

      id = R.id.timer_tv;
      TextView timerTv = ViewBindings.findChildViewById(rootView, id);
      if (timerTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, checked only after all ten children
      // were found.
      return new TimerNewDialogBinding((FrameLayout) rootView, hoursImg, minuteImg, seekArc,
          seekArc2, timerNewCancel, timerNewHalfHour, timerNewHour, timerNewHourAndHalf,
          timerNewSave, timerTv);
    }
    // Example: if hours_img, minute_img and seekArc are found but seekArc2 is missing, id is
    // R.id.seekArc2 and the six text-view lookups are never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
