/*
 * Binds fragment_change_app_icon: a LinearLayout root with seven CircleImageViews image1 through
 * image7, another CircleImageView selectedImage, a LinearLayout selectedImageLay and a TextView
 * activateBtn. Both inflate overloads reach bind, which makes ten lookups in a fixed order and
 * builds the binding only when all ten resolve. The seven image views are separate fields rather
 * than an array, so code handling all of them has to name each one.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrinix.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentChangeAppIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activateBtn;

  @NonNull
  public final CircleImageView image1;

  @NonNull
  public final CircleImageView image2;

  @NonNull
  public final CircleImageView image3;

  @NonNull
  public final CircleImageView image4;

  @NonNull
  public final CircleImageView image5;

  @NonNull
  public final CircleImageView image6;

  @NonNull
  public final CircleImageView image7;

  @NonNull
  public final CircleImageView selectedImage;

  @NonNull
  public final LinearLayout selectedImageLay;

  private FragmentChangeAppIconBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activateBtn, @NonNull CircleImageView image1,
      @NonNull CircleImageView image2, @NonNull CircleImageView image3,
      @NonNull CircleImageView image4, @NonNull CircleImageView image5,
      @NonNull CircleImageView image6, @NonNull CircleImageView image7,
      @NonNull CircleImageView selectedImage, @NonNull LinearLayout selectedImageLay) {
    this.rootView = rootView;
    this.activateBtn = activateBtn;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.selectedImage = selectedImage;
    this.selectedImageLay = selectedImageLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeAppIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeAppIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching returns the layout root with layout params
    // derived from the parent, rather than the parent itself.
    View root = inflater.inflate(R.layout.fragment_change_app_icon, parent, false);
    // This branch needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeAppIconBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // Order is activateBtn, image1 to image7, selectedImage, selectedImageLay; with both image3
    // and selectedImage missing, bind stops at image3, so the exception names image3 and the later
    // ids are never checked.
    missingId: {
      id = R.id.activateBtn;
      TextView activateBtn = ViewBindings.findChildViewById(rootView, id);
      if (activateBtn == null) {
        break missingId;
      }

      id = R.id.image1;
      CircleImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      CircleImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      CircleImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      CircleImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image5;
      CircleImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.image6;
      CircleImageView image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.image7;
      CircleImageView image7 = ViewBindings.findChildViewById(rootView, id);
      if (image7 == null) {
        break missingId;
      }

      id = R.id.selectedImage;
      CircleImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.selectedImageLay;
      LinearLayout selectedImageLay = ViewBindings.findChildViewById(rootView, id);
      if (selectedImageLay == null) {
        break missingId;
      }

      // The eleven arguments are positional and eight share the CircleImageView type, so two image
      // arguments swapped here would still compile yet leave fields pointing at the wrong views;
      // the cast also requires a LinearLayout root.
      return new FragmentChangeAppIconBinding((LinearLayout) rootView, activateBtn, image1, image2,
          image3, image4, image5, image6, image7, selectedImage, selectedImageLay);
    }
    // Entered only via a break; id is the last id tried, the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
