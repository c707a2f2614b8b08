/*
 * Binds the toolbar_custom1 layout, whose root is a Toolbar, and exposes its eleven child views
 * plus the root itself as final fields. The inflate overloads inflate the layout and pass the root
 * to bind, which looks up each child by id in field order and throws naming the first id it cannot
 * find. The root carries its own id and is exposed as toolbarTop as well as through getRoot, and
 * the two are the same object. Field names follow the layout ids, so a renamed id changes a field
 * name for every caller.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrinix.R;

public final class ToolbarCustom1Binding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Named exactly as the id R.id.Search, capital letter included; Settings follows the same
   * pattern.
   */
  @NonNull
  public final ImageView Search;

  @NonNull
  public final ImageView Settings;

  @NonNull
  public final LinearLayout adsLay;

  @NonNull
  public final AppCompatTextView adsTitle;

  @NonNull
  public final AppCompatTextView adsTitle2;

  @NonNull
  public final LinearLayout headerLay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLanguage;

  /**
   * Typed as a plain TextView, unlike the AppCompatTextView title fields, so any TextView subclass
   * under this id is accepted.
   */
  @NonNull
  public final TextView stationNameTV;

  @NonNull
  public final AppCompatImageView titleIcon;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Holds the same Toolbar object as rootView, set from the root in bind rather than found by
   * lookup.
   */
  @NonNull
  public final Toolbar toolbarTop;

  private ToolbarCustom1Binding(@NonNull Toolbar rootView, @NonNull ImageView Search,
      @NonNull ImageView Settings, @NonNull LinearLayout adsLay, @NonNull AppCompatTextView adsTitle,
      @NonNull AppCompatTextView adsTitle2, @NonNull LinearLayout headerLay,
      @NonNull ImageView ivBack, @NonNull ImageView ivLanguage, @NonNull TextView stationNameTV,
      @NonNull AppCompatImageView titleIcon, @NonNull AppCompatTextView toolbarTitle,
      @NonNull Toolbar toolbarTop) {
    this.rootView = rootView;
    this.Search = Search;
    this.Settings = Settings;
    this.adsLay = adsLay;
    this.adsTitle = adsTitle;
    this.adsTitle2 = adsTitle2;
    this.headerLay = headerLay;
    this.ivBack = ivBack;
    this.ivLanguage = ivLanguage;
    this.stationNameTV = stationNameTV;
    this.titleIcon = titleIcon;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTop = toolbarTop;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCustom1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller decides where the toolbar is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCustom1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that layout params come from parent while adding happens only in
    // the branch below.
    View root = inflater.inflate(R.layout.toolbar_custom1, parent, false);
    // With attachToParent true, a null parent fails at addView, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCustom1Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Eleven lookups run in field order, and the block is left at the first null so only that id
    // is reported.
    missingId: {
      id = R.id.Search;
      ImageView Search = ViewBindings.findChildViewById(rootView, id);
      if (Search == null) {
        break missingId;
      }

      id = R.id.Settings;
      ImageView Settings = ViewBindings.findChildViewById(rootView, id);
      if (Settings == null) {
        break missingId;
      }

      id = R.id.adsLay;
      LinearLayout adsLay = ViewBindings.findChildViewById(rootView, id);
      if (adsLay == null) {
        break missingId;
      }

      id = R.id.adsTitle;
      AppCompatTextView adsTitle = ViewBindings.findChildViewById(rootView, id);
      if (adsTitle == null) {
        break missingId;
      }

      id = R.id.adsTitle2;
      AppCompatTextView adsTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (adsTitle2 == null) {
        break missingId;
      }

      id = R.id.headerLay;
      LinearLayout headerLay = ViewBindings.findChildViewById(rootView, id);
      if (headerLay == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLanguage;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.stationNameTV;
      TextView stationNameTV = ViewBindings.findChildViewById(rootView, id);
      if (stationNameTV == null) {
        break missingId;
      }

      id = R.id.titleIcon;
      AppCompatImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      // The id is toolbar_title while the field is toolbarTitle; the lookup uses the id exactly as
      // declared in the layout.
      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so the root's own id is served by
      // casting rootView; a root that is not a Toolbar throws ClassCastException here.
      Toolbar toolbarTop = (Toolbar) rootView;

      // The root is passed twice, once as rootView for getRoot and once as toolbarTop, so both
      // fields refer to the one Toolbar.
      return new ToolbarCustom1Binding((Toolbar) rootView, Search, Settings, adsLay, adsTitle,
          adsTitle2, headerLay, ivBack, ivLanguage, stationNameTV, titleIcon, toolbarTitle,
          toolbarTop);
    }
    // Example: if every view through stationNameTV is found but titleIcon is not, id holds
    // R.id.titleIcon and the message ends with that resource's name; toolbar_title is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
