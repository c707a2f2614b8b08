/*
 * Binds the channel_image_radio layout, whose CardView root is exposed twice, as getRoot and as
 * cvRadio, alongside a container, an image and two text views. inflate passes the inflated tree to
 * bind. bind looks up the four children in a fixed order and throws NullPointerException with the
 * resource name of the first one absent.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrinix.R;

/** A view binding for the layout resource channel_image_radio.xml. */
public final class ChannelImageRadioBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout cvChannel;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final CardView cvRadio;

  @NonNull
  public final ImageView ivChannel;

  @NonNull
  public final AppCompatTextView tvChannel;

  @NonNull
  public final AppCompatTextView tvChannel2;

  private ChannelImageRadioBinding(@NonNull CardView rootView, @NonNull LinearLayout cvChannel,
      @NonNull CardView cvRadio, @NonNull ImageView ivChannel, @NonNull AppCompatTextView tvChannel,
      @NonNull AppCompatTextView tvChannel2) {
    this.rootView = rootView;
    this.cvChannel = cvChannel;
    this.cvRadio = cvRadio;
    this.ivChannel = ivChannel;
    this.tvChannel = tvChannel;
    this.tvChannel2 = tvChannel2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelImageRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelImageRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.channel_image_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelImageRadioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cvChannel;
      LinearLayout cvChannel = ViewBindings.findChildViewById(rootView, id);
      if (cvChannel == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById only searches below the view it is
      // given. The cast runs before ivChannel is checked, so a root that is not a CardView throws
      // ClassCastException even when later children are also missing.
      CardView cvRadio = (CardView) rootView;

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

      // tvChannel2 is checked last, so if both text views are missing the message names tvChannel.
      id = R.id.tvChannel2;
      AppCompatTextView tvChannel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel2 == null) {
        break missingId;
      }

      return new ChannelImageRadioBinding((CardView) rootView, cvChannel, cvRadio, ivChannel,
          tvChannel, tvChannel2);
    }
    // id holds whichever lookup failed. The cvRadio cast sets no id, so cvRadio can never be the
    // view reported as missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
