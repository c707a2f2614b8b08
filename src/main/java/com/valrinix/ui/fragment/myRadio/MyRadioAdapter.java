/*
 * Lists audio files as numbered rows, using RecordAdapter's row holder and the record_row layout.
 * The row whose position equals HomeActivity.positionOfRecordPlayer is highlighted. Titles come
 * from the file name: in record mode, the part before the last tilde; otherwise, the name without
 * its extension, read as an episode id. Clicks go to the CustomItemClickListener, and the static
 * lastPosition decides whether a row tap also rebinds the list.
 */
package com.valrinix.ui.fragment.myRadio;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valrinix.R;
import com.valrinix.adapter.CustomItemClickListener;
import com.valrinix.adapter.RecordAdapter;
import com.valrinix.data.db.QuranRepository;
import com.valrinix.data.db.entity.Episode;
import com.valrinix.ui.activity.HomeActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;

public class MyRadioAdapter extends RecyclerView.Adapter<RecordAdapter.MyViewHolder> {
    private List<File> files;
    Context context;
    boolean isRecords;
    /**
     * Static, so every instance shares it and it outlives the adapter; -1 matches no position, so
     * the first tap always takes the rebind branch.
     */
    public static int lastPosition = -1;

    CustomItemClickListener listener;

    public MyRadioAdapter(Activity mContext, List<File> files, boolean isRecords, CustomItemClickListener listener ) {
        this.context = mContext;
        this.files = files;
        this.listener = listener;
        this.isRecords = isRecords;
    }

    public RecordAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new RecordAdapter.MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.record_row, viewGroup, false));
    }

    public void onBindViewHolder(final RecordAdapter.MyViewHolder myViewHolder, final int i) {

        // Colours are set on both branches because holders are recycled. The playing row gets a
        // primary background, white text and the off menu icon.
        if (HomeActivity.positionOfRecordPlayer != i) {
            myViewHolder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.White));
            myViewHolder.number.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            myViewHolder.title.setTextColor(Color.parseColor("#566871"));
            myViewHolder.ivOptions.setImageResource(R.drawable.ic_menu_record);
        } else {
            myViewHolder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            myViewHolder.number.setTextColor(context.getResources().getColor(R.color.White));
            myViewHolder.title.setTextColor(context.getResources().getColor(R.color.White));
            myViewHolder.ivOptions.setImageResource(R.drawable.ic_menu_record_off);
        }
        File rec = files.get(i);
        // Position 0 shows " 01"; the leading space is part of the format.
        myViewHolder.number.setText(String.format(" %02d", i + 1));
        try {

            // A name with no dot makes lastIndexOf return -1 and substring throw, which lands in
            // the catch below.
            String fileName = "" + rec.getName().substring(0, rec.getName().lastIndexOf("."));
            if (isRecords) {
                // Example: "My_Show~3.mp3" gives "My_Show" and then the title "My Show"; a name
                // with no tilde throws and falls back.
                fileName = rec.getName().substring(0, rec.getName().lastIndexOf("~"));
                String title = fileName.replaceAll("_", " ");
                myViewHolder.title.setText(title);

            } else {
                // Example: "42.mp3" looks up episode 42. A non-numeric name throws
                // NumberFormatException, and if the lookup returns null, getName throws; the catch
                // handles both.
                Episode episode = QuranRepository.getInstance().getEpisodeById(Integer.parseInt(fileName));
                myViewHolder.title.setText(episode.getName());

            }

        } catch (Exception e) {
            // Fallback title: the name without its last extension, or the full name when it has no
            // dot, so "Talk.mp3" becomes "Talk".
            Log.d("Exception", "" + e.getMessage() + " ");
            if (rec.getName().contains(".")) {
                String title = rec.getName().substring(0, rec.getName().lastIndexOf("."));
                myViewHolder.title.setText(title);
            } else {
                myViewHolder.title.setText(rec.getName());
            }
        }

        myViewHolder.ivOptions.setOnClickListener(view -> listener.onItemClick( i));
        myViewHolder.itemLayout.setOnClickListener(view -> {

            // A tap on a new row reports getAdapterPosition, paints the highlight at once and
            // rebinds all rows. The rebind repaints from HomeActivity.positionOfRecordPlayer, so
            // the colours stay only if that field now equals this row. Tapping the same row again
            // reports i and repaints without a rebind.
            if (i != lastPosition) {
                listener.onItemClick( view, myViewHolder.getAdapterPosition());
                myViewHolder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                myViewHolder.number.setTextColor(context.getResources().getColor(R.color.White));
                myViewHolder.title.setTextColor(context.getResources().getColor(R.color.White));
                myViewHolder.ivOptions.setImageResource(R.drawable.ic_menu_record_off);
                notifyDataSetChanged();
                lastPosition = i;
            } else {
                listener.onItemClick( view , i);
                myViewHolder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                myViewHolder.number.setTextColor(context.getResources().getColor(R.color.White));
                myViewHolder.title.setTextColor(context.getResources().getColor(R.color.White));
                myViewHolder.ivOptions.setImageResource(R.drawable.ic_menu_record_off);
            }

        });
    }

    @Override
    public int getItemCount() {
        return files.size();
    }






    /**
     * Formats the duration as HH:MM:SS, e.g. 125,000 ms gives "00:02:05". An IOException or a
     * missing duration returns "". The stream is closed and the retriever released either way.
     */
    String getDuration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try (FileInputStream inputStream = new FileInputStream(file)) {
            retriever.setDataSource(inputStream.getFD());
            long millSeconds = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            // Hours wrap every 24: 90,000,000 ms is 25 hours and shows as "01".
            String hours = "" + millSeconds / (1000 * 60 * 60) % 24;
            String sec = String.valueOf(millSeconds % 60000 / 1000);
            String min = String.valueOf(millSeconds / 60000 % 60);

            if (sec.length() == 1) sec = "0" + sec;
            if (min.length() == 1) min = "0" + min;
            if (hours.length() == 1) hours = "0" + hours;
            if (sec.length() == 0) sec = "00" + sec;
            if (min.length() == 0) min = "00" + min;
            if (hours.length() == 0) hours = "00" + hours;

            return hours + ":" + min + ":" + sec;
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
            }
        }


        return "";
    }

    String getCreatedDate(File file) {
        // File.lastModified returns 0 for a missing file, which formats as an epoch date such as
        // 1970-01-01, depending on the default time zone the pattern uses.
        Date lastModDate = new Date(file.lastModified());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(lastModDate);
    }

}
