/*
 * Binds the ads_row layout, whose root LinearLayout doubles as the ads field, and requires a
 * single AdView child with the id mAdView. Both inflate methods end in bind, which throws if that
 * child is absent.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.valrinix.R;

/** A view binding for the layout resource ads_row.xml. */
public final class AdsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ads;

  @NonNull
  public final AdView mAdView;

  private AdsRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ads,
      @NonNull AdView mAdView) {
    this.rootView = rootView;
    this.ads = ads;
    this.mAdView = mAdView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ads_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsRowBinding bind(@NonNull View rootView) {
    // The ads field is the root itself rather than a looked-up child, because findChildViewById
    // only searches below the root. The cast throws ClassCastException if the root is not a
    // LinearLayout.
    LinearLayout ads = (LinearLayout) rootView;

    int id = R.id.mAdView;
    AdView mAdView = ViewBindings.findChildViewById(rootView, id);
    if (mAdView == null) {
      // With only one required child there is no labeled block; the id is turned into its resource
      // name right here for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AdsRowBinding((LinearLayout) rootView, ads, mAdView);
  }
}
