/*
 * Shows Category items as image-and-name tiles in a RecyclerView and posts an
 * EventopenStationDetailsFragment carrying the tapped category on the default EventBus. The
 * constructor picks the mode. The one-argument form uses the large channel_image layout with no
 * tint and no background. The two-argument form uses channel_image_small, tints icons white and
 * gives every row the same box background, chosen once at random. These mode fields are fixed at
 * construction and read on every bind.
 */
package com.valrinix.ui.fragment.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valrinix.R;
import com.valrinix.callback.events.EventopenStationDetailsFragment;
import com.valrinix.data.db.entity.Category;
import com.valrinix.util.Utils;

import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class CategoryAdapter  extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {

        private List<Category> channelsList;
        /**
         * Layout key read by onCreateViewHolder: "0" selects channel_image and "1" selects
         * channel_image_small; the constructors set only these two values.
         */
        private String type;

    public List<Category> getRadioStationList() {
        return channelsList;
    }

    /**
     * Swaps the list reference without notifying, so the caller has to call a notify method before
     * the RecyclerView shows the new items.
     */
    public void setRadioStationList(List<Category> channelsList) {
        this.channelsList = channelsList;
    }

    boolean isFromCategoryFragment;
    /**
     * Background choice shared by all rows. The one-argument constructor leaves it at 0, which
     * matches no case in onBindViewHolder, so those rows keep their inflated background.
     */
    int selectedPos;



    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivChannel;
        public TextView tvChannel;
        private View lnChannel , cvChannel;

        public MyViewHolder(View view) {
            super(view);
            cvChannel = view.findViewById(R.id.cvChannel);
            ivChannel = view.findViewById(R.id.ivChannel);
            tvChannel = view.findViewById(R.id.tvChannel);
            // Uses the same id as cvChannel, so the click listener and the box background are set
            // on one view.
            lnChannel = view.findViewById(R.id.cvChannel);

        }
    }


    public CategoryAdapter(List<Category> channelsList) {
        this.channelsList = channelsList;
        this.type = "0";
        this.isFromCategoryFragment = true;
    }

    public CategoryAdapter(List<Category> channelsList, String type) {
        this.channelsList = channelsList;
        // The type argument is not read: this constructor always selects the small layout, and
        // isFromCategoryFragment stays false, so icons are tinted white.
        this.type = "1";
        this.selectedPos = getRandomNumber();

    }

    // Picks a value from 1 to 8; only 1 to 7 have a background box
    private int getRandomNumber() {
        Random r = new Random();
        return r.nextInt(8)+1;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        switch (type) {
            case "0":
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_image, parent, false);
                break;
            case "1":
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_image_small, parent, false);
                break;
        }
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final Category category = channelsList.get(position);
        Utils.loadImage(holder.itemView.getContext(), category.getImage(), holder.ivChannel);
        if (!isFromCategoryFragment)
            holder.ivChannel.setColorFilter(ContextCompat.getColor(holder.ivChannel.getContext(), R.color.White));
        holder.tvChannel.setText(category.getName());

        holder.lnChannel.setOnClickListener(v -> EventBus.getDefault().post(new EventopenStationDetailsFragment(category)));
        // Because selectedPos is fixed per adapter, every row gets the same box; for 0 or 8 no
        // case matches and the inflated background stays.
        switch(selectedPos) {
            case 1:
                holder.cvChannel.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.box1));

                break;

            case 2:
                holder.cvChannel.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.box2));

                break;
            case 3:
                holder.cvChannel.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.box3));

                break;
            case 4:
                holder.cvChannel.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.box4));

                break;
            case 5:
                holder.cvChannel.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.box5));

                break;
            case 6:
                holder.cvChannel.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.box6));

                break;
            case 7:
                holder.cvChannel.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.box7));

                break;


        }
    }

    @Override
    public int getItemCount() {
        return channelsList.size();
    }



}
