/*
 * Inflates or wraps the item_plan layout and gives typed access to a selection CheckBox, two
 * AppCompatTextViews and a TextView, along with the RelativeLayout root. The inflate overloads
 * produce the view and delegate to bind. bind looks up each required child under the root and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrinix.R;

public final class ItemPlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final AppCompatTextView tvOffer;

  @NonNull
  public final AppCompatTextView tvSubscribed;

  @NonNull
  public final TextView tvTrial;

  private ItemPlanBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull RelativeLayout rlItem, @NonNull AppCompatTextView tvOffer,
      @NonNull AppCompatTextView tvSubscribed, @NonNull TextView tvTrial) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.rlItem = rlItem;
    this.tvOffer = tvOffer;
    this.tvSubscribed = tvSubscribed;
    this.tvTrial = tvTrial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created without being attached, using parent only for layout params. addView
    // then runs only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each search so that the shared error path after the block knows which
      // view was absent. For example, a layout lacking only tv_trial passes three lookups and then
      // breaks with id equal to R.id.tv_trial.
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      // rlItem is the root view itself, not a child, so no lookup or null check is done for it. It
      // refers to the same object that getRoot returns.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_offer;
      AppCompatTextView tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      id = R.id.tv_subscribed;
      AppCompatTextView tvSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribed == null) {
        break missingId;
      }

      id = R.id.tv_trial;
      TextView tvTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvTrial == null) {
        break missingId;
      }

      // A successful return means all four child lookups succeeded. The root must also be a
      // RelativeLayout, or the cast throws.
      return new ItemPlanBinding((RelativeLayout) rootView, cbSelect, rlItem, tvOffer, tvSubscribed,
          tvTrial);
    }
    // The exception message uses the resource entry name of the missing ID rather than its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
