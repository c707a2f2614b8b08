/*
 * Holds typed references to the dailog_records_options layout: a RelativeLayout root, a
 * LinearLayout with id card, and three AppCompatTextViews with ids camera_btn, cancel and
 * photos_btn. Callers either inflate a fresh copy, optionally adding it to a parent, or bind a
 * view that is already inflated; both routes end in bind, which checks every id before the private
 * constructor runs. Field names are the ids camel-cased, so camera_btn becomes cameraBtn and
 * photos_btn becomes photosBtn.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrinix.R;

public final class DailogRecordsOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView cameraBtn;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final AppCompatTextView photosBtn;

  private DailogRecordsOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView cameraBtn, @NonNull AppCompatTextView cancel,
      @NonNull LinearLayout card, @NonNull AppCompatTextView photosBtn) {
    this.rootView = rootView;
    this.cameraBtn = cameraBtn;
    this.cancel = cancel;
    this.card = card;
    this.photosBtn = photosBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogRecordsOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to turn them into layout
    // params, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogRecordsOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dailog_records_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogRecordsOptionsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.camera_btn;
      AppCompatTextView cameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraBtn == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.card;
      // card is typed as a LinearLayout; if the view under this id is some other class, the typed
      // assignment throws ClassCastException instead of yielding null and reaching the named-id
      // error.
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.photos_btn;
      AppCompatTextView photosBtn = ViewBindings.findChildViewById(rootView, id);
      if (photosBtn == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a RelativeLayout; passing any other view
      // type to bind throws ClassCastException here, after all four lookups have succeeded.
      return new DailogRecordsOptionsBinding((RelativeLayout) rootView, cameraBtn, cancel, card,
          photosBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
