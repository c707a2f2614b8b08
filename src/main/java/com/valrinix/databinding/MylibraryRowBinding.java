/*
 * Inflates or wraps the mylibrary_row layout and exposes its RelativeLayout root with five
 * TextViews and one CircleImageView as public final fields. The second inflate overload does the
 * work for the first, passing a null parent. Both then call bind, which checks the six child IDs
 * one by one and builds the object only when every view is found. A binding obtained from any of
 * these entry points therefore has all fields non-null.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrinix.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MylibraryRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countDownloaded;

  @NonNull
  public final TextView countTotal;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView labelfrom;

  @NonNull
  public final TextView title;

  private MylibraryRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countDownloaded, @NonNull TextView countTotal,
      @NonNull CircleImageView image, @NonNull TextView label, @NonNull TextView labelfrom,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.countDownloaded = countDownloaded;
    this.countTotal = countTotal;
    this.image = image;
    this.label = label;
    this.labelfrom = labelfrom;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MylibraryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MylibraryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater pick layout params from parent
    // without adding the row to it. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.mylibrary_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MylibraryRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The six IDs are checked in a fixed order: countDownloaded, countTotal, image, label,
      // labelfrom, title. id is set before each check so the error path can report whichever one
      // broke the sequence. Later IDs are not examined after a miss.
      id = R.id.countDownloaded;
      TextView countDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (countDownloaded == null) {
        break missingId;
      }

      id = R.id.countTotal;
      TextView countTotal = ViewBindings.findChildViewById(rootView, id);
      if (countTotal == null) {
        break missingId;
      }

      id = R.id.image;
      // The typed lookup requires the view under this ID to be a CircleImageView. A different view
      // class would fail at assignment rather than in the null check.
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.labelfrom;
      TextView labelfrom = ViewBindings.findChildViewById(rootView, id);
      if (labelfrom == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of another type throws
      // ClassCastException here even if all children are present.
      return new MylibraryRowBinding((RelativeLayout) rootView, countDownloaded, countTotal, image,
          label, labelfrom, title);
    }
    // The message is built from the resource name of id, which still holds the first missing ID.
    // For example, if label and title are both absent, only label is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
