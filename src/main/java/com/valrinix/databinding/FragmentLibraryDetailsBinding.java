/*
 * Binds the fragment_library_details layout, rooted in a CoordinatorLayout, to a holder with
 * twelve final view fields. These cover LinearLayouts, TextViews, a CircleImageView, an AdView, a
 * RecyclerView and a SwipeRefreshLayout. Both inflate overloads produce a root, detached or added
 * to a parent, and pass it to bind, which resolves all twelve ids in a fixed order. A holder is
 * built only when every lookup succeeds. Otherwise bind throws a NullPointerException naming the
 * first absent id, so a layout edit that drops one of these ids surfaces here.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.valrinix.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentLibraryDetailsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout LinearContainer;

    @NonNull
    public final LinearLayout ads;

    @NonNull
    public final TextView countDownloaded;

    @NonNull
    public final TextView countTotal;

    @NonNull
    public final CircleImageView image;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView labelfrom;

    @NonNull
    public final LinearLayout lnNoRecord;

    @NonNull
    public final AdView mAdView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView title;

    /**
     * Private, so instances come only from bind, which has already checked each argument for null.
     */
    private FragmentLibraryDetailsBinding(@NonNull CoordinatorLayout rootView,
                                          @NonNull LinearLayout LinearContainer, @NonNull LinearLayout ads,
                                          @NonNull TextView countDownloaded, @NonNull TextView countTotal, @NonNull CircleImageView image,
                                          @NonNull TextView label, @NonNull TextView labelfrom, @NonNull LinearLayout lnNoRecord,
                                          @NonNull AdView mAdView, @NonNull RecyclerView recyclerView,
                                          @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView title) {
        this.rootView = rootView;
        this.LinearContainer = LinearContainer;
        this.ads = ads;
        this.countDownloaded = countDownloaded;
        this.countTotal = countTotal;
        this.image = image;
        this.label = label;
        this.labelfrom = labelfrom;
        this.lnNoRecord = lnNoRecord;
        this.mAdView = mAdView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the same CoordinatorLayout that bind was given, typed more narrowly than
        // ViewBinding's View.
        return rootView;
    }

    @NonNull
    public static FragmentLibraryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the returned root is detached and no parent supplies its
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLibraryDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; a non-null parent still supplies layout params. The
        // addView below performs the attach when asked, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_library_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup assigns its view to a local of the field's type. A view that exists under the id
     * but is of another class therefore fails with ClassCastException, not with the missing-view
     * exception below.
     */
    @NonNull
    public static FragmentLibraryDetailsBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view in "id".
        int id;
        missingId: {
            id = R.id.LinearContainer;
            LinearLayout LinearContainer = ViewBindings.findChildViewById(rootView, id);
            if (LinearContainer == null) {
                break missingId;
            }

            id = R.id.ads;
            LinearLayout ads = ViewBindings.findChildViewById(rootView, id);
            if (ads == null) {
                break missingId;
            }

            id = R.id.countDownloaded;
            TextView countDownloaded = ViewBindings.findChildViewById(rootView, id);
            if (countDownloaded == null) {
                break missingId;
            }

            id = R.id.countTotal;
            TextView countTotal = ViewBindings.findChildViewById(rootView, id);
            if (countTotal == null) {
                break missingId;
            }

            id = R.id.image;
            CircleImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.labelfrom;
            TextView labelfrom = ViewBindings.findChildViewById(rootView, id);
            if (labelfrom == null) {
                break missingId;
            }

            id = R.id.lnNoRecord;
            LinearLayout lnNoRecord = ViewBindings.findChildViewById(rootView, id);
            if (lnNoRecord == null) {
                break missingId;
            }

            // Example: if the first eight lookups succeed and no view carries mAdView, id equals
            // R.id.mAdView at the break and the message ends with that id's resource name. The
            // later ids, such as recyclerView, are not checked.
            id = R.id.mAdView;
            AdView mAdView = ViewBindings.findChildViewById(rootView, id);
            if (mAdView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. Several parameters share
            // the TextView or LinearLayout type, so a swap would still compile yet put the wrong
            // views in the fields.
            return new FragmentLibraryDetailsBinding((CoordinatorLayout) rootView, LinearContainer,
                    ads, countDownloaded, countTotal, image, label, labelfrom, lnNoRecord, mAdView,
                    recyclerView, swipeRefreshLayout, title);
        }
        // getResourceName returns the full name in package:type/entry form, which the message then
        // appends.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
