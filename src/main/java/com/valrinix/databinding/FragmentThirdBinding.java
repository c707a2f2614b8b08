/*
 * Binds the layout fragment_third, rooted in a RelativeLayout, to an image view and a text view.
 * Inflation goes through bind, which returns a binding or throws for the first of the two ids it
 * cannot find.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrinix.R;

public final class FragmentThirdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIntro;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The constructor is private, so bind is the only way to get an instance, and it always has both
   * views set.
   */
  private FragmentThirdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIntro,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivIntro = ivIntro;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so bind receives the inflated
    // root. If parent is null and attachToParent is true, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThirdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.ivIntro;
      ImageView ivIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivIntro == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new FragmentThirdBinding((RelativeLayout) rootView, ivIntro, tvTitle);
    }
    // Only a break reaches here; a missing ivIntro, for example, gives "Missing required view with
    // ID: com.valrinix:id/ivIntro".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
