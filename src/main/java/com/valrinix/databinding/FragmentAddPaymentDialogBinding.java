/*
 * Gives typed access to the fragment_add_payment_dialog layout: a RelativeLayout root containing a
 * dialog_body RelativeLayout, a dialog_title text view, two AppCompatButtons and one
 * AppCompatEditText. Going by the types, btDialogNo is an editable text field rather than a
 * button, so its value is read from the field's text. Inflation and binding meet in bind, which
 * resolves all five ids before the private constructor stores them in final fields.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrinix.R;

public final class FragmentAddPaymentDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btDialogCancel;

  @NonNull
  public final AppCompatButton btDialogDone;

  /**
   * Declared as AppCompatEditText, not a button, matching the view bind finds under the btDialogNo
   * id.
   */
  @NonNull
  public final AppCompatEditText btDialogNo;

  @NonNull
  public final RelativeLayout dialogBody;

  @NonNull
  public final AppCompatTextView dialogTitle;

  private FragmentAddPaymentDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btDialogCancel, @NonNull AppCompatButton btDialogDone,
      @NonNull AppCompatEditText btDialogNo, @NonNull RelativeLayout dialogBody,
      @NonNull AppCompatTextView dialogTitle) {
    this.rootView = rootView;
    this.btDialogCancel = btDialogCancel;
    this.btDialogDone = btDialogDone;
    this.btDialogNo = btDialogNo;
    this.dialogBody = dialogBody;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields the layout root itself with layout
    // params taken from that parent; adding it afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_payment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPaymentDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run in field order: btDialogCancel, btDialogDone, btDialogNo, dialog_body,
    // dialog_title; if the layout lacked both dialog_body and dialog_title, bind would stop at
    // dialog_body and only that name would appear in the exception.
    missingId: {
      id = R.id.btDialogCancel;
      AppCompatButton btDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btDialogCancel == null) {
        break missingId;
      }

      id = R.id.btDialogDone;
      AppCompatButton btDialogDone = ViewBindings.findChildViewById(rootView, id);
      if (btDialogDone == null) {
        break missingId;
      }

      id = R.id.btDialogNo;
      AppCompatEditText btDialogNo = ViewBindings.findChildViewById(rootView, id);
      if (btDialogNo == null) {
        break missingId;
      }

      id = R.id.dialog_body;
      RelativeLayout dialogBody = ViewBindings.findChildViewById(rootView, id);
      if (dialogBody == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups return views; the cast requires the root to be a
      // RelativeLayout or it throws ClassCastException.
      return new FragmentAddPaymentDialogBinding((RelativeLayout) rootView, btDialogCancel,
          btDialogDone, btDialogNo, dialogBody, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
