/*
 * Binds fragment_channel: a LinearLayout root with a RecyclerView rvSearch and an
 * AppCompatTextView tvSearchTitle. inflate builds the hierarchy and optionally adds it to a
 * parent; bind resolves both ids, rvSearch first, and only then creates the binding, whose fields
 * stay fixed.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrinix.R;

public final class FragmentChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final AppCompatTextView tvSearchTitle;

  private FragmentChannelBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSearch,
      @NonNull AppCompatTextView tvSearchTitle) {
    this.rootView = rootView;
    this.rvSearch = rvSearch;
    this.tvSearchTitle = tvSearchTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate hand back the layout root rather than the parent, while the parent still
    // supplies layout params; attaching happens below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // If only tvSearchTitle is missing, rvSearch is found first, id is then set to tvSearchTitle,
    // the lookup returns null and the exception reports that name.
    missingId: {
      id = R.id.rvSearch;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.tvSearchTitle;
      AppCompatTextView tvSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException after both
      // lookups pass.
      return new FragmentChannelBinding((LinearLayout) rootView, rvSearch, tvSearchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
