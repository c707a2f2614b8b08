/*
 * Inflates or wraps the radio_cell_layout layout and exposes its LinearLayout root together with
 * six descendants: an ImageView, a LinearLayout, a CircleImageView, a TextView, a RelativeLayout
 * and a FrameLayout. The inflate overloads create the view and hand it to bind. bind is the single
 * place where IDs are resolved and checked. A binding is returned only when every one of the six
 * lookups succeeds; otherwise a NullPointerException names the first ID that could not be found.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrinix.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RadioCellLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cellFav;

  @NonNull
  public final LinearLayout cellLine;

  @NonNull
  public final CircleImageView radioCellImage;

  @NonNull
  public final TextView radioCellText;

  @NonNull
  public final RelativeLayout radioLayout;

  @NonNull
  public final FrameLayout temp;

  private RadioCellLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView cellFav,
      @NonNull LinearLayout cellLine, @NonNull CircleImageView radioCellImage,
      @NonNull TextView radioCellText, @NonNull RelativeLayout radioLayout,
      @NonNull FrameLayout temp) {
    this.rootView = rootView;
    this.cellFav = cellFav;
    this.cellLine = cellLine;
    this.radioCellImage = radioCellImage;
    this.radioCellText = radioCellText;
    this.radioLayout = radioLayout;
    this.temp = temp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only to resolve layout params and never attaches the view itself. The
    // attachToParent branch attaches it, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.radio_cell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioCellLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups proceed in this order: cell_fav, cell_line, radio_cell_image, radio_cell_text,
      // radio_layout, temp. id is assigned first each time so the shared error path reports the
      // failing one. For example, a missing radio_cell_text stops the search before radio_layout
      // and temp are tried.
      id = R.id.cell_fav;
      ImageView cellFav = ViewBindings.findChildViewById(rootView, id);
      if (cellFav == null) {
        break missingId;
      }

      id = R.id.cell_line;
      // cell_line is a LinearLayout below the root, separate from the LinearLayout root itself. It
      // is found by ID rather than taken from rootView.
      LinearLayout cellLine = ViewBindings.findChildViewById(rootView, id);
      if (cellLine == null) {
        break missingId;
      }

      id = R.id.radio_cell_image;
      CircleImageView radioCellImage = ViewBindings.findChildViewById(rootView, id);
      if (radioCellImage == null) {
        break missingId;
      }

      id = R.id.radio_cell_text;
      TextView radioCellText = ViewBindings.findChildViewById(rootView, id);
      if (radioCellText == null) {
        break missingId;
      }

      id = R.id.radio_layout;
      RelativeLayout radioLayout = ViewBindings.findChildViewById(rootView, id);
      if (radioLayout == null) {
        break missingId;
      }

      id = R.id.temp;
      FrameLayout temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      // All six fields are known to be non-null here. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new RadioCellLayoutBinding((LinearLayout) rootView, cellFav, cellLine, radioCellImage,
          radioCellText, radioLayout, temp);
    }
    // getResourceName converts the failing ID into its package:type/entry form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
