/*
 * Binds the layout fragment_secend, rooted in a RelativeLayout, to three typed fields: a button,
 * an image view and a text view. The inflate overloads build the tree and pass it to bind, which
 * resolves the three ids in order and throws on the first that is absent.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrinix.R;

/**
 * Created only by bind through the private constructor, so btnPermission, ivIntro and tvTitle are
 * never null on a live instance.
 */
public final class FragmentSecendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnPermission;

  @NonNull
  public final ImageView ivIntro;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentSecendBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnPermission, @NonNull ImageView ivIntro,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnPermission = btnPermission;
    this.ivIntro = ivIntro;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation while attachment stays false. addView
    // then appends the root, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_secend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The check stops at the first failure, so a tree that lacks both btnPermission and tvTitle
      // reports btnPermission.
      id = R.id.btnPermission;
      AppCompatButton btnPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnPermission == null) {
        break missingId;
      }

      id = R.id.ivIntro;
      ImageView ivIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivIntro == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new FragmentSecendBinding((RelativeLayout) rootView, btnPermission, ivIntro, tvTitle);
    }
    // A missing tvTitle, for example, gives "Missing required view with ID:
    // com.valrinix:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
