/*
 * Builds the intro_activity layout and holds typed handles to its RelativeLayout root, a circle
 * page indicator, three AppCompatTextViews and an RtlViewPager. Callers go through one of the
 * inflate overloads or hand an existing view to bind. Either way the same checks run: bind
 * resolves the five child IDs in a fixed order and returns an instance only if all are present.
 * The activityMain field needs no lookup, because it is the root itself.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.farukcankaya.rtlviewpagerindicator.CircleIndicator;
import com.valrinix.R;

public final class IntroActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final CircleIndicator rtlViewPagerIndicator;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final AppCompatTextView tvPrevious;

  @NonNull
  public final AppCompatTextView tvSkip;

  @NonNull
  public final RtlViewPager viewPager;

  private IntroActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull CircleIndicator rtlViewPagerIndicator,
      @NonNull AppCompatTextView tvNext, @NonNull AppCompatTextView tvPrevious,
      @NonNull AppCompatTextView tvSkip, @NonNull RtlViewPager viewPager) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.rtlViewPagerIndicator = rtlViewPagerIndicator;
    this.tvNext = tvNext;
    this.tvPrevious = tvPrevious;
    this.tvSkip = tvSkip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false sizes the root by the parent's layout
    // params but leaves it detached. If attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.intro_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root view is reused as activityMain instead of being searched for, so activityMain and
      // getRoot return the same object. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout activityMain = (RelativeLayout) rootView;
      // The lookups run in this order: indicator, tvNext, tvPrevious, tvSkip, then view_pager. If
      // both tvPrevious and tvSkip were absent, only tvPrevious would be reported, since the block
      // breaks at the first miss.
      id = R.id.rtl_view_pager_indicator;
      CircleIndicator rtlViewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rtlViewPagerIndicator == null) {
        break missingId;
      }

      id = R.id.tvNext;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPrevious;
      AppCompatTextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      AppCompatTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.view_pager;
      RtlViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This is reached only when all five lookups returned non-null views, so every field of the
      // new binding is set.
      return new IntroActivityBinding((RelativeLayout) rootView, activityMain, rtlViewPagerIndicator,
          tvNext, tvPrevious, tvSkip, viewPager);
    }
    // id holds the last ID assigned before the break, which is the one that failed. Its resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
