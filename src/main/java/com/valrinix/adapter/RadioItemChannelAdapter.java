/*
 * Fills one station row in the sticky-header list with its name, its logo cropped to a circle and
 * a favourite star. It also shows a ripple and a filled dot when the station is the one playing.
 * The playing check compares the radio id of the RadioClone at the same index in
 * stationsFragment.items with mainFragment.radioPlayPostionID, so that list must line up with this
 * binder's positions. Star taps and row taps go back through RecyclerViewClickListener, and row
 * taps also pass the position tapped before.
 */
package com.valrinix.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valrinix.R;
import com.valrinix.callback.RecyclerViewClickListener;
import com.valrinix.fragment.mainFragment;
import com.valrinix.fragment.stationsFragment;
import com.valrinix.model.RadioClone;
import com.valrinix.view.FontTextViewRegular;
import com.skyfishjy.library.RippleBackground;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import tellh.com.stickyheaderview_rv.adapter.StickyHeaderViewAdapter;
import tellh.com.stickyheaderview_rv.adapter.ViewBinder;

public class RadioItemChannelAdapter extends ViewBinder<channelrow, RadioItemChannelAdapter.ViewHolder> {
    /**
     * Holds the last tapped position as a decimal string, or null before the first tap. The field
     * is static, so it outlives rebinds and every instance shares it.
     */
    public static String lastPostion = null;
    private Activity context;
    RecyclerViewClickListener callback;

    public RadioItemChannelAdapter(Activity context, RecyclerViewClickListener callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public ViewHolder provideViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(StickyHeaderViewAdapter adapter, ViewHolder holder, int position, channelrow entity) {
        context.runOnUiThread(new Runnable() {
                                  @Override
                                  public void run() {
                                      holder.rippleBackground.startRippleAnimation();
                                      holder.ivDot.setBackgroundResource(R.drawable.cell_oval_fill);
                                  }
                              }
        );

        // These lines reset the star, ripple and dot to the idle look, so a view reused from
        // another row does not keep that row's state.
        holder.ivStar.setImageResource(R.drawable.ic_star_off);
        holder.rippleBackground.stopRippleAnimation();
        holder.ivDot.setBackgroundResource(R.drawable.cell_oval_outline);

        // Indexes stationsFragment.items with this row's position. That list must hold a
        // RadioClone at that index, or the get or the cast throws.
        final RadioClone radio = (RadioClone) stationsFragment.items.get(position);
        holder.tvName.setText(entity.getName());
        // The load goes through the application context. The result is cached on disk in every
        // form and cropped to a circle. The placeholder shows while loading and on error, and
        // dontAnimate skips the fade-in.
        Glide.with(context.getApplicationContext()).load(entity.getUrlImg())
                .bitmapTransform(new CropCircleTransformation(context.getApplicationContext()))
                .placeholder(R.drawable.placeholder_sq).dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.placeholder_sq).into(holder.ivAvatar);

        if (entity.isFav()) {
            holder.ivStar.setImageResource(R.drawable.ic_star_on);
        } else {
            holder.ivStar.setImageResource(R.drawable.ic_star_off);
        }
        // Only the row whose radio id equals the playing id gets the ripple and the filled dot,
        // and the change is posted to the UI thread.
        if (radio.getRadio_id()==mainFragment.radioPlayPostionID) {
            context.runOnUiThread(new Runnable() {
                                      @Override
                                      public void run() {
                                          holder.rippleBackground.startRippleAnimation();
                                          holder.ivDot.setBackgroundResource(R.drawable.cell_oval_fill);
                                      }
                                  }
            );
        }
        // The callback receives the state the star should switch to: false if the entity is a
        // favourite now, true if not. The entity is not changed here, so the star only changes
        // when the data is updated and the row is bound again.
        holder.ivStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (entity.isFav()) {
                    callback.recyclerViewListClickedForOneAction(position, false);
                } else {
                    callback.recyclerViewListClickedForOneAction(position, true);

                }
            }
        });
        // On the first tap both arguments are the tapped position, so tapping 4 gives (4, 4).
        // Later taps pass the new position and then the stored one before saving the new one:
        // tapping 7 after 4 gives (7, 4), and lastPostion becomes "7".
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(RadioItemChannelAdapter.lastPostion==null) {
                    RadioItemChannelAdapter.lastPostion=position+"";
                    callback.recyclerViewListClicked(position, Integer.parseInt(RadioItemChannelAdapter.lastPostion));
                } else {

                    callback.recyclerViewListClicked(position, Integer.parseInt(RadioItemChannelAdapter.lastPostion));
                   RadioItemChannelAdapter.lastPostion=position+"";
                }

            }
        });

    }

    @Override
    public int getItemLayoutId(StickyHeaderViewAdapter adapter) {
        return R.layout.channel_row;
    }


    /**
     * Looks up the row's views once for each inflated channel_row layout. isStar and isplay start
     * as false, and the click handler does nothing.
     */
    static class ViewHolder extends ViewBinder.ViewHolder implements View.OnClickListener {

        public CircleImageView ivAvatar;
        public FontTextViewRegular tvName;
        public RippleBackground rippleBackground;
        public ImageView ivStar;
        public boolean isStar, isplay;
        public LinearLayout ivDot;
        public RelativeLayout relativeLayout;

        public ViewHolder(View view) {
            super(view);
            ivAvatar = (CircleImageView) view.findViewById(R.id.radio_cell_image);
            tvName = (FontTextViewRegular) view.findViewById(R.id.radio_cell_text);
            rippleBackground = (RippleBackground) findViewById(R.id.content);
            ivStar = (ImageView) view.findViewById(R.id.cell_fav);
            isStar = false;
            isplay = false;
            ivDot = (LinearLayout) view.findViewById(R.id.cell_line);
            relativeLayout = (RelativeLayout) view.findViewById(R.id.wholerow);
        }

        @Override
        public void onClick(View view) {

        }
    }
}
