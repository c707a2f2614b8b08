/*
 * Binds the row_favorite layout, a RelativeLayout root holding two containers, a favourite image,
 * a ripple container, two circular images and a text view, so callers use typed fields instead of
 * id lookups. The inflate overloads build the view tree and pass its root to bind. bind looks up
 * eight children by id in a fixed order and stops at the first one absent. The root itself is
 * exposed twice, through getRoot() and through the wholerow field, and both refer to the same
 * object.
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
import com.skyfishjy.library.RippleBackground;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowFavoriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout borderline;

  @NonNull
  public final ImageView cellFav;

  @NonNull
  public final LinearLayout cellLine;

  /**
   * Typed as RippleBackground from the ripple library, so the layout must declare that class (or a
   * subclass) under this id.
   */
  @NonNull
  public final RippleBackground content;

  @NonNull
  public final RelativeLayout linerow;

  @NonNull
  public final CircleImageView radioCellImage;

  @NonNull
  public final CircleImageView radioCellImage1;

  @NonNull
  public final AppCompatTextView radioCellText;

  @NonNull
  public final RelativeLayout wholerow;

  private RowFavoriteBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout borderline,
      @NonNull ImageView cellFav, @NonNull LinearLayout cellLine,
      @NonNull RippleBackground content, @NonNull RelativeLayout linerow,
      @NonNull CircleImageView radioCellImage, @NonNull CircleImageView radioCellImage1,
      @NonNull AppCompatTextView radioCellText, @NonNull RelativeLayout wholerow) {
    this.rootView = rootView;
    this.borderline = borderline;
    this.cellFav = cellFav;
    this.cellLine = cellLine;
    this.content = content;
    this.linerow = linerow;
    this.radioCellImage = radioCellImage;
    this.radioCellImage1 = radioCellImage1;
    this.radioCellText = radioCellText;
    this.wholerow = wholerow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the row take layout params from it, while attachToRoot is kept false
    // so only the attachToParent flag below decides whether it is added.
    View root = inflater.inflate(R.layout.row_favorite, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers asking to attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFavoriteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Lookups run in field order, so when several views are absent only the first one in this
    // order is reported.
    missingId: {
      id = R.id.borderline;
      LinearLayout borderline = ViewBindings.findChildViewById(rootView, id);
      if (borderline == null) {
        break missingId;
      }

      id = R.id.cell_fav;
      ImageView cellFav = ViewBindings.findChildViewById(rootView, id);
      if (cellFav == null) {
        break missingId;
      }

      id = R.id.cell_line;
      LinearLayout cellLine = ViewBindings.findChildViewById(rootView, id);
      if (cellLine == null) {
        break missingId;
      }

      id = R.id.content;
      // findChildViewById returns whatever type is assigned to, so a view of another class under
      // this id throws ClassCastException here instead of taking the missing-view path.
      RippleBackground content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.linerow;
      RelativeLayout linerow = ViewBindings.findChildViewById(rootView, id);
      if (linerow == null) {
        break missingId;
      }

      id = R.id.radio_cell_image;
      CircleImageView radioCellImage = ViewBindings.findChildViewById(rootView, id);
      if (radioCellImage == null) {
        break missingId;
      }

      id = R.id.radio_cell_image1;
      CircleImageView radioCellImage1 = ViewBindings.findChildViewById(rootView, id);
      if (radioCellImage1 == null) {
        break missingId;
      }

      id = R.id.radio_cell_text;
      AppCompatTextView radioCellText = ViewBindings.findChildViewById(rootView, id);
      if (radioCellText == null) {
        break missingId;
      }

      // wholerow is the root's own id, and findChildViewById searches only the root's children, so
      // the root is cast instead of looked up; wholerow and rootView end up the same object.
      RelativeLayout wholerow = (RelativeLayout) rootView;

      return new RowFavoriteBinding((RelativeLayout) rootView, borderline, cellFav, cellLine,
          content, linerow, radioCellImage, radioCellImage1, radioCellText, wholerow);
    }
    // Example: with borderline, cellFav and cellLine present but content absent, id holds
    // R.id.content and the exception message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
