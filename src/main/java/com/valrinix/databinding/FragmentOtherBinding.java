/*
 * Binds the fragment_other layout, rooted in a LinearLayout, to a holder of nine final view
 * references: a FrameLayout, two LinearLayouts, two AppCompatTextViews, three TextViews and a
 * RecyclerView. Every path to an instance goes through bind, which checks the ids in a fixed
 * order. If one is absent, bind throws a NullPointerException carrying the resource name of the
 * first one it cannot find. The inflate overloads only create the tree and, if asked, add it to a
 * parent first.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrinix.R;

public final class FragmentOtherBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as FrameLayout, so the layout must declare a FrameLayout or subclass under
     * LinearContainer1 for bind's typed lookup to succeed.
     */
    @NonNull
    public final FrameLayout LinearContainer1;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final AppCompatTextView emptyDesc;

    @NonNull
    public final AppCompatTextView emptyLabel;

    @NonNull
    public final TextView goToDownloadedFilesFragment;

    @NonNull
    public final TextView goToMyRecordsFragment;

    @NonNull
    public final TextView goToSettingsFragment;

    @NonNull
    public final LinearLayout lnNoRecord;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Only bind calls this, after every lookup has returned a non-null view.
     */
    private FragmentOtherBinding(@NonNull LinearLayout rootView,
                                 @NonNull FrameLayout LinearContainer1, @NonNull LinearLayout contentContainer,
                                 @NonNull AppCompatTextView emptyDesc, @NonNull AppCompatTextView emptyLabel,
                                 @NonNull TextView goToDownloadedFilesFragment, @NonNull TextView goToMyRecordsFragment,
                                 @NonNull TextView goToSettingsFragment, @NonNull LinearLayout lnNoRecord,
                                 @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.LinearContainer1 = LinearContainer1;
        this.contentContainer = contentContainer;
        this.emptyDesc = emptyDesc;
        this.emptyLabel = emptyLabel;
        this.goToDownloadedFilesFragment = goToDownloadedFilesFragment;
        this.goToMyRecordsFragment = goToMyRecordsFragment;
        this.goToSettingsFragment = goToSettingsFragment;
        this.lnNoRecord = lnNoRecord;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the tree comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding afterwards keeps the attach decision in this method. A
        // null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.fragment_other, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each found view is assigned to a local of its field's type. A view of another class under a
     * listed id therefore throws ClassCastException here rather than the missing-view exception.
     */
    @NonNull
    public static FragmentOtherBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view in "id".
        int id;
        missingId: {
            id = R.id.LinearContainer1;
            FrameLayout LinearContainer1 = ViewBindings.findChildViewById(rootView, id);
            if (LinearContainer1 == null) {
                break missingId;
            }

            id = R.id.contentContainer;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.emptyDesc;
            AppCompatTextView emptyDesc = ViewBindings.findChildViewById(rootView, id);
            if (emptyDesc == null) {
                break missingId;
            }

            id = R.id.emptyLabel;
            AppCompatTextView emptyLabel = ViewBindings.findChildViewById(rootView, id);
            if (emptyLabel == null) {
                break missingId;
            }

            // The three goTo lookups run back to back. Example: if goToMyRecordsFragment is the
            // first absent view, id is R.id.goToMyRecordsFragment at the break.
            // goToSettingsFragment, lnNoRecord and recyclerView are then skipped, and the message
            // names goToMyRecordsFragment.
            id = R.id.goToDownloadedFilesFragment;
            TextView goToDownloadedFilesFragment = ViewBindings.findChildViewById(rootView, id);
            if (goToDownloadedFilesFragment == null) {
                break missingId;
            }

            id = R.id.goToMyRecordsFragment;
            TextView goToMyRecordsFragment = ViewBindings.findChildViewById(rootView, id);
            if (goToMyRecordsFragment == null) {
                break missingId;
            }

            id = R.id.goToSettingsFragment;
            TextView goToSettingsFragment = ViewBindings.findChildViewById(rootView, id);
            if (goToSettingsFragment == null) {
                break missingId;
            }

            id = R.id.lnNoRecord;
            LinearLayout lnNoRecord = ViewBindings.findChildViewById(rootView, id);
            if (lnNoRecord == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Arguments follow constructor order, and the adjacent AppCompatTextView and TextView
            // parameters would still compile if swapped, so order matters when editing.
            return new FragmentOtherBinding((LinearLayout) rootView, LinearContainer1, contentContainer,
                    emptyDesc, emptyLabel, goToDownloadedFilesFragment, goToMyRecordsFragment,
                    goToSettingsFragment, lnNoRecord, recyclerView);
        }
        // The name comes from the id still held after the break, which is the first lookup that
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
