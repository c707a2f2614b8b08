/*
 * Wraps the fragment_forth layout in a holder that exposes its views as final fields; the
 * RelativeLayout root must contain an ImageView under ivIntro and an AppCompatTextView under
 * tvTitle. Callers either inflate a new tree, optionally adding it to a parent, or pass an
 * existing tree to bind. Both routes end in bind, which checks the views one by one and throws on
 * the first absent id.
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

public final class FragmentForthBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivIntro;

    @NonNull
    public final AppCompatTextView tvTitle;

    private FragmentForthBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIntro,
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
    public static FragmentForthBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attach, so the root gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentForthBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_forth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentForthBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view in "id".
        int id;
        missingId: {
            id = R.id.ivIntro;
            ImageView ivIntro = ViewBindings.findChildViewById(rootView, id);
            if (ivIntro == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the tree's top view to be a RelativeLayout; any other root type
            // makes this throw ClassCastException.
            return new FragmentForthBinding((RelativeLayout) rootView, ivIntro, tvTitle);
        }
        // getResourceName turns the int id still held after the break into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
