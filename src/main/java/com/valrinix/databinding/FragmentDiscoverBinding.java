/*
 * Binds fragment_discover: a LinearLayoutCompat root holding six RecyclerViews, three TextView
 * labels, an AppCompatTextView section title, a TabLayout, a CircleIndicator, an RtlViewPager, a
 * NestedScrollView and a RelativeLayout. Both inflate overloads reach bind, which resolves all
 * fifteen ids in a fixed order before the private constructor runs, so a binding exists only when
 * every view is present. The pager, indicator and tab views are typed with classes from imported
 * libraries, so the layout must declare those same classes under these ids or the typed
 * assignments in bind throw ClassCastException.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.farukcankaya.rtlviewpagerindicator.CircleIndicator;
import com.google.android.material.tabs.TabLayout;
import com.valrinix.R;

public final class FragmentDiscoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout categoryLay;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final NestedScrollView descoverLay;

  @NonNull
  public final TextView favoriteLabel;

  @NonNull
  public final RecyclerView favoriteRecyclerView;

  /**
   * Field names are the ids camel-cased: featured_radiosLabel becomes featuredRadiosLabel, and
   * new_channelLabel becomes newChannelLabel.
   */
  @NonNull
  public final TextView featuredRadiosLabel;

  @NonNull
  public final RecyclerView featuredRecyclerView;

  /**
   * Typed as the CircleIndicator from the com.farukcankaya.rtlviewpagerindicator package; a view
   * of another class under this id makes bind throw ClassCastException rather than the named-id
   * error.
   */
  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final TextView newChannelLabel;

  @NonNull
  public final RecyclerView newChannelRecyclerView;

  @NonNull
  public final RecyclerView stationsRecyclerView;

  @NonNull
  public final RecyclerView stationsRecyclerViewVertical;

  @NonNull
  public final TabLayout tabLay;

  @NonNull
  public final AppCompatTextView tvCategorySectionTitle;

  /**
   * Declared as RtlViewPager, so the viewPager element in the layout must be that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final RtlViewPager viewPager;

  private FragmentDiscoverBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout categoryLay, @NonNull RecyclerView categoryRecyclerView,
      @NonNull NestedScrollView descoverLay, @NonNull TextView favoriteLabel,
      @NonNull RecyclerView favoriteRecyclerView, @NonNull TextView featuredRadiosLabel,
      @NonNull RecyclerView featuredRecyclerView, @NonNull CircleIndicator indicator,
      @NonNull TextView newChannelLabel, @NonNull RecyclerView newChannelRecyclerView,
      @NonNull RecyclerView stationsRecyclerView,
      @NonNull RecyclerView stationsRecyclerViewVertical, @NonNull TabLayout tabLay,
      @NonNull AppCompatTextView tvCategorySectionTitle, @NonNull RtlViewPager viewPager) {
    this.rootView = rootView;
    this.categoryLay = categoryLay;
    this.categoryRecyclerView = categoryRecyclerView;
    this.descoverLay = descoverLay;
    this.favoriteLabel = favoriteLabel;
    this.favoriteRecyclerView = favoriteRecyclerView;
    this.featuredRadiosLabel = featuredRadiosLabel;
    this.featuredRecyclerView = featuredRecyclerView;
    this.indicator = indicator;
    this.newChannelLabel = newChannelLabel;
    this.newChannelRecyclerView = newChannelRecyclerView;
    this.stationsRecyclerView = stationsRecyclerView;
    this.stationsRecyclerViewVertical = stationsRecyclerViewVertical;
    this.tabLay = tabLay;
    this.tvCategorySectionTitle = tvCategorySectionTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives back the layout root with
    // parent-derived layout params, which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    // A true attachToParent needs a non-null parent, because the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // The fifteen lookups run in field order; a layout missing both indicator and tabLay reports
    // only indicator, which is checked eighth, since bind never reaches tabLay, checked
    // thirteenth, and the next run would then name tabLay.
    missingId: {
      id = R.id.categoryLay;
      RelativeLayout categoryLay = ViewBindings.findChildViewById(rootView, id);
      if (categoryLay == null) {
        break missingId;
      }

      id = R.id.categoryRecyclerView;
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.descoverLay;
      NestedScrollView descoverLay = ViewBindings.findChildViewById(rootView, id);
      if (descoverLay == null) {
        break missingId;
      }

      id = R.id.favoriteLabel;
      TextView favoriteLabel = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLabel == null) {
        break missingId;
      }

      id = R.id.favoriteRecyclerView;
      RecyclerView favoriteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteRecyclerView == null) {
        break missingId;
      }

      id = R.id.featured_radiosLabel;
      TextView featuredRadiosLabel = ViewBindings.findChildViewById(rootView, id);
      if (featuredRadiosLabel == null) {
        break missingId;
      }

      id = R.id.featuredRecyclerView;
      RecyclerView featuredRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (featuredRecyclerView == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.new_channelLabel;
      TextView newChannelLabel = ViewBindings.findChildViewById(rootView, id);
      if (newChannelLabel == null) {
        break missingId;
      }

      id = R.id.newChannelRecyclerView;
      RecyclerView newChannelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newChannelRecyclerView == null) {
        break missingId;
      }

      id = R.id.stationsRecyclerView;
      RecyclerView stationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.stationsRecyclerViewVertical;
      // stationsRecyclerView and stationsRecyclerViewVertical are separate views under separate
      // ids, and bind requires both to be present.
      RecyclerView stationsRecyclerViewVertical = ViewBindings.findChildViewById(rootView, id);
      if (stationsRecyclerViewVertical == null) {
        break missingId;
      }

      id = R.id.tabLay;
      TabLayout tabLay = ViewBindings.findChildViewById(rootView, id);
      if (tabLay == null) {
        break missingId;
      }

      id = R.id.tvCategorySectionTitle;
      AppCompatTextView tvCategorySectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategorySectionTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      RtlViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The sixteen constructor arguments are positional and six share the RecyclerView type, so
      // their order must match the constructor exactly; the cast also requires the root to be a
      // LinearLayoutCompat.
      return new FragmentDiscoverBinding((LinearLayoutCompat) rootView, categoryLay,
          categoryRecyclerView, descoverLay, favoriteLabel, favoriteRecyclerView,
          featuredRadiosLabel, featuredRecyclerView, indicator, newChannelLabel,
          newChannelRecyclerView, stationsRecyclerView, stationsRecyclerViewVertical, tabLay,
          tvCategorySectionTitle, viewPager);
    }
    // getResourceName returns the full package:type/entry form, such as
    // com.valrinix:id/featured_radiosLabel, so the message names the resource id and not the field
    // name featuredRadiosLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
