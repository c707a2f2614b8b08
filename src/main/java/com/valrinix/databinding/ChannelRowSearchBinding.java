/*
 * Binds the channel_row_search layout: a RelativeLayout root, also exposed as wholerow, containing
 * a border container, a back icon, a circular radio icon and a name text. inflate ends in bind,
 * which looks up the four children in a fixed order and fills wholerow from the root itself. If a
 * child is missing, bind throws NullPointerException with the resource name of the first one
 * absent.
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

import de.hdodenhof.circleimageview.CircleImageView;

/** A view binding for the layout resource channel_row_search.xml. */
public final class ChannelRowSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout borderline;

  @NonNull
  public final ImageView ivBack;

  /**
   * The field name follows the view id R.id.ivRadioIconSeach used in bind.
   */
  @NonNull
  public final CircleImageView ivRadioIconSeach;

  @NonNull
  public final AppCompatTextView tvRadioNameSearch;

  /**
   * Same object as rootView; it has no separate child lookup.
   */
  @NonNull
  public final RelativeLayout wholerow;

  private ChannelRowSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout borderline, @NonNull ImageView ivBack,
      @NonNull CircleImageView ivRadioIconSeach, @NonNull AppCompatTextView tvRadioNameSearch,
      @NonNull RelativeLayout wholerow) {
    this.rootView = rootView;
    this.borderline = borderline;
    this.ivBack = ivBack;
    this.ivRadioIconSeach = ivRadioIconSeach;
    this.tvRadioNameSearch = tvRadioNameSearch;
    this.wholerow = wholerow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelRowSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelRowSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.channel_row_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelRowSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order borderline, ivBack, ivRadioIconSeach, tvRadioNameSearch. A break
      // at any step leaves id on that view for the message below.
      id = R.id.borderline;
      LinearLayout borderline = ViewBindings.findChildViewById(rootView, id);
      if (borderline == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivRadioIconSeach;
      CircleImageView ivRadioIconSeach = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioIconSeach == null) {
        break missingId;
      }

      id = R.id.tvRadioNameSearch;
      AppCompatTextView tvRadioNameSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvRadioNameSearch == null) {
        break missingId;
      }

      // Taken from the root after all child lookups succeed, since findChildViewById only searches
      // the root's descendants and would not match the root itself.
      RelativeLayout wholerow = (RelativeLayout) rootView;

      return new ChannelRowSearchBinding((RelativeLayout) rootView, borderline, ivBack,
          ivRadioIconSeach, tvRadioNameSearch, wholerow);
    }
    // getResourceName turns the int id into its package:type/name form so the error names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
