/*
 * Binds the fragment_player_dialog layout, whose root is a RelativeLayout, to a holder with ten
 * final view fields: four RelativeLayouts, three ImageViews, one LinearLayout and two
 * AppCompatTextViews. The inflate overloads build the tree, optionally add it to a parent, and
 * hand it to bind. bind resolves the ten ids in order and either constructs the holder or throws,
 * naming the first absent id.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrinix.R;

public final class FragmentPlayerDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up under the id dialog_body, so here the field name and the layout id differ, unlike
     * the other fields.
     */
    @NonNull
    public final RelativeLayout dialogBody;

    @NonNull
    public final ImageView ivRadiolIcon;

    @NonNull
    public final ImageView ivclose;

    @NonNull
    public final ImageView ivplay;

    @NonNull
    public final LinearLayout lnNP;

    @NonNull
    public final RelativeLayout rlClose;

    @NonNull
    public final RelativeLayout rlNext;

    @NonNull
    public final RelativeLayout rlPrevious;

    @NonNull
    public final AppCompatTextView tvChannelName;

    @NonNull
    public final AppCompatTextView tvRadioName;

    /**
     * Reached only from bind. Several parameters share a type (four RelativeLayouts, three
     * ImageViews, two AppCompatTextViews), so their order is what keeps each view in its own
     * field.
     */
    private FragmentPlayerDialogBinding(@NonNull RelativeLayout rootView,
                                        @NonNull RelativeLayout dialogBody, @NonNull ImageView ivRadiolIcon,
                                        @NonNull ImageView ivclose, @NonNull ImageView ivplay, @NonNull LinearLayout lnNP,
                                        @NonNull RelativeLayout rlClose, @NonNull RelativeLayout rlNext,
                                        @NonNull RelativeLayout rlPrevious, @NonNull AppCompatTextView tvChannelName,
                                        @NonNull AppCompatTextView tvRadioName) {
        this.rootView = rootView;
        this.dialogBody = dialogBody;
        this.ivRadiolIcon = ivRadiolIcon;
        this.ivclose = ivclose;
        this.ivplay = ivplay;
        this.lnNP = lnNP;
        this.rlClose = rlClose;
        this.rlNext = rlNext;
        this.rlPrevious = rlPrevious;
        this.tvChannelName = tvChannelName;
        this.tvRadioName = tvRadioName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlayerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false), giving a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlayerDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; attachToParent drives the addView below, which
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_player_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A view under a listed id but of another class makes the typed assignment throw
     * ClassCastException. That exception is not caught and does not produce the missing-view
     * message.
     */
    @NonNull
    public static FragmentPlayerDialogBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view in "id".
        int id;
        missingId: {
            id = R.id.dialog_body;
            RelativeLayout dialogBody = ViewBindings.findChildViewById(rootView, id);
            if (dialogBody == null) {
                break missingId;
            }

            id = R.id.ivRadiolIcon;
            ImageView ivRadiolIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRadiolIcon == null) {
                break missingId;
            }

            id = R.id.ivclose;
            ImageView ivclose = ViewBindings.findChildViewById(rootView, id);
            if (ivclose == null) {
                break missingId;
            }

            id = R.id.ivplay;
            ImageView ivplay = ViewBindings.findChildViewById(rootView, id);
            if (ivplay == null) {
                break missingId;
            }

            id = R.id.lnNP;
            LinearLayout lnNP = ViewBindings.findChildViewById(rootView, id);
            if (lnNP == null) {
                break missingId;
            }

            // Example: with the first five views present and rlClose absent, id stays R.id.rlClose
            // after the break. rlNext through tvRadioName are not looked up, and the message names
            // rlClose.
            id = R.id.rlClose;
            RelativeLayout rlClose = ViewBindings.findChildViewById(rootView, id);
            if (rlClose == null) {
                break missingId;
            }

            id = R.id.rlNext;
            RelativeLayout rlNext = ViewBindings.findChildViewById(rootView, id);
            if (rlNext == null) {
                break missingId;
            }

            id = R.id.rlPrevious;
            RelativeLayout rlPrevious = ViewBindings.findChildViewById(rootView, id);
            if (rlPrevious == null) {
                break missingId;
            }

            id = R.id.tvChannelName;
            AppCompatTextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
            if (tvChannelName == null) {
                break missingId;
            }

            id = R.id.tvRadioName;
            AppCompatTextView tvRadioName = ViewBindings.findChildViewById(rootView, id);
            if (tvRadioName == null) {
                break missingId;
            }

            // The root and dialogBody are passed as separate arguments, and the cast requires the
            // root itself to be a RelativeLayout.
            return new FragmentPlayerDialogBinding((RelativeLayout) rootView, dialogBody, ivRadiolIcon,
                    ivclose, ivplay, lnNP, rlClose, rlNext, rlPrevious, tvChannelName, tvRadioName);
        }
        // getResourceName maps the id left after the break to its full resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
