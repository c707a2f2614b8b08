/*
 * Inflates or wraps the records layout and exposes its views to callers as typed final fields,
 * with a CoordinatorLayout as the root. Both inflate overloads end in bind, which resolves six ids
 * under the root and either builds the binding or throws an error naming the first id it cannot
 * find. The binding holds no state beyond these references, so one instance belongs to one
 * inflated view tree.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.valrinix.R;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once a
 * binding exists.
 */
public final class FragmentRecordsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout LinearContainer;

  @NonNull
  public final LinearLayout ads;

  @NonNull
  public final LinearLayout lnNoRecord;

  @NonNull
  public final AdView mAdView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Stores the references without checks, because bind has already made sure none of them is null.
   */
  private FragmentRecordsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout LinearContainer, @NonNull LinearLayout ads,
      @NonNull LinearLayout lnNoRecord, @NonNull AdView mAdView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.LinearContainer = LinearContainer;
    this.ads = ads;
    this.lnNoRecord = lnNoRecord;
    this.mAdView = mAdView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no parent layout params and stays
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attachment is always false
    // here and is done by addView below. If attachToParent is true and parent is null,
    // parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.LinearContainer;
      LinearLayout LinearContainer = ViewBindings.findChildViewById(rootView, id);
      if (LinearContainer == null) {
        break missingId;
      }

      id = R.id.ads;
      LinearLayout ads = ViewBindings.findChildViewById(rootView, id);
      if (ads == null) {
        break missingId;
      }

      id = R.id.lnNoRecord;
      LinearLayout lnNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (lnNoRecord == null) {
        break missingId;
      }

      id = R.id.mAdView;
      AdView mAdView = ViewBindings.findChildViewById(rootView, id);
      if (mAdView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentRecordsBinding((CoordinatorLayout) rootView, LinearContainer, ads,
          lnNoRecord, mAdView, recyclerView, swipeRefreshLayout);
    }
    // Only reached through a break, so id is the first lookup that failed, giving e.g.
    // "com.valrinix:id/ads".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
