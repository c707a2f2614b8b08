/*
 * Binds the channel_image_small layout, a LinearLayout root holding a FrameLayout container, an
 * image and a text view. Unlike the card variants, the root here is a LinearLayout and cvChannel
 * is a FrameLayout found as a child. Both inflate overloads end in bind, which checks the three
 * children in order and throws NullPointerException naming the first one missing.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrinix.R;

/** A view binding for the layout resource channel_image_small.xml. */
public final class ChannelImageSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout. The generic result of findChildViewById is cast on assignment in bind,
   * so a view with this id of another type fails there with ClassCastException.
   */
  @NonNull
  public final FrameLayout cvChannel;

  @NonNull
  public final ImageView ivChannel;

  @NonNull
  public final AppCompatTextView tvChannel;

  private ChannelImageSmallBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cvChannel, @NonNull ImageView ivChannel,
      @NonNull AppCompatTextView tvChannel) {
    this.rootView = rootView;
    this.cvChannel = cvChannel;
    this.ivChannel = ivChannel;
    this.tvChannel = tvChannel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelImageSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelImageSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.channel_image_small, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelImageSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cvChannel;
      FrameLayout cvChannel = ViewBindings.findChildViewById(rootView, id);
      if (cvChannel == null) {
        break missingId;
      }

      id = R.id.ivChannel;
      ImageView ivChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel == null) {
        break missingId;
      }

      id = R.id.tvChannel;
      AppCompatTextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, only after all three children have been found.
      return new ChannelImageSmallBinding((LinearLayout) rootView, cvChannel, ivChannel, tvChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
