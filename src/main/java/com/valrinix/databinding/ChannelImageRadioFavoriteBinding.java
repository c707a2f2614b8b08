/*
 * Binds the channel_image_radio_favorite layout, exposing its FrameLayout root both as getRoot and
 * as cvRadio, plus one circular image child. inflate always ends in bind, which throws
 * NullPointerException with the child's resource name if ivChannel is absent.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrinix.R;

import de.hdodenhof.circleimageview.CircleImageView;

/** A view binding for the layout resource channel_image_radio_favorite.xml. */
public final class ChannelImageRadioFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cvRadio;

  @NonNull
  public final CircleImageView ivChannel;

  private ChannelImageRadioFavoriteBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cvRadio, @NonNull CircleImageView ivChannel) {
    this.rootView = rootView;
    this.cvRadio = cvRadio;
    this.ivChannel = ivChannel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelImageRadioFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelImageRadioFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.channel_image_radio_favorite, parent, false);
    // Attaching is done by hand after inflating with attachToParent false, so passing true needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelImageRadioFavoriteBinding bind(@NonNull View rootView) {
    // The root is cast rather than looked up because it is the cvRadio view itself. The cast
    // happens before the child check, so a wrong root type throws ClassCastException first.
    FrameLayout cvRadio = (FrameLayout) rootView;

    int id = R.id.ivChannel;
    CircleImageView ivChannel = ViewBindings.findChildViewById(rootView, id);
    if (ivChannel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ChannelImageRadioFavoriteBinding((FrameLayout) rootView, cvRadio, ivChannel);
  }
}
