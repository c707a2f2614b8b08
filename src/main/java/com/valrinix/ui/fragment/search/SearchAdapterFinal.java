/*
 * RecyclerView adapter for search results. onCreateViewHolder inflates one ChannelRowSearchBinding
 * per holder, and onBindViewHolder fills it with the name and image of the radio at that position.
 * It also sets a click listener that posts EventPlayRadio on the default EventBus. Row count and
 * contents are read from the shared list on every call, so the owner controls what is shown.
 */
package com.valrinix.ui.fragment.search;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrinix.callback.events.EventPlayRadio;
import com.valrinix.data.db.entity.Radio;
import com.valrinix.databinding.ChannelRowSearchBinding;
import com.valrinix.util.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Vertical radio list with the radio's image and name. Tapping a row posts EventPlayRadio, like
 * the other radio lists. The list passed in is kept, so the owner may change it and call
 * notifyDataSetChanged.
 */
public class SearchAdapterFinal extends RecyclerView.Adapter<SearchAdapterFinal.MyViewHolder> {

    /**
     * The owner's list is kept, not copied. If it changes without a notify call, the RecyclerView
     * can ask for positions the list no longer has.
     */
    private final List<Radio> listRadio;

    public SearchAdapterFinal(List<Radio> listRadio) {
        this.listRadio = listRadio;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(ChannelRowSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final Radio radio = listRadio.get(position);
        holder.binding.tvRadioNameSearch.setText(radio.getName());
        Utils.loadImage(holder.itemView.getContext(), radio.getImg(), holder.binding.ivRadioIconSeach);
        // The lambda captures this row's Radio, and each bind replaces the previous listener, so a
        // recycled holder posts the radio it now shows.
        holder.binding.wholerow.setOnClickListener(view -> EventBus.getDefault().post(new EventPlayRadio(radio)));
    }

    @Override
    public int getItemCount() {
        // Read from the shared list each time, so a cleared list gives 0 rows at once.
        return listRadio.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public final ChannelRowSearchBinding binding;

        public MyViewHolder(ChannelRowSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
