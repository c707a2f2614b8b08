/*
 * Binds the fragment_my_radio layout to a holder: a CoordinatorLayout root with six required
 * views, namely three LinearLayouts, an AdView, a RecyclerView and a SwipeRefreshLayout.
 * Inflation, with or without a parent, ends in bind. bind looks the six ids up in declaration
 * order and either returns a fully populated holder or throws, naming the first missing id.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.valrinix.R;

public final class FragmentMyRadioBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout LinearContainer;

    @NonNull
    public final LinearLayout ads;

    @NonNull
    public final LinearLayout lnNoRecord;

    @NonNull
    public final AdView mAdView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Private; bind is the only caller and passes only non-null views.
     */
    private FragmentMyRadioBinding(@NonNull CoordinatorLayout rootView,
                                   @NonNull LinearLayout LinearContainer, @NonNull LinearLayout ads,
                                   @NonNull LinearLayout lnNoRecord, @NonNull AdView mAdView,
                                   @NonNull RecyclerView recyclerView,
                                   @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.LinearContainer = LinearContainer;
        this.ads = ads;
        this.lnNoRecord = lnNoRecord;
        this.mAdView = mAdView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyRadioBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): nothing is attached and the root has no parent
        // to resolve layout params against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyRadioBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by the addView call below rather than by the inflater, so
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_my_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A view found under one of these ids but of a different class fails the typed assignment with
     * ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public static FragmentMyRadioBinding bind(@NonNull View rootView) {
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

            id = R.id.lnNoRecord;
            LinearLayout lnNoRecord = ViewBindings.findChildViewById(rootView, id);
            if (lnNoRecord == null) {
                break missingId;
            }

            // Example: if LinearContainer, ads and lnNoRecord resolve but mAdView does not, the
            // break leaves id at R.id.mAdView. recyclerView and swipeRefreshLayout are then never
            // looked up.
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

            // The cast requires the root to be a CoordinatorLayout. Arguments follow constructor
            // order, where three LinearLayout parameters sit next to each other and would still
            // compile if swapped.
            return new FragmentMyRadioBinding((CoordinatorLayout) rootView, LinearContainer, ads,
                    lnNoRecord, mAdView, recyclerView, swipeRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
