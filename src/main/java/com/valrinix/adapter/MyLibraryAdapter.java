/*
 * Shows one list row per entry, where the entry key is a radio id and the value is a count
 * displayed as downloaded. On each bind the row looks up the radio and its episodes in the
 * QuranRepository singleton. It then fills in the title, the total episode count and the entry's
 * count, and loads the radio image with Glide. Tapping a row forwards these values to the
 * MyLibraryFragmentInteractions callback, and setData swaps the whole list and redraws every row.
 */
package com.valrinix.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valrinix.R;
import com.valrinix.data.db.QuranRepository;
import com.valrinix.data.db.entity.Radio;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyLibraryAdapter extends RecyclerView.Adapter<MyLibraryAdapter.MyLibraryVH>{

    MyLibraryFragmentInteractions myLibraryFragmentInteractions;
    /**
     * Held by reference, not copied; positions index straight into it, so it must not change
     * without a notify call.
     */
    List<Map.Entry<Integer,Integer>> myLibrary;

    public MyLibraryAdapter(List<Map.Entry<Integer,Integer>> entries, MyLibraryFragmentInteractions myLibraryFragmentInteractions){
        myLibrary = entries;
        this.myLibraryFragmentInteractions = myLibraryFragmentInteractions;
    }

    @Override
    public MyLibraryVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.mylibrary_row,parent,false);
        return new MyLibraryVH(v);
    }

    @Override
    public void onBindViewHolder(MyLibraryVH holder, int position) {
        holder.setData(myLibrary.get(position));
    }

    @Override
    public int getItemCount() {
        return myLibrary.size();
    }

    /**
     * Replaces the list reference, then notifyDataSetChanged rebinds every visible row, which
     * repeats the repository lookups for each one.
     */
    public void setData(ArrayList<Map.Entry<Integer, Integer>> myLibraryData) {
        myLibrary = myLibraryData;
        notifyDataSetChanged();
    }

    public interface MyLibraryFragmentInteractions{
        void onClickLibraryItem(int id, Radio radio, Integer count, int episodeCount);
        void onFileSelected(File file, int index);
    }

    class MyLibraryVH extends RecyclerView.ViewHolder{
        TextView title, countTotal, countDownloaded;
        ImageView image;
        public MyLibraryVH(View itemView) {
            super(itemView);
            countDownloaded = itemView.findViewById(R.id.countDownloaded);
            title = itemView.findViewById(R.id.title);
            countTotal = itemView.findViewById(R.id.countTotal);
            image = itemView.findViewById(R.id.image);
        }

        public void setData(Map.Entry<Integer, Integer> countObj) {
            // The repository is queried on every bind, including when recycled rows scroll back
            // into view.
            Radio radio = QuranRepository.getInstance().getRadioDetails(countObj.getKey());
            title.setText(radio.getName());
            List radioChannelEpisodes = QuranRepository.getInstance().getEpisodeByRadioId(radio.getId());
            // Concatenating with an empty string passes a String; passing a bare int to setText
            // would be read as a string resource id.
            countTotal.setText("" + radioChannelEpisodes.size());
            countDownloaded.setText("" + countObj.getValue());
            // The lambda captures this entry and radio. For example, an entry (5, 3) whose radio
            // has 12 episodes calls onClickLibraryItem(5, radio, 3, 12).
            itemView.setOnClickListener(v->myLibraryFragmentInteractions.onClickLibraryItem(countObj.getKey(), radio, countObj.getValue(), radioChannelEpisodes.size()));
            // The square placeholder shows while the image loads and when loading fails.
            // dontAnimate keeps recycled rows from fading between images, and
            // DiskCacheStrategy.ALL caches both the source and the resized image.
            Glide.with(itemView.getContext()).load(radio.getImg()).placeholder(R.drawable.placeholder_sq).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).error( R.drawable.placeholder_sq).into(image);
        }

    }
}
