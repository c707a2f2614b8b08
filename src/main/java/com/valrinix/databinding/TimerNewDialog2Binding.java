/*
 * Binds the timer_new_dialog_2 layout, a FrameLayout root with three text views for a time, a hide
 * action and a cancel action, and exposes them as final fields. The inflate overloads inflate the
 * layout and pass the root to bind, which finds the three views by id in order and either
 * constructs the binding or throws naming the first id not found. The fields are fixed once bound,
 * so each binding refers to exactly one inflated tree.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrinix.R;

public final class TimerNewDialog2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView timerNewCancelTimer;

  @NonNull
  public final TextView timerNewHide;

  @NonNull
  public final TextView timerNewTime;

  private TimerNewDialog2Binding(@NonNull FrameLayout rootView,
      @NonNull TextView timerNewCancelTimer, @NonNull TextView timerNewHide,
      @NonNull TextView timerNewTime) {
    this.rootView = rootView;
    this.timerNewCancelTimer = timerNewCancelTimer;
    this.timerNewHide = timerNewHide;
    this.timerNewTime = timerNewTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerNewDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place the root, for example
    // as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerNewDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToRoot is false so attaching follows
    // attachToParent alone.
    View root = inflater.inflate(R.layout.timer_new_dialog_2, parent, false);
    // A null parent together with attachToParent true fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerNewDialog2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // The first lookup that returns null breaks out with id still set to that view's id; later
    // lookups are skipped.
    missingId: {
      id = R.id.timer_new_cancel_timer;
      TextView timerNewCancelTimer = ViewBindings.findChildViewById(rootView, id);
      if (timerNewCancelTimer == null) {
        break missingId;
      }

      id = R.id.timer_new_hide;
      TextView timerNewHide = ViewBindings.findChildViewById(rootView, id);
      if (timerNewHide == null) {
        break missingId;
      }

      id = R.id.timer_new_time;
      TextView timerNewTime = ViewBindings.findChildViewById(rootView, id);
      if (timerNewTime == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root class throws ClassCastException after
      // all three lookups succeed.
      return new TimerNewDialog2Binding((FrameLayout) rootView, timerNewCancelTimer, timerNewHide,
          timerNewTime);
    }
    // Example: if timer_new_cancel_timer is present but timer_new_hide is missing, id equals
    // R.id.timer_new_hide and the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
