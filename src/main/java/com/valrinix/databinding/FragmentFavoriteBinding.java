/*
 * Turns the fragment_favorite layout into a typed holder whose root is a FrameLayout and whose one
 * child reference is a RecyclerView. Both inflate overloads end in bind, which looks the
 * RecyclerView up by id and throws if it is absent, so a returned instance never holds a null
 * view.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrinix.R;

public final class FragmentFavoriteBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView favoriteRv;

    private FragmentFavoriteBinding(@NonNull FrameLayout rootView,
                                    @NonNull RecyclerView favoriteRv) {
        this.rootView = rootView;
        this.favoriteRv = favoriteRv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets a non-null parent supply layout params, while
        // the attach step stays explicit below. When attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFavoriteBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view in "id".
        int id;
        missingId: {
            id = R.id.favorite_rv;
            RecyclerView favoriteRv = ViewBindings.findChildViewById(rootView, id);
            if (favoriteRv == null) {
                break missingId;
            }

            // The cast assumes the layout's top view is a FrameLayout; binding a tree with any
            // other root type throws ClassCastException here.
            return new FragmentFavoriteBinding((FrameLayout) rootView, favoriteRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
