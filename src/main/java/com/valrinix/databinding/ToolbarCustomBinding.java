/*
 * Binds the views of the toolbar_custom layout, whose root is itself a Toolbar holding an image
 * view and a title text view. Both inflate overloads build the view tree and hand its root to
 * bind, which looks up each child by id in turn and throws if any is absent. The root is exposed
 * twice, as getRoot and as toolbarTop.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrinix.R;

public final class ToolbarCustomBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final Toolbar toolbarTop;

  private ToolbarCustomBinding(@NonNull Toolbar rootView, @NonNull ImageView ivLanguage,
      @NonNull AppCompatTextView toolbarTitle, @NonNull Toolbar toolbarTop) {
    this.rootView = rootView;
    this.ivLanguage = ivLanguage;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTop = toolbarTop;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off and adding the view by hand keeps root as the layout's own
    // Toolbar; an attaching inflate would return the parent, and bind would then cast the parent.
    View root = inflater.inflate(R.layout.toolbar_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCustomBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found. For example, if ivLanguage is found but toolbar_title is not, id is
    // R.id.toolbar_title and the message names that resource.
    missingId: {
      id = R.id.ivLanguage;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // No lookup is needed because toolbarTop is the root view; the cast throws
      // ClassCastException if the root is not a Toolbar.
      Toolbar toolbarTop = (Toolbar) rootView;

      return new ToolbarCustomBinding((Toolbar) rootView, ivLanguage, toolbarTitle, toolbarTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
