/*
 * Binds the stations layout, rooted in a RelativeLayout, to eight typed views, including two
 * RecyclerViews, a framework SearchView, a StickyHeaderView from the stickyheaderview_rv library,
 * an AdView and a SwipeRefreshLayout. Construction goes from inflate to bind to the private
 * constructor. bind checks each id in turn and throws with the resource name of the first missing
 * id. Callers then reach the views through the public final fields and the root through getRoot.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.valrinix.R;

import tellh.com.stickyheaderview_rv.StickyHeaderView;

/**
 * bind is the only caller of the private constructor, so holding a binding means every lookup
 * succeeded.
 */
public final class FragmentStationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LinearContainer;

  @NonNull
  public final LinearLayout ads;

  @NonNull
  public final AdView mAdView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * recyclerView and rvSearch share a type, so they are told apart only by their ids,
   * R.id.recyclerView and R.id.rvSearch.
   */
  @NonNull
  public final RecyclerView rvSearch;

  /**
   * The type is android.widget.SearchView, not the AppCompat one, so the layout must declare the
   * framework widget; otherwise assigning the lookup result throws ClassCastException.
   */
  @NonNull
  public final SearchView search;

  @NonNull
  public final StickyHeaderView stickyHeaderView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentStationsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LinearContainer, @NonNull LinearLayout ads, @NonNull AdView mAdView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvSearch,
      @NonNull SearchView search, @NonNull StickyHeaderView stickyHeaderView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.LinearContainer = LinearContainer;
    this.ads = ads;
    this.mAdView = mAdView;
    this.recyclerView = recyclerView;
    this.rvSearch = rvSearch;
    this.search = search;
    this.stickyHeaderView = stickyHeaderView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent for layout params without adding
    // the root. The addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Of the eight ids, the first absent one in this order is reported; a layout missing both
      // search and swipeRefreshLayout names search.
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

      id = R.id.rvSearch;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.stickyHeaderView;
      StickyHeaderView stickyHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (stickyHeaderView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout, even after
      // all eight lookups succeed.
      return new FragmentStationsBinding((RelativeLayout) rootView, LinearContainer, ads, mAdView,
          recyclerView, rvSearch, search, stickyHeaderView, swipeRefreshLayout);
    }
    // id names the failed lookup, e.g. "com.valrinix:id/stickyHeaderView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
