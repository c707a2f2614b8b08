/*
 * Wraps an inflated ads_dialog_final layout in an object whose fields give typed access to its
 * subscribe button, close icon, plan container, billing-unavailable text and three nested plan
 * bindings. Callers can inflate the layout through either inflate method, both of which end in
 * bind, or they can pass an already inflated view straight to bind. bind looks up each required
 * child in a fixed order and stops at the first one that is absent, so a binding it returns has
 * every field filled. The private constructor sets each final field once.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrinix.R;

/** A view binding for the layout resource ads_dialog_final.xml. */
public final class AdsDialogFinalBinding implements ViewBinding {
  /**
   * bind casts the passed view to ScrollView, so the layout's top element must be a ScrollView;
   * any other root type makes bind throw ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button SubscribeBtn;

  @NonNull
  public final TextView googlePlaySubs;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * The three plan rows are held as nested bindings, not raw views; bind builds each one by
   * handing the matching child view to ItemPlanBinding.bind.
   */
  @NonNull
  public final ItemPlanBinding monthly;

  @NonNull
  public final LinearLayoutCompat plans;

  @NonNull
  public final AppCompatTextView tvBillingUnavailable;

  @NonNull
  public final ItemPlanBinding weekly;

  @NonNull
  public final ItemPlanBinding yearly;

  @NonNull
  public final TextView youHaveTheFeatureToRemoveAds;

  private AdsDialogFinalBinding(@NonNull ScrollView rootView, @NonNull Button SubscribeBtn,
      @NonNull TextView googlePlaySubs, @NonNull AppCompatImageView ivClose,
      @NonNull ItemPlanBinding monthly, @NonNull LinearLayoutCompat plans,
      @NonNull AppCompatTextView tvBillingUnavailable, @NonNull ItemPlanBinding weekly,
      @NonNull ItemPlanBinding yearly, @NonNull TextView youHaveTheFeatureToRemoveAds) {
    this.rootView = rootView;
    this.SubscribeBtn = SubscribeBtn;
    this.googlePlaySubs = googlePlaySubs;
    this.ivClose = ivClose;
    this.monthly = monthly;
    this.plans = plans;
    this.tvBillingUnavailable = tvBillingUnavailable;
    this.weekly = weekly;
    this.yearly = yearly;
    this.youHaveTheFeatureToRemoveAds = youHaveTheFeatureToRemoveAds;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsDialogFinalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsDialogFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.ads_dialog_final, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsDialogFinalBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a check breaks out of this labeled block, id names the
    // view that was missing. Only the first absent view in this order is reported.
    missingId: {
      id = R.id.SubscribeBtn;
      Button SubscribeBtn = ViewBindings.findChildViewById(rootView, id);
      if (SubscribeBtn == null) {
        break missingId;
      }

      id = R.id.google_play_subs;
      TextView googlePlaySubs = ViewBindings.findChildViewById(rootView, id);
      if (googlePlaySubs == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.monthly;
      View monthly = ViewBindings.findChildViewById(rootView, id);
      if (monthly == null) {
        break missingId;
      }
      // The nested binding is built right after its null check, so ItemPlanBinding.bind is only
      // handed a view that exists; weekly and yearly repeat the same pattern.
      ItemPlanBinding monthlyBinding = ItemPlanBinding.bind(monthly);

      id = R.id.plans;
      LinearLayoutCompat plans = ViewBindings.findChildViewById(rootView, id);
      if (plans == null) {
        break missingId;
      }

      id = R.id.tv_billing_unavailable;
      AppCompatTextView tvBillingUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingUnavailable == null) {
        break missingId;
      }

      id = R.id.weekly;
      View weekly = ViewBindings.findChildViewById(rootView, id);
      if (weekly == null) {
        break missingId;
      }
      ItemPlanBinding weeklyBinding = ItemPlanBinding.bind(weekly);

      id = R.id.yearly;
      View yearly = ViewBindings.findChildViewById(rootView, id);
      if (yearly == null) {
        break missingId;
      }
      ItemPlanBinding yearlyBinding = ItemPlanBinding.bind(yearly);

      id = R.id.you_have_the_feature_to_remove_ads;
      TextView youHaveTheFeatureToRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (youHaveTheFeatureToRemoveAds == null) {
        break missingId;
      }

      return new AdsDialogFinalBinding((ScrollView) rootView, SubscribeBtn, googlePlaySubs, ivClose,
          monthlyBinding, plans, tvBillingUnavailable, weeklyBinding, yearlyBinding,
          youHaveTheFeatureToRemoveAds);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
