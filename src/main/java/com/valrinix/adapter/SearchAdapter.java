/*
 * Shows Radio stations as RecyclerView rows, each with a circular image, a name, a favourite star
 * and a playing marker. The station list lives in a static field, so every adapter instance reads
 * the list most recently passed to a constructor. Binding takes the station at the row position
 * and marks it as playing when its id equals mainFragment.radioPlayPostionID. Star and row taps go
 * to the RecyclerViewClickListener with the station id, and the listener decides what they do.
 */
package com.valrinix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valrinix.R;
import com.valrinix.callback.RecyclerViewClickListener;
import com.valrinix.fragment.mainFragment;
import com.valrinix.model.Radio;
import com.skyfishjy.library.RippleBackground;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //Public members
    public static List<Radio> items = new ArrayList<>();

    //ViewTypes
    private final int RADIO = 0;
    /**
     * Receives star and row taps; the click handlers call it without a null check, so it must be
     * set before any row is tapped.
     */
    RecyclerViewClickListener callback;
    private Context contex;

    /**
     * Stores the passed list by reference in the static field, so later changes to that list show
     * up here once the RecyclerView is notified.
     */
    public SearchAdapter(List<Radio> items, Context contex,
                         RecyclerViewClickListener callback) {
        SearchAdapter.items = items;
        this.contex = contex;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every non-null element of a List<Radio> is a Radio, so this yields RADIO; a null element
        // fails the check and yields -1, which onBindViewHolder leaves unconfigured.
        if (items.get(position) instanceof Radio) {
            return RADIO;
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        ViewHolderStations holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Both branches inflate channel_row into a ViewHolderStations, so an unknown view type
        // such as -1 still gets a row, only an unbound one.
        switch (viewType) {
            default:
                view = inflater.inflate(R.layout.channel_row, parent, false);
                holder = new ViewHolderStations(view);
                return holder;
            case RADIO:
                view = inflater.inflate(R.layout.channel_row, parent, false);
                holder = new ViewHolderStations(view);
                return holder;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The ripple and filled dot below are switched on but never back off, so keeping holders
        // out of reuse stops a recycled row from showing another station as playing.
        holder.setIsRecyclable(false);
        switch (holder.getItemViewType()) {
            case RADIO:
                configureViewHolderRadio((ViewHolderStations) holder, position);
                break;
        }
    }

    private void configureViewHolderRadio(final ViewHolderStations holder, final int position) {
        // radio is final so the click listeners capture the station bound now, not whatever sits
        // at this position later.
        final Radio radio = items.get(position);

        holder.tvName.setText(radio.getName());
        Glide.with(holder.ivAvatar.getContext())
                .load(radio.getImg())
                .bitmapTransform(new CropCircleTransformation(holder.ivAvatar.getContext()))
                .placeholder(R.drawable.placeholder_sq)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.placeholder_sq)
                .into(holder.ivAvatar);


        if (radio.isFavorite()) {
            holder.ivStar.setImageResource(R.drawable.ic_star_on);

        } else {
            holder.ivStar.setImageResource(R.drawable.ic_star_off);

        }
        Log.e("lastPostion", "" + radio.isPlay());

        // Only the station whose id matches the shared playing id gets the ripple animation and
        // filled dot; other rows keep the layout's default look.
        if (mainFragment.radioPlayPostionID == radio.getRadio_id()) {
            holder.rippleBackground.startRippleAnimation();
            holder.ivDot.setBackgroundResource(R.drawable.cell_oval_fill);

        }

        holder.ivStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the state the star should switch to, so a favourite sends false and a
                // non-favourite sends true; the star image is only redrawn on the next bind.
                if (radio.isFavorite()) {
                    callback.recyclerViewListClickedForOneAction(radio.getRadio_id(), false);
                } else {
                    callback.recyclerViewListClickedForOneAction(radio.getRadio_id(), true);
                }
            }
        });

        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps pass the station id with a fixed second argument of 0.
                callback.recyclerViewListClicked(radio.getRadio_id(), 0);
            }
        });


    }


    /**
     * View Holders
     */
    public class ViewHolderStations extends RecyclerView.ViewHolder {
        public CircleImageView ivAvatar;
        public TextView tvName;
        public boolean isplay;
        public ImageView ivStar;
        public RippleBackground rippleBackground;

        public LinearLayout ivDot;
        public RelativeLayout relativeLayout;
        public boolean IsSelected;
        public boolean isStar;

        public ViewHolderStations(View itemView) {
            super(itemView);

            ivAvatar = (CircleImageView) itemView.findViewById(R.id.radio_cell_image);
            tvName = (TextView) itemView.findViewById(R.id.radio_cell_text);
            rippleBackground = (RippleBackground) itemView.findViewById(R.id.content);
            ivStar = (ImageView) itemView.findViewById(R.id.cell_fav);
            ivDot = (LinearLayout) itemView.findViewById(R.id.cell_line);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.wholerow);
        }


        public boolean getIsSelected() {
            return IsSelected;
        }

        public void setIsSelected(boolean IsSelected) {
            this.IsSelected = IsSelected;
        }

    }


}
