/*
 * Binds the row_station layout, a LinearLayout root containing a header RelativeLayout, a
 * RecyclerView and two text views, and exposes them as final fields. Both inflate overloads funnel
 * into bind, which finds the four views by id and returns a binding or throws naming the first id
 * it cannot find. The RecyclerView is handed out as-is. Setting its adapter or layout manager is
 * left to whoever holds the binding.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrinix.R;

public final class RowStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvDiscoverChannel;

  @NonNull
  public final AppCompatTextView tvCategorySectionTitle;

  @NonNull
  public final AppCompatTextView tvShowAllStations;

  private RowStationBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlHeader,
      @NonNull RecyclerView rvDiscoverChannel, @NonNull AppCompatTextView tvCategorySectionTitle,
      @NonNull AppCompatTextView tvShowAllStations) {
    this.rootView = rootView;
    this.rlHeader = rlHeader;
    this.rvDiscoverChannel = rvDiscoverChannel;
    this.tvCategorySectionTitle = tvCategorySectionTitle;
    this.tvShowAllStations = tvShowAllStations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the row's root layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so layout params still come from parent, while adding stays under the
    // control of attachToParent.
    View root = inflater.inflate(R.layout.row_station, parent, false);
    // parent is dereferenced only on this branch, so a null parent is acceptable only with
    // attachToParent false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Each lookup first stores its id, so whichever check fails leaves the right id for the error
    // after the block.
    missingId: {
      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rvDiscoverChannel;
      RecyclerView rvDiscoverChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscoverChannel == null) {
        break missingId;
      }

      id = R.id.tvCategorySectionTitle;
      AppCompatTextView tvCategorySectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategorySectionTitle == null) {
        break missingId;
      }

      id = R.id.tvShowAllStations;
      AppCompatTextView tvShowAllStations = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllStations == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a layout whose root is another class throws
      // ClassCastException here even though all four children were found.
      return new RowStationBinding((LinearLayout) rootView, rlHeader, rvDiscoverChannel,
          tvCategorySectionTitle, tvShowAllStations);
    }
    // Example: if rlHeader and rvDiscoverChannel are found but tvCategorySectionTitle is not, the
    // thrown message names R.id.tvCategorySectionTitle and tvShowAllStations is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
