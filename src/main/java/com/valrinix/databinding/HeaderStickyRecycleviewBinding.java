/*
 * Inflates or wraps the header_sticky_recycleview layout and keeps typed references to its
 * FrameLayout root, two ImageViews and one AppCompatTextView. Both inflate overloads end in bind,
 * and bind is the only place the child views are looked up. Callers then read the public fields or
 * call getRoot. Because the constructor is private and is reached only after every lookup
 * succeeds, a returned instance never holds a null field.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrinix.R;

public final class HeaderStickyRecycleviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView sectionImage;

  @NonNull
  public final ImageView sectionImageLarge;

  @NonNull
  public final AppCompatTextView separatorText;

  private HeaderStickyRecycleviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView sectionImage, @NonNull ImageView sectionImageLarge,
      @NonNull AppCompatTextView separatorText) {
    this.rootView = rootView;
    this.sectionImage = sectionImage;
    this.sectionImageLarge = sectionImageLarge;
    this.separatorText = separatorText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderStickyRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderStickyRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it, while false
    // keeps the view detached so that attaching is left to attachToParent. When attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.header_sticky_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderStickyRecycleviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before it searches, so on a break id still names the view that was
    // missing. For example, if section_image is found but section_image_large is not, the
    // exception reports section_image_large, and separator_text is never looked up.
    missingId: {
      id = R.id.section_image;
      ImageView sectionImage = ViewBindings.findChildViewById(rootView, id);
      if (sectionImage == null) {
        break missingId;
      }

      id = R.id.section_image_large;
      ImageView sectionImageLarge = ViewBindings.findChildViewById(rootView, id);
      if (sectionImageLarge == null) {
        break missingId;
      }

      id = R.id.separator_text;
      AppCompatTextView separatorText = ViewBindings.findChildViewById(rootView, id);
      if (separatorText == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException at this
      // cast.
      return new HeaderStickyRecycleviewBinding((FrameLayout) rootView, sectionImage,
          sectionImageLarge, separatorText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message is
    // readable rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
