/*
 * Shows a list of files as RecyclerView rows, each with a two-digit index and a title. In record
 * mode the title comes from the file name; otherwise the base name is parsed as an episode id and
 * looked up in QuranRepository, and any failure falls back to the name without its extension.
 * Which row is highlighted at bind time depends on HomeActivity.positionOfRecordPlayer. A row
 * click calls the listener, paints that row at once, refreshes the whole list and stores the
 * position in the static lastPosition. getDuration and getCreatedDate format a file's playback
 * length and modification day as strings.
 */
package com.valrinix.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.valrinix.R;
import com.valrinix.data.db.QuranRepository;
import com.valrinix.data.db.entity.Episode;
import com.valrinix.ui.activity.HomeActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.MyViewHolder> {
    private List<File> files;
    CustomItemClickListener listener;
    Context context;
    /**
     * Static, so it is shared by every instance of this adapter; -1 until a row has been clicked,
     * then the position of the last row clicked when it differed from the previous one.
     */
    public static int lastPosition = -1;
    /**
     * Picks how onBindViewHolder derives a row title: from the file name when true, from an
     * episode lookup when false.
     */
    boolean isRecords;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView title, number;
        public ImageView image;
        public LinearLayout itemLayout;
        public ImageView ivOptions;

        public MyViewHolder(View view) {
            super(view);
            title = itemView.findViewById(R.id.title);
            number = itemView.findViewById(R.id.record_cell_number);
            itemLayout = itemView.findViewById(R.id.linear);
            ivOptions = itemView.findViewById(R.id.ivOptions);
        }
    }

    /**
     * The activity is kept only as a Context for resolving colors.
     */
    public RecordAdapter(Activity context, List<File> files, boolean isRecords, CustomItemClickListener listener) {
        this.context = context;
        this.files = files;
        this.listener = listener;
        this.isRecords = isRecords;
    }

    @Override
    public RecordAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches each row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.record_row, parent, false);
        return new RecordAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecordAdapter.MyViewHolder holder, final int position) {

        // Holders are recycled, so both branches set every styled property; a reused row would
        // otherwise keep the colors and icon of the position it showed before.
        if (HomeActivity.positionOfRecordPlayer != position) {

            holder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.White));
            holder.number.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.title.setTextColor(Color.parseColor("#566871"));
            holder.ivOptions.setImageResource(R.drawable.ic_menu_record);
        } else {
            holder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            holder.number.setTextColor(context.getResources().getColor(R.color.White));
            holder.title.setTextColor(context.getResources().getColor(R.color.White));
            holder.ivOptions.setImageResource(R.drawable.ic_menu_record_off);


        }

        File file = files.get(position);
        // One-based, zero-padded index with a leading space, e.g. position 4 gives " 05"; the
        // fixed "en" locale keeps the digits ASCII whatever the default locale is.
        holder.number.setText(String.format(new Locale("en"), " %02d", position + 1));
        try {
            String baseName = file.getName();
            // With no dot, lastIndexOf returns -1 and substring throws, sending control to the
            // catch; this runs in both modes, e.g. "12.mp3" gives "12".
            baseName = baseName.substring(0, baseName.lastIndexOf("."));
            if (isRecords) {
                // Keeps the text before the last "~" with underscores as spaces, e.g.
                // "My_note~a.m4a" gives "My note"; a name without "~" throws and uses the fallback
                // below.
                String recordTitle = file.getName().substring(0, file.getName().lastIndexOf("~"));
                recordTitle = recordTitle.replaceAll("_", " ");
                holder.title.setText(recordTitle);
            } else {
                // A non-numeric base name throws NumberFormatException and a null episode throws
                // NullPointerException; both fall through to the catch.
                Episode episode = QuranRepository.getInstance().getEpisodeById(Integer.parseInt(baseName));
                holder.title.setText(episode.getName());

            }
        } catch (Exception e) {
            Log.d("Exception", e.getMessage() + " ");
            // Fallback title: the name cut at its last dot, or the whole name when it has no dot.
            if (file.getName().contains(".")) {
                String baseName = file.getName().substring(0, file.getName().lastIndexOf("."));
                holder.title.setText(baseName);
            } else {
                holder.title.setText(file.getName());
            }
        }


        // Passes the position captured when the row was bound to the single-argument listener
        // method.
        holder.ivOptions.setOnClickListener(view -> {

            listener.onItemClick(position);
        });
        // A click on a different row than last time notifies the listener, highlights this row at
        // once, then rebinds every row; a repeated click on the same row only notifies and
        // repaints, without a full refresh.
        holder.itemLayout.setOnClickListener((view) -> {
            if (position != lastPosition) {
                listener.onItemClick(view, holder.getAdapterPosition());
                holder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                holder.number.setTextColor(context.getResources().getColor(R.color.White));
                holder.title.setTextColor(context.getResources().getColor(R.color.White));
                holder.ivOptions.setImageResource(R.drawable.ic_menu_record_off);
                // After this rebind, colors come again from HomeActivity.positionOfRecordPlayer,
                // so the highlight painted just above stays only if that field equals this
                // position.
                notifyDataSetChanged();
                lastPosition = position;
            } else {

                listener.onItemClick(view, position);
                holder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                holder.number.setTextColor(context.getResources().getColor(R.color.White));
                holder.title.setTextColor(context.getResources().getColor(R.color.White));
                holder.ivOptions.setImageResource(R.drawable.ic_menu_record_off);

            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is held by reference as passed in, so the row count follows whatever that list
        // holds.
        return files.size();
    }

    /**
     * Returns "HH:MM:SS", with hours wrapping at 24: 3,725,000 ms gives "01:02:05". Returns "" if
     * the file cannot be opened or read or has no duration entry.
     */
    String getDuration(File file) {
        String duration = "";
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        // The stream is closed by try-with-resources after use, and the retriever reads through
        // its file descriptor.
        try (FileInputStream inputStream = new FileInputStream(file)) {
            mmr.setDataSource(inputStream.getFD());

            // A missing duration entry makes extractMetadata return null, and parseLong then
            // throws a RuntimeException that the catch handles.
            long dur = Long.parseLong(mmr.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION));

            // Whole seconds within the current minute, truncated: 61,999 ms gives 1 second, shown
            // as "01".
            String seconds = String.valueOf((dur % (1000 * 60) / 1000));
            String minutes = String.valueOf((dur / (1000 * 60)) % 60);
            String hours = String.valueOf((dur / (1000 * 60 * 60)) % 24);
            // Adding the int 0 to a String concatenates, so "5" becomes "05".
            if (seconds.length() == 1)
                seconds = 0 + seconds;
            if (minutes.length() == 1)
                minutes = 0 + minutes;

            if (hours.length() == 1)
                hours = 0 + hours;
            if (seconds.length() == 0) {
                seconds = "00" + seconds;
            }
            if (minutes.length() == 0) {
                minutes = "00" + minutes;
            }
            if (hours.length() == 0) {
                hours = "00" + hours;
            }
            duration = hours + ":" + minutes + ":" + seconds;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                // Freed in finally so the native retriever is released even when reading or
                // parsing fails; release declares IOException, hence its own catch.
                mmr.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return duration;
    }

    String getCreatedDate(File file) {

        // lastModified returns 0 for a file that does not exist, which formats as the epoch day;
        // the day is taken in the device's default time zone, as "yyyy-MM-dd".
        Date date = new Date(file.lastModified());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = sdf.format(date);
        return formattedDate;
    }
}
