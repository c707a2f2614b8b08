/*
 * Turns the search layout, rooted in a LinearLayout, into a binding with ten typed view fields: an
 * edit text, image views, a relative layout, a recycler view and text views. Callers either
 * inflate through one of the two inflate overloads or wrap an existing tree with bind. Every route
 * ends in bind, which looks up ids in a fixed order and fails on the first one missing. A finished
 * binding only holds references, so reading its fields has no side effects.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrinix.R;

/**
 * The private constructor makes bind the only factory, so a caller holding a binding can use all
 * ten fields without null checks.
 */
public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSearchEmpty;

  @NonNull
  public final ImageView myRadioImg;

  @NonNull
  public final RelativeLayout rlTvCLose;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final AppCompatTextView tvClose;

  @NonNull
  public final AppCompatTextView tvSearchEmpty;

  @NonNull
  public final AppCompatTextView tvSearchEmpty1;

  @NonNull
  public final AppCompatTextView tvSearchTitle;

  /**
   * Parameters come in the same order as the lookups in bind. Several share a type, so swapping
   * two AppCompatTextView or ImageView arguments would still compile but bind the wrong views.
   */
  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etSearch,
      @NonNull ImageView ivClose, @NonNull ImageView ivSearchEmpty, @NonNull ImageView myRadioImg,
      @NonNull RelativeLayout rlTvCLose, @NonNull RecyclerView rvSearch,
      @NonNull AppCompatTextView tvClose, @NonNull AppCompatTextView tvSearchEmpty,
      @NonNull AppCompatTextView tvSearchEmpty1, @NonNull AppCompatTextView tvSearchTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.ivSearchEmpty = ivSearchEmpty;
    this.myRadioImg = myRadioImg;
    this.rlTvCLose = rlTvCLose;
    this.rvSearch = rvSearch;
    this.tvClose = tvClose;
    this.tvSearchEmpty = tvSearchEmpty;
    this.tvSearchEmpty1 = tvSearchEmpty1;
    this.tvSearchTitle = tvSearchTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the returned root is standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. With attachToParent true the root is added as the
    // parent's last child, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run from etSearch to tvSearchTitle. If several ids are absent, only the first in
    // this order is reported, so fixing it may reveal the next one.
    missingId: {
      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSearchEmpty;
      ImageView ivSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchEmpty == null) {
        break missingId;
      }

      id = R.id.myRadioImg;
      ImageView myRadioImg = ViewBindings.findChildViewById(rootView, id);
      if (myRadioImg == null) {
        break missingId;
      }

      id = R.id.rlTvCLose;
      RelativeLayout rlTvCLose = ViewBindings.findChildViewById(rootView, id);
      if (rlTvCLose == null) {
        break missingId;
      }

      id = R.id.rvSearch;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.tvClose;
      AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvSearchEmpty;
      AppCompatTextView tvSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchEmpty == null) {
        break missingId;
      }

      id = R.id.tvSearchEmpty1;
      AppCompatTextView tvSearchEmpty1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchEmpty1 == null) {
        break missingId;
      }

      id = R.id.tvSearchTitle;
      AppCompatTextView tvSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's root type; a different root throws
      // ClassCastException even when all ten children were found.
      return new FragmentSearchBinding((LinearLayout) rootView, etSearch, ivClose, ivSearchEmpty,
          myRadioImg, rlTvCLose, rvSearch, tvClose, tvSearchEmpty, tvSearchEmpty1, tvSearchTitle);
    }
    // id still holds the failed lookup, so the message names it, e.g.
    // "com.valrinix:id/etSearch".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
