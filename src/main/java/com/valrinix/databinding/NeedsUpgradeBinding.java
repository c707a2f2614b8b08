/*
 * Inflates or wraps the needs_upgrade layout and holds typed references to a RelativeLayout root
 * containing two FrameLayouts and a nested RelativeLayout. Both inflate overloads funnel into
 * bind. bind looks up each child by ID and throws a NullPointerException with the resource name of
 * the first one that is absent.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrinix.R;

public final class NeedsUpgradeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottom;

  @NonNull
  public final RelativeLayout errorNotification;

  @NonNull
  public final FrameLayout toper;

  private NeedsUpgradeBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bottom,
      @NonNull RelativeLayout errorNotification, @NonNull FrameLayout toper) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.errorNotification = errorNotification;
    this.toper = toper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeedsUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeedsUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attaching happens only through the
    // explicit addView below. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.needs_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeedsUpgradeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The three IDs are resolved in the order bottom, error_notification, toper. Because id is
      // assigned before each search, a missing error_notification leaves id equal to
      // R.id.error_notification when the block is exited.
      id = R.id.bottom;
      FrameLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.error_notification;
      RelativeLayout errorNotification = ViewBindings.findChildViewById(rootView, id);
      if (errorNotification == null) {
        break missingId;
      }

      id = R.id.toper;
      FrameLayout toper = ViewBindings.findChildViewById(rootView, id);
      if (toper == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed, and all three children have
      // already passed their null checks.
      return new NeedsUpgradeBinding((RelativeLayout) rootView, bottom, errorNotification, toper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
