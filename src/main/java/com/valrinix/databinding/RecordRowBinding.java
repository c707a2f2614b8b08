/*
 * Wraps an inflated record_row layout (a RelativeLayout root holding an options image, a linear
 * container and two text views) so callers reach those views through final fields instead of
 * repeated lookups. Either inflate overload inflates the layout and hands the root to bind, which
 * resolves each child by id and builds the instance. Code that already has an inflated row can
 * call bind directly. Every field is set once in the private constructor, so a binding stays tied
 * to the single view tree it was built from.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrinix.R;

public final class RecordRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final AppCompatTextView recordCellNumber;

  @NonNull
  public final AppCompatTextView title;

  private RecordRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivOptions,
      @NonNull LinearLayout linear, @NonNull AppCompatTextView recordCellNumber,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.ivOptions = ivOptions;
    this.linear = linear;
    this.recordCellNumber = recordCellNumber;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent-supplied
    // layout params until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, while attachToRoot stays false
    // so that adding is decided only by attachToParent below.
    View root = inflater.inflate(R.layout.record_row, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivOptions;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.record_cell_number;
      AppCompatTextView recordCellNumber = ViewBindings.findChildViewById(rootView, id);
      if (recordCellNumber == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new RecordRowBinding((RelativeLayout) rootView, ivOptions, linear, recordCellNumber,
          title);
    }
    // Example: if ivOptions is found but linear is not, id still holds R.id.linear, so the message
    // names that resource and the two later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
