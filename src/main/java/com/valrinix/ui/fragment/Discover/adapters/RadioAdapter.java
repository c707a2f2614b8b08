/*
 * Binds a list of Radio entities to one of three card layouts and turns a tap into an
 * EventPlayRadio posted on the default EventBus. The two constructor flags fix one layout for
 * every position. getItemViewType picks the type, onCreateViewHolder inflates the matching layout
 * and holder, and onBindViewHolder casts the holder back and routes it to the configure method for
 * that type. Each configure method loads the radio's image with Glide and attaches a click
 * listener. Only the FEATURED binding sets any text.
 */
package com.valrinix.ui.fragment.Discover.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valrinix.R;
import com.valrinix.callback.events.EventPlayRadio;
import com.valrinix.data.db.entity.Radio;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RadioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes. getItemViewType, onCreateViewHolder and onBindViewHolder all switch on
     * these same values, so the three must stay distinct.
     */
    private final int FEATURED = 0;
    private final int NORMAL = 1;
    private final int FAVORITE = 2;
    private List<Radio> listRadio;
    /**
     * When false, and isFavorite is also false, every item uses the FEATURED layout. When true,
     * every item uses NORMAL.
     */
    private boolean isThereAFeatured;
    /**
     * Takes precedence over isThereAFeatured: when true, every item is FAVORITE whatever the other
     * flag says.
     */
    private final boolean isFavorite;

    public RadioAdapter(List<Radio> listRadio, boolean isThereAFeatured, boolean isFavorite) {
        this.listRadio = listRadio;
        this.isThereAFeatured = isThereAFeatured;
        this.isFavorite = isFavorite;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v1;
        switch (viewType) {
            case FEATURED:
                v1 = inflater.inflate(R.layout.channel_image_radio, parent, false);
                viewHolder = new MyViewHolder(v1);
                break;
            case NORMAL:
                v1 = inflater.inflate(R.layout.channel_image_radio_normal, parent, false);
                viewHolder = new MyViewHolderNormal(v1);
                break;
            case FAVORITE:
                v1 = inflater.inflate(R.layout.channel_image_radio_favorite, parent, false);
                viewHolder = new FavoriteViewHolder(v1);
                break;
            // Not reached with the shown getItemViewType, which only returns the three codes
            // above.
            default:
                viewHolder = null;
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Marks each bound holder as not recyclable, so RecyclerView does not hand it to another
        // position.
        holder.setIsRecyclable(false);
        switch (holder.getItemViewType()) {
            case FEATURED:
                configureViewHolderRadio((MyViewHolder) holder, position);
                break;
            case NORMAL:
                configureViewHolderRadioNormal((MyViewHolderNormal) holder, position);
                break;
            case FAVORITE:
                configureFavoriteViewHolderRadio((FavoriteViewHolder) holder, position);
                break;
            default:
                break;
        }

    }

    private void configureFavoriteViewHolderRadio(FavoriteViewHolder holder, int position) {
        final Radio radio = listRadio.get(position);
        // On a load failure the square placeholder is shown. thumbnail(0.1f) also requests a
        // version at 10% of the size to show until the full image arrives.
        Glide.with(holder.ivChannel.getContext())
                .load(radio.getImg())
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.placeholder_sq)
                .thumbnail(0.1f)
                .into(holder.ivChannel);
        // For favorites the whole item view is the click target.
        holder.itemView.setOnClickListener(view -> {
            EventBus.getDefault().post(new EventPlayRadio(radio));
        });
    }

    private void configureViewHolderRadio(MyViewHolder holder, int position) {
        final Radio radio = listRadio.get(position);
        Glide.with(holder.ivChannel.getContext())
                .load(radio.getImg())
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.placeholder_sq)
                .thumbnail(0.1f)
                .into(holder.ivChannel);
        holder.tvChannel.setText(radio.getName());
        // With a null subtitle the name may wrap to 2 lines and the subtitle view is hidden. With
        // a subtitle present, the name gets 1 line and the subtitle shows below it.
        holder.tvChannel.setLines(radio.getSubTitle() == null ? 2 : 1);
        holder.tvChannel2.setVisibility(radio.getSubTitle() == null ? View.GONE : View.VISIBLE);
        // Concatenating a null subtitle gives the text "null", but in that case the view was just
        // set to GONE.
        holder.tvChannel2.setText("" + radio.getSubTitle());
        Log.d("radio", radio.toString());
        // Clicks are taken on the layout looked up by id cvChannel, not on the whole item view.
        holder.lnChannel.setOnClickListener(view -> {
            EventBus.getDefault().post(new EventPlayRadio(radio));
        });
    }

    private void configureViewHolderRadioNormal(MyViewHolderNormal holder, int position) {
        final Radio radio = listRadio.get(position);
        // NORMAL items load getFeaturedImage rather than getImg. When it is null, Glide is skipped
        // and the image view keeps whatever the inflated layout shows.
        if (radio.getFeaturedImage() != null) {
            Glide.with(holder.ivChannel.getContext())
                    .load(radio.getFeaturedImage())
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.placeholder_sq)
                    .thumbnail(0.1f)
                    .into(holder.ivChannel);
        }
        // Only the image is the click target here. If getFeaturedImage() is null, the image is not
        // loaded but still posts the play event.
        holder.ivChannel.setOnClickListener(view -> {
            EventBus.getDefault().post(new EventPlayRadio(radio));
        });
    }

    /**
     * Holder for the NORMAL layout; binding uses only ivChannel.
     */
    public class MyViewHolderNormal extends RecyclerView.ViewHolder {
        public ImageView ivChannel;
        public TextView tvChannel;
        private LinearLayout lnChannel;
        private CardView cvRadio;

        public MyViewHolderNormal(View itemView) {
            super(itemView);
            ivChannel = itemView.findViewById(R.id.ivChannel);
            tvChannel = itemView.findViewById(R.id.tvChannel);
            lnChannel = itemView.findViewById(R.id.cvChannel);
            cvRadio = itemView.findViewById(R.id.cvRadio);
        }
    }

    /**
     * Holder for the FEATURED layout; tvChannel2 carries the subtitle under the name in tvChannel.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivChannel;
        public TextView tvChannel;
        public TextView tvChannel2;
        private LinearLayout lnChannel;
        private CardView cvRadio;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivChannel = itemView.findViewById(R.id.ivChannel);
            tvChannel = itemView.findViewById(R.id.tvChannel);
            tvChannel2 = itemView.findViewById(R.id.tvChannel2);
            lnChannel = itemView.findViewById(R.id.cvChannel);
            cvRadio = itemView.findViewById(R.id.cvRadio);
        }
    }

    /**
     * Holder for the FAVORITE layout, which binds only the image.
     */
    public class FavoriteViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivChannel;

        public FavoriteViewHolder(View itemView) {
            super(itemView);
            ivChannel = itemView.findViewById(R.id.ivChannel);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the list passed to the constructor, as that list stands at each call.
        return listRadio.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: new RadioAdapter(list, true, false) gives NORMAL for every position, (list,
        // false, false) gives FEATURED, and (list, x, true) gives FAVORITE.
        if (isFavorite) return FAVORITE;
        if (!isThereAFeatured) return FEATURED;
        return NORMAL;
    }
}
