/*
 * A plain RecyclerView adapter over one mixed list. RadioStation items become section headers,
 * Radio items become station rows, and String items become text-only separator rows. The list sits
 * in a static field, so all instances and all click handlers use the list passed to the last
 * constructor. A row tap marks that Radio as playing, clears the one tapped before and tells the
 * callback. A star tap flips the Radio's favourite flag and reports its position.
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
import com.valrinix.model.Radio;
import com.valrinix.model.RadioStation;
import com.skyfishjy.library.RippleBackground;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class RadioStationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This field is static and each constructor replaces it, so the adapter built last decides
     * what every instance shows.
     */
    public static List<Object> items = new ArrayList<>();
    /**
     * RADIO and HEADER are view-type codes. String items use the plain code 2, and any other item
     * type uses -1.
     */
    private final int RADIO=0;

    private final int HEADER=1;
    private Context contex;
    /**
     * Holds the last tapped Radio position as a decimal string, or null before the first tap. All
     * instances share it.
     */
    public static String lastPostion = null;
    RecyclerViewClickListener callback;

    /**
     * Stores the caller's list object itself, so later changes the caller makes to it show here
     * after a notify.
     */
    public RadioStationsAdapter(List<Object> items, Context mContext, RecyclerViewClickListener callback) {

        RadioStationsAdapter.items=items;
        this.contex = mContext;
        this.callback=callback;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
    /**
     * Picks the view type from each item's runtime class. For example, [RadioStation, Radio,
     * Radio, "More"] gives types [1, 0, 0, 2]. Type -1 takes the default branches below, which
     * treat the item as a header and cast it to RadioStation.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof RadioStation) {
            return HEADER;
        } else if (items.get(position) instanceof Radio) {
            return RADIO;
        } else if (items.get(position) instanceof String) {
            return 2;
        } else {
            return -1;
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());


        // RADIO rows inflate channel_row. The other cases share the header layout, but type 2 gets
        // ViewHolderTest, which only looks up the separator text.
        switch (viewType) {
            case RADIO:
                View v1 = inflater.inflate(R.layout.channel_row, parent, false);
                viewHolder = new RadioStationsAdapter.ViewHolderStations(v1);
                break;
            case HEADER:
                View v2 = inflater.inflate(R.layout.header_sticky_recycleview, parent, false);
                viewHolder = new RadioStationsAdapter.ViewHolderHeader(v2);
                break;
            case 2:
                View v3 = inflater.inflate(R.layout.header_sticky_recycleview, parent, false);
                viewHolder = new RadioStationsAdapter.ViewHolderTest(v3);
                break;
            default:
                View v = inflater.inflate(R.layout.header_sticky_recycleview, parent, false);
                viewHolder = new RadioStationsAdapter.ViewHolderHeader(v);
                break;
        }
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Each bound holder is kept out of the reuse pool, so the ripple, dot and listeners set
        // for one position are never carried into another row. A row that scrolls back into view
        // gets a newly inflated holder.
        holder.setIsRecyclable(false);
        // Switches on the type the holder was created with, which uses the same codes as
        // getItemViewType.
        switch (holder.getItemViewType()) {
            case HEADER:
                RadioStationsAdapter.ViewHolderHeader rtHolder = (RadioStationsAdapter.ViewHolderHeader) holder;
                configureViewHolderHeader(rtHolder, position);
                break;
            case RADIO:
                RadioStationsAdapter.ViewHolderStations vh2 = (RadioStationsAdapter.ViewHolderStations) holder;
                configureViewHolderRadio(vh2, position);
                break;
            case 2:
                RadioStationsAdapter.ViewHolderTest vh3 = (RadioStationsAdapter.ViewHolderTest) holder;
                configureViewHolderTest(vh3, position);
                break;
            default:
                RadioStationsAdapter.ViewHolderHeader vhDefault = (RadioStationsAdapter.ViewHolderHeader) holder;
                configureViewHolderHeader(vhDefault, position);
                break;
        }
    }

    /**
     * Shows the String item as the label. The click handler reads getAdapterPosition when the tap
     * happens, while Radio rows use the position captured at bind time.
     */
    private void configureViewHolderTest(final RadioStationsAdapter.ViewHolderTest holder, final int position) {
        holder.getTvPrefix().setText(((String)items.get(position)));
        holder.getTvPrefix().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("onClicksss",RadioStationsAdapter.items.toString());
                RadioStationsAdapter.items.set(holder.getAdapterPosition(),"shit");
            }
        }
        );
    }
    /**
     * Fills a station row from the Radio at this position: its name, its circle-cropped logo, the
     * star from isFavorite, and the ripple and filled dot when it is playing.
     */
    private void configureViewHolderRadio(final ViewHolderStations holder, final int position ) {
        final Radio radio = (Radio) items.get(position);
        holder.tvName.setText(radio.getName());



        Glide.with(holder.ivAvatar.getContext()).load(radio.getImg())
                .bitmapTransform(new CropCircleTransformation(holder.ivAvatar.getContext()))
                .placeholder(R.drawable.placeholder_sq).dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.placeholder_sq).into(holder.ivAvatar);

        if (radio.isFavorite()) {
            holder.ivStar.setImageResource(R.drawable.ic_star_on);
        } else {
            holder.ivStar.setImageResource(R.drawable.ic_star_off);
        }
        Log.e("lastPostion",radio.isPlay()+"");

        // The playing look is applied only after at least one row tap and only for a Radio whose
        // play flag is set. Other rows keep the idle look of their newly inflated layout.
        if(lastPostion!=null) {
            if(radio.isPlay()){
                holder.rippleBackground.startRippleAnimation();
                holder.ivDot.setBackgroundResource(R.drawable.cell_oval_fill);
            }

        }
        // Flips the favourite flag of the Radio at the position captured at bind time, then
        // notifies the callback with that position.
        holder.ivStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (radio.isFavorite()) {
                    ((Radio) RadioStationsAdapter.items.get(position)).setFavorite(false);
                    callback.recyclerViewListClickedForOneAction(position, true);
                }
                else {
                    ((Radio) RadioStationsAdapter.items.get(position)).setFavorite(true);
                    callback.recyclerViewListClickedForOneAction(position, true);

                }

            }
        });
        // Example: tapping position 5 after position 3 sets play to false on item 3 and true on
        // item 5, stores "5" and calls the callback with (5, 5). Both arguments are equal because
        // the new position is stored before the callback reads it back.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(lastPostion!=null) {
                    // The stored position is shared by all instances and can be stale once the
                    // list is replaced or changed, so the old row is cleared only while the
                    // position still holds a Radio.
                    int last = Integer.parseInt(lastPostion);
                    if (last < items.size() && items.get(last) instanceof Radio) {
                        Radio old = (Radio) items.get(last);
                        old.setPlay(false);
                    }
                }
                ((Radio) items.get(position)).setPlay(true);
                RadioStationsAdapter.lastPostion=position+"";
                callback.recyclerViewListClicked(position, Integer.parseInt(lastPostion));

            }
        });



    }

    /**
     * Shows a RadioStation header with its name and its image twice: cropped to a circle in the
     * small view and scaled with fitCenter in the large one. Both load a tenth-size thumbnail
     * first.
     */
    private void configureViewHolderHeader(final ViewHolderHeader holder, final int position) {
        final RadioStation headerObject = (RadioStation)items.get(position);
        holder.tvPrefix.setText(headerObject.getName());

        Glide.with(holder.imageView.getContext()).load(headerObject.getImage())
                .bitmapTransform(new CropCircleTransformation(holder.imageView.getContext()))
                .placeholder(R.drawable.placeholder_sq).thumbnail(0.1f).into(holder.imageView);
        Glide.with(holder.imageViewbackground.getContext()).load(headerObject.getImage())
                .placeholder(R.drawable.placeholder_sq).thumbnail(0.1f).fitCenter().into(holder.imageViewbackground);
    }


  /**
   * Holder for String rows: only the separator TextView from the header layout is looked up, and
   * it has a getter and a setter.
   */
  public   class ViewHolderTest extends RecyclerView.ViewHolder {
        public TextView tvPrefix;
      public TextView getTvPrefix() {
          return tvPrefix;
      }


      public void setTvPrefix(TextView tvPrefix) {
          this.tvPrefix = tvPrefix;
      }

        public ViewHolderTest(View view) {
            super(view);
            tvPrefix = (TextView) view.findViewById(R.id.separator_text);
        }
    }

  /**
   * Holder for RadioStation headers. It caches the label and both image views from
   * header_sticky_recycleview.
   */
  public   class ViewHolderHeader extends RecyclerView.ViewHolder {
        TextView tvPrefix;
        ImageView imageView,imageViewbackground;

        public ViewHolderHeader(View view) {
            super(view);
            tvPrefix = (TextView) view.findViewById(R.id.separator_text);
            imageView = (ImageView) view.findViewById(R.id.section_image);
            imageViewbackground = (ImageView) view.findViewById(R.id.section_image_large);
        }
    }

   /**
    * Holder for Radio rows. It caches the row's views from channel_row. The flags and the
    * IsSelected accessors are not read anywhere in this adapter.
    */
   public class ViewHolderStations extends RecyclerView.ViewHolder {

        public CircleImageView ivAvatar;
        public TextView tvName;
        public RippleBackground rippleBackground;
        public ImageView ivStar;
        public boolean isStar,isplay,IsSelected;
        public LinearLayout ivDot;
        public RelativeLayout relativeLayout;

        public ViewHolderStations(View view) {
            super(view);

            ivAvatar = (CircleImageView) view.findViewById(R.id.radio_cell_image);
            tvName = (TextView) view.findViewById(R.id.radio_cell_text);
            rippleBackground = (RippleBackground) view.findViewById(R.id.content);
            ivStar = (ImageView) view.findViewById(R.id.cell_fav);
            ivDot = (LinearLayout) view.findViewById(R.id.cell_line);
            relativeLayout = (RelativeLayout) view.findViewById(R.id.wholerow);

        }

       public boolean getIsSelected() {
           return IsSelected;
       }

       public void setIsSelected(boolean IsSelected) {
           this.IsSelected = IsSelected;
       }

    }
}
