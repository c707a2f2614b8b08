/*
 * Binds the channel_image_radio_normal layout: a CardView root, also exposed as cvRadio, holding a
 * LinearLayout container and an image. It follows the same shape as ChannelImageRadioBinding
 * without the two text views. bind checks cvChannel, then ivChannel, and throws
 * NullPointerException naming the first that is missing.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrinix.R;

/** A view binding for the layout resource channel_image_radio_normal.xml. */
public final class ChannelImageRadioNormalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout cvChannel;

  /**
   * Same object as rootView, assigned in bind by casting the root.
   */
  @NonNull
  public final CardView cvRadio;

  @NonNull
  public final ImageView ivChannel;

  private ChannelImageRadioNormalBinding(@NonNull CardView rootView,
      @NonNull LinearLayout cvChannel, @NonNull CardView cvRadio, @NonNull ImageView ivChannel) {
    this.rootView = rootView;
    this.cvChannel = cvChannel;
    this.cvRadio = cvRadio;
    this.ivChannel = ivChannel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelImageRadioNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root gets no layout params from a
    // parent and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelImageRadioNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.channel_image_radio_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelImageRadioNormalBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the failed lookup, and the code after the block uses it to build
    // the exception message.
    missingId: {
      id = R.id.cvChannel;
      LinearLayout cvChannel = ViewBindings.findChildViewById(rootView, id);
      if (cvChannel == null) {
        break missingId;
      }

      // Cast from the root rather than looked up. Because this runs after cvChannel is found, a
      // missing cvChannel is reported before a wrong root type is noticed.
      CardView cvRadio = (CardView) rootView;

      id = R.id.ivChannel;
      ImageView ivChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel == null) {
        break missingId;
      }

      return new ChannelImageRadioNormalBinding((CardView) rootView, cvChannel, cvRadio, ivChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
