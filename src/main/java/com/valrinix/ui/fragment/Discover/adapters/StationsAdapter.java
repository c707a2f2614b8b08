/*
 * Shows one row per Category. Each row has a header with the category title and a nested
 * RecyclerView of that category's radios, looked up from HomeActivity by category id. The
 * isVertical flag chooses the nested list: either a vertical SearchAdapterFinal, or a horizontal
 * RadioAdapter whose layout flags come from the category's id and name. Tapping a row's show-all
 * text posts an EventopenStationDetailsFragment carrying that category on the default EventBus.
 */
package com.valrinix.ui.fragment.Discover.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrinix.R;
import com.valrinix.callback.events.EventopenStationDetailsFragment;
import com.valrinix.data.db.entity.Category;
import com.valrinix.data.db.entity.Radio;
import com.valrinix.ui.activity.HomeActivity;
import com.valrinix.ui.fragment.search.SearchAdapterFinal;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StationsAdapter extends RecyclerView.Adapter<StationsAdapter.MyViewHolder> {
    boolean isLoading = false;
    private List<Category> listStation;

    /**
     * Switching orientation rebinds every row through notifyDataSetChanged. Each rebind replaces
     * the nested list's layout manager and adapter.
     */
    public void setVertical(boolean vertical) {
        isVertical = vertical;
        notifyDataSetChanged();
    }

    boolean isVertical;

    public StationsAdapter(List<Category> listStation, boolean isVertical) {
        this.listStation = listStation;
        this.isVertical = isVertical;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_station, parent, false);
        return new MyViewHolder(v1);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Category category = listStation.get(position);
        RecyclerView rvDiscoverChannels = holder.rvDiscoverChannels;

        // When the name is null the title is left untouched, so a reused row keeps the title of
        // the category it showed before.
        if (category.getName() != null)
            holder.tvSectionTitle.setText(category.getName());

        // The featured category is shown without a header; a reused row of another category
        // shows it again
        boolean isFeatured = false;
        if (category.getId() == 123123) {
            holder.rlHeader.setVisibility(View.GONE);
            isFeatured = true;
        } else {
            holder.rlHeader.setVisibility(View.VISIBLE);
        }

        // Every bind builds a fresh layout manager and adapter for the nested list, so nothing
        // from the category a reused row showed before carries over.
        if (isVertical) {
            LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.VERTICAL, false);
            List<Radio> list = HomeActivity.getRadioListByStationId(category.getId());
            final SearchAdapterFinal adapter = new SearchAdapterFinal(list);
            holder.rvDiscoverChannels.setLayoutManager(verticalLayoutManager);
            rvDiscoverChannels.setAdapter(adapter);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(
                    holder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            // This grid is built on every horizontal bind but is only used when the list holds at
            // least 50 radios. Example: with 2 rows, 50 radios fill 25 columns, while 49 radios
            // stay in the single-row LinearLayoutManager.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(holder.itemView.getContext(), 2, LinearLayoutManager.HORIZONTAL, false);
            List<Radio> radios = HomeActivity.getRadioListByStationId(category.getId());
            // isFeatured becomes RadioAdapter's isThereAFeatured, so the category with id 123123
            // gets NORMAL cards and every other category gets FEATURED cards. The favorite flag is
            // true only when the category name equals the frag_stations_favorite_text string. It
            // then overrides both and gives FAVORITE cards.
            final RadioAdapter adapter = new RadioAdapter(radios, isFeatured, holder.itemView.getContext()
                    .getString(R.string.frag_stations_favorite_text).equals(category.getName()));
            // Large lists use a two-row horizontal grid
            if (radios.size() >= 50)
                holder.rvDiscoverChannels.setLayoutManager(gridLayoutManager);
            else
                holder.rvDiscoverChannels.setLayoutManager(layoutManager);
            rvDiscoverChannels.setAdapter(adapter);
        }
        // The listener captures this bind's category, so a reused row always opens the category it
        // currently shows.
        holder.tvShowAll.setOnClickListener(view -> EventBus.getDefault().post(new EventopenStationDetailsFragment(category)));


    }

    private List<Category> getNewDataToShow(List<Category> stationsToShowForPagination, List<Category> listStation) {
        if (listStation.size() - stationsToShowForPagination.size() <= 2) {
            return listStation.subList(stationsToShowForPagination.size() - 1, listStation.size() - 1);
        } else {
            return listStation.subList(stationsToShowForPagination.size() - 1, stationsToShowForPagination.size() + 1);
        }
    }

    @Override
    public int getItemCount() {
        return listStation.size();
    }

    /**
     * Views of one category row; rlHeader is the part hidden for the 123123 category.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView rvDiscoverChannels;
        public AppCompatTextView tvSectionTitle, tvShowAll;
        public RelativeLayout rlHeader;

        public MyViewHolder(View itemView) {
            super(itemView);
            rvDiscoverChannels = itemView.findViewById(R.id.rvDiscoverChannel);
            tvSectionTitle = itemView.findViewById(R.id.tvCategorySectionTitle);
            tvShowAll = itemView.findViewById(R.id.tvShowAllStations);
            rlHeader = itemView.findViewById(R.id.rlHeader);
        }
    }
}
