/*
 * Binds the channel_row_static_record layout: a LinearLayout root with a download icon, a SpinKit
 * progress view, two text views and an inner LinearLayout with the id wholerow. Both inflate
 * overloads hand the new tree to bind, which checks the five children in order and throws
 * NullPointerException naming the first one absent. bind returns a binding only when every child
 * is found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.valrinix.R;

/** A view binding for the layout resource channel_row_static_record.xml. */
public final class ChannelRowStaticRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDownload;

  /**
   * A SpinKitView from the spinkit library; the field name follows its view id R.id.pbDownlaod.
   */
  @NonNull
  public final SpinKitView pbDownlaod;

  @NonNull
  public final AppCompatTextView tvRadioNameNu;

  @NonNull
  public final AppCompatTextView tvRadioNameRecord;

  /**
   * Unlike in the search row, wholerow here is a child found by id. The root and wholerow are
   * therefore different views, and a missing wholerow makes bind fail.
   */
  @NonNull
  public final LinearLayout wholerow;

  private ChannelRowStaticRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDownload, @NonNull SpinKitView pbDownlaod,
      @NonNull AppCompatTextView tvRadioNameNu, @NonNull AppCompatTextView tvRadioNameRecord,
      @NonNull LinearLayout wholerow) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.pbDownlaod = pbDownlaod;
    this.tvRadioNameNu = tvRadioNameNu;
    this.tvRadioNameRecord = tvRadioNameRecord;
    this.wholerow = wholerow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelRowStaticRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is returned detached and without layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelRowStaticRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.channel_row_static_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelRowStaticRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. On a break it holds the failing id, which the code
    // after the block resolves to a name.
    missingId: {
      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.pbDownlaod;
      SpinKitView pbDownlaod = ViewBindings.findChildViewById(rootView, id);
      if (pbDownlaod == null) {
        break missingId;
      }

      id = R.id.tvRadioNameNu;
      AppCompatTextView tvRadioNameNu = ViewBindings.findChildViewById(rootView, id);
      if (tvRadioNameNu == null) {
        break missingId;
      }

      id = R.id.tvRadioNameRecord;
      AppCompatTextView tvRadioNameRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRadioNameRecord == null) {
        break missingId;
      }

      id = R.id.wholerow;
      LinearLayout wholerow = ViewBindings.findChildViewById(rootView, id);
      if (wholerow == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups, so a wrong root type is
      // detected only once every child is present.
      return new ChannelRowStaticRecordBinding((LinearLayout) rootView, ivDownload, pbDownlaod,
          tvRadioNameNu, tvRadioNameRecord, wholerow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
