/*
 * Binds the rowimage_slider layout, whose RelativeLayout root also carries its own id, and exposes
 * the root, an image view and one further view as fields. The inflate overloads inflate the layout
 * and pass the root to bind, which checks two children by id and fails naming the first missing
 * one. mediaLy is taken from the root rather than looked up, so it is always the same object that
 * getRoot returns.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrinix.R;

public final class RowimageSliderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mediaLy;

  @NonNull
  public final ImageView postImg;

  @NonNull
  public final View view;

  private RowimageSliderBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout mediaLy,
      @NonNull ImageView postImg, @NonNull View view) {
    this.rootView = rootView;
    this.mediaLy = mediaLy;
    this.postImg = postImg;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowimageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowimageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and attaching is done only by the explicit addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rowimage_slider, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowimageSliderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The root's own id cannot be found by findChildViewById, which searches beneath the root,
      // so mediaLy is the root cast directly; a non-RelativeLayout root throws ClassCastException
      // before any lookup.
      RelativeLayout mediaLy = (RelativeLayout) rootView;

      id = R.id.post_img;
      ImageView postImg = ViewBindings.findChildViewById(rootView, id);
      if (postImg == null) {
        break missingId;
      }

      id = R.id.view;
      // Declared as plain View, so any view class under this id is accepted.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new RowimageSliderBinding((RelativeLayout) rootView, mediaLy, postImg, view);
    }
    // Example: when post_img is found but view is not, id holds R.id.view and its resource name
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
