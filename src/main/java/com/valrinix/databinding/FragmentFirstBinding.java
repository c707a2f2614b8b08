/*
 * Binds the fragment_first layout into a holder with typed fields: a RelativeLayout root holding
 * an ImageView and an AppCompatTextView. The one-argument inflate passes no parent to the
 * three-argument one, which inflates the tree and hands the root to bind. bind resolves the two
 * views in a fixed order and either builds the holder or throws, naming the first id it could not
 * find.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrinix.R;

public final class FragmentFirstBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivIntro;

    @NonNull
    public final AppCompatTextView tvTitle;

    private FragmentFirstBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIntro,
                                 @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.ivIntro = ivIntro;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView separately means a given parent only shapes
        // layout params until attachToParent asks for the add. A null parent with attachToParent
        // true fails at addView.
        View root = inflater.inflate(R.layout.fragment_first, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFirstBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view in "id".
        int id;
        missingId: {
            id = R.id.ivIntro;
            ImageView ivIntro = ViewBindings.findChildViewById(rootView, id);
            if (ivIntro == null) {
                break missingId;
            }

            // This lookup runs only once ivIntro has been found. If tvTitle alone is missing, id
            // holds R.id.tvTitle at the break and the message names tvTitle.
            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new FragmentFirstBinding((RelativeLayout) rootView, ivIntro, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
