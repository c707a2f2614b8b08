/*
 * Inflates or wraps the playerbottomsheet layout, whose only bound element is its LinearLayout
 * root. No child views are looked up. bind only rejects a null view and casts it, and the inflate
 * overloads add optional attachment to a parent before calling bind.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrinix.R;

public final class PlayerbottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PlayerbottomsheetBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerbottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerbottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.playerbottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerbottomsheetBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation. It throws a
    // NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-LinearLayout root throws ClassCastException at this cast.
    return new PlayerbottomsheetBinding((LinearLayout) rootView);
  }
}
