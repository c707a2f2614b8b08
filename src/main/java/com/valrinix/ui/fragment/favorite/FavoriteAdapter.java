/*
 * Lists Radio items as rows with an avatar, a name and a favourite star. The row whose radio_id
 * matches HomeActivity.currentRadio gets a ripple and a filled dot. Tapping the star flips the
 * favourite flag and saves the radio through QuranRepository.insertRadio. Tapping the row posts an
 * EventPlayRadio on the default EventBus and rebinds every row so the highlight is worked out
 * again. Each bind reads HomeActivity.currentRadio, so it must be non-null before the list is
 * shown.
 */
package com.valrinix.ui.fragment.favorite;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrinix.R;
import com.valrinix.callback.events.EventPlayRadio;
import com.valrinix.data.db.QuranRepository;
import com.valrinix.data.db.entity.Radio;
import com.valrinix.ui.activity.HomeActivity;
import com.valrinix.util.Utils;
import com.skyfishjy.library.RippleBackground;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FavoriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Radio> items;

    public FavoriteAdapter(List<Radio> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_favorite, viewGroup, false);
        return new ViewHolderStations(v);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The highlight branch has no else that stops the ripple or clears the dot, so holders are
        // kept out of recycling; otherwise one row's highlight could show on another.
        viewHolder.setIsRecyclable(false);
        configureViewHolderRadio((ViewHolderStations) viewHolder, i);
    }

    private void configureViewHolderRadio(final ViewHolderStations viewHolder, final int position) {
        Radio radio = items.get(position);
        viewHolder.tvName.setText(radio.getName());
        Utils.loadImage(viewHolder.itemView.getContext(), radio.getImg(), viewHolder.ivAvatar);

        if (radio.isFavorite()) {
            viewHolder.ivStar.setImageResource(R.drawable.ic_star_on);

        } else {
            viewHolder.ivStar.setImageResource(R.drawable.ic_star_off);

        }
        if (HomeActivity.currentRadio.getRadio_id() == radio.getRadio_id()){
            viewHolder.rippleBackground.startRippleAnimation();
            viewHolder.ivDot.setBackgroundResource(R.drawable.cell_oval_fill);

        }
        // Only the model and the database change here; the star icon is not redrawn until the row
        // is bound again.
        viewHolder.ivStar.setOnClickListener(v -> {
            radio.setFavorite(!radio.isFavorite());
            QuranRepository.getInstance().insertRadio(radio);
        });

        viewHolder.relativeLayout.setOnClickListener(v -> {
            EventBus.getDefault().post(new EventPlayRadio(radio));
            // Rebinding all rows moves the ripple and the dot to whichever radio
            // HomeActivity.currentRadio names at that point.
            notifyDataSetChanged();

        });



    }

    public class ViewHolderStations extends RecyclerView.ViewHolder {
        public TextView tvName;
        public boolean isplay, IsSelected , isStar;
        public LinearLayout ivDot;
        public CircleImageView ivAvatar;
        public RelativeLayout relativeLayout;
        public ImageView ivStar;
        public RippleBackground rippleBackground;

        public ViewHolderStations(View view) {
            super(view);
            ivAvatar = view.findViewById(R.id.radio_cell_image);
            tvName = view.findViewById(R.id.radio_cell_text);
            // The RippleBackground is the view with id content, not the whole row; row clicks go
            // to wholerow.
            rippleBackground = view.findViewById(R.id.content);
            ivStar = view.findViewById(R.id.cell_fav);
            ivDot = view.findViewById(R.id.cell_line);
            relativeLayout = view.findViewById(R.id.wholerow);
        }

        public boolean getIsSelected() {
            return IsSelected;
        }


        public void setIsSelected(boolean IsSelected) {
            this.IsSelected = IsSelected;
        }
    }
}
