/*
 * Wraps the custom_confirm_dialog layout so callers reach its two Buttons and two
 * AppCompatTextViews through typed fields instead of repeated id lookups. Both inflate overloads
 * end in bind, which resolves every view once and hands them to the private constructor, after
 * which the fields never change. A layout whose root is not a LinearLayout, or that lacks any of
 * the four ids, fails inside bind, so any binding that exists holds all four views.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrinix.R;

public final class CustomConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Button button1;

  @NonNull
  public final AppCompatTextView textDialog;

  @NonNull
  public final AppCompatTextView textTitle;

  private CustomConfirmDialogBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull Button button1, @NonNull AppCompatTextView textDialog,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.button = button;
    this.button1 = button1;
    this.textDialog = textDialog;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root from it, while false
    // makes inflate return the inflated root itself, which is the view bind must receive.
    View root = inflater.inflate(R.layout.custom_confirm_dialog, parent, false);
    // A true attachToParent requires a non-null parent, because the root is added to it directly
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomConfirmDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.textDialog;
      AppCompatTextView textDialog = ViewBindings.findChildViewById(rootView, id);
      if (textDialog == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new CustomConfirmDialogBinding((LinearLayout) rootView, button, button1, textDialog,
          textTitle);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null; the
    // failure surfaces as a NullPointerException, which is the type a caller would have to catch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
