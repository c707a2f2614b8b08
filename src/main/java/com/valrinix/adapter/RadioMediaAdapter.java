/*
 * Shows one radio's episodes as a list and drives playback and downloads from those rows. The
 * constructor loads the episodes from the repository. Row taps and the home controls all funnel
 * into playAction, which checks for a local file or a connection, then hands the list and index to
 * RadioMediaAdapterListener and reports state through RadioMediaAdapterIntraction. positionOfPlay
 * is the shared index that both navigation and row highlighting read, so each change to it is
 * followed by notifyDataSetChanged. Downloads run through doDownload or doDownloadToMyRadio into
 * startDownload, and player end events return through onPlayerStateChanged into playNextFromHome
 * under the repeat and random modes.
 */
package com.valrinix.adapter;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.Progress;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.Player;
import com.gun0912.tedpermission.PermissionListener;
import com.valrinix.R;
import com.valrinix.app.MyApplication;
import com.valrinix.billing.BillingConstants;
import com.valrinix.billing.BillingRepo;
import com.valrinix.data.db.QuranRepository;
import com.valrinix.data.db.entity.Episode;
import com.valrinix.data.db.entity.Radio;
import com.valrinix.data.model.DownloadTest;
import com.valrinix.ui.activity.HomeActivity;
import com.valrinix.util.FileUtils;
import com.valrinix.util.Utils;
import com.tapadoo.alerter.Alerter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Implements Player.EventListener so the player can report end of playback here. The context is
 * cast to HomeActivity in click handlers and playAction, so the Activity passed in must be a
 * HomeActivity.
 */
public class RadioMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  implements Player.EventListener {
    /**
     * The only view type: getItemViewType always returns it, so the switch in onBindViewHolder
     * always takes this case.
     */
    private static final int RADIO = 0;
    public List<Episode> items;
    /**
     * A value of -1 means nothing is selected. The row whose index equals this value gets the gray
     * background, and the next and previous methods step from it.
     */
    public int positionOfPlay = -1;
    public int lastPositionOfPlay = -1;
    public Radio radioClone;
    /**
     * Set by playAction and by a row tap. addToMyRadio downloads this episode.
     */
    public Episode chooceEpisode;
    /**
     * Set only by a row tap. addToMyRadio uses its download views, so a row must be tapped before
     * addToMyRadio is called.
     */
    public ViewHolderStations currentViewHolderStations;
    PermissionListener permissionlistener;
    boolean isFromMyRadio;
    boolean isFromLibrary;
    /**
     * Set true when PRDownloader starts or resumes. While it is true, doDownload and
     * doDownloadToMyRadio return at once.
     */
    Boolean downloading = false;
    boolean isRandom = false;
    /**
     * Cycles 1, 2, 0 through changeRebeateStatus. In playNextFromHome, 1 advances the index, 2
     * keeps it so the same episode plays again, and 0 stops playback.
     */
    int rebeatStatus=1;
    /**
     * Flips on every STATE_ENDED event. onPlayerStateChanged only steps the index back when it is
     * true.
     */
    boolean stepBackOnNextEnd=true;
    private Context context;
    private final RadioMediaAdapterListener radioMediaAdapterListener;
    private final RadioMediaAdapterIntraction radioMediaAdapterIntraction;
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManagerCompat notificationManager;
    /**
     * A null radio gives an empty immutable list, so getItemCount is 0, no rows bind, and every
     * play method returns early.
     */
    public RadioMediaAdapter(Radio radioClone, Activity activity, RadioMediaAdapterIntraction radioFragment, RadioMediaAdapterListener radioFragmentListener) {

        if (radioClone == null) {
            this.items = Collections.emptyList();
        } else {
            this.items = QuranRepository.getInstance().getEpisodeByRadioId(radioClone.getId());
        }
        this.context = activity;
        this.radioClone = radioClone;
        this.radioMediaAdapterIntraction = radioFragment;
        this.radioMediaAdapterListener = radioFragmentListener;
    }
    /**
     * Example: 1572864 of 10485760 bytes gives "1.50Mb/10.00Mb".
     */
    public static String getProgressDisplayLine(long currentBytes, long totalBytes) {
        return getBytesToMBString(currentBytes) + "/" + getBytesToMBString(totalBytes);
    }

    private static String getBytesToMBString(long bytes) {
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale is.
        return String.format(Locale.ENGLISH, "%.2fMb", bytes / (1024.00 * 1024.00));
    }
    @Override
    public int getItemViewType(int position) {
        return RADIO;
    }

    /**
     * Resumes at the current index, or at 0 if none is set. No stopAudio runs first, so when that
     * episode is already playing, playAction pauses it and this acts as a play/pause toggle.
     */
    public void playFromHome()
    {
        if (items==null||items.isEmpty()){return;}

        if (positionOfPlay==-1)
            positionOfPlay=0;
        // Keeps a stale index in range, for example 7 with 5 items becomes 2.
        positionOfPlay=positionOfPlay%items.size();

        playAction(items, positionOfPlay);
        notifyDataSetChanged();

    }
    /**
     * Advances by the repeat mode. In mode 2 the index is kept, in mode 0 playback stops and
     * nothing new starts, and otherwise the index is random or is one more with wraparound.
     */
    public void playNextFromHome()
    {
        if (items==null||items.isEmpty()){return;}

        if (rebeatStatus==2){

        }
        else if (rebeatStatus==0){
            stopAudio();
            return;
        }

        else{
            if (isRandom){
                positionOfPlay=getRandomNumber();
            }else{
            if (positionOfPlay==-1)
                positionOfPlay=0;
            else
                positionOfPlay++;

            // Wraps past the end: index 3 of 4 items becomes 4, then 4 % 4 = 0.
            positionOfPlay=positionOfPlay%items.size();}
        }
        // Guard for mode 2, which skips the stepping above. A -1 left there, for example, is
        // mapped to 0.
        if (positionOfPlay<0||positionOfPlay>items.size()-1){
        positionOfPlay=0;}
        // playAction pauses instead of playing when positionOfPlay already equals the target and
        // the listener reports playing. Pausing here first matters when the index is unchanged, as
        // in mode 2 or when random picks the same index.
        stopAudio();

        playAction(items, positionOfPlay);
        notifyDataSetChanged();

    }
    public void playPositionFromHome(int position)
    {
        if (items==null||items.isEmpty()){return;}

        // The position must be within items, because items.get below throws
        // IndexOutOfBoundsException otherwise.
        positionOfPlay=position;


        Episode episdoe= items.get(positionOfPlay);
        stopAudio();

        playAction(items, positionOfPlay);
        notifyDataSetChanged();

    }
    /**
     * Only moves the highlight. Nothing is played or paused.
     */
    public void setPlayingPosition(int position)
    {
        positionOfPlay=position;
        notifyDataSetChanged();
    }


    private int getRandomNumber() {
        // Gives a value from 0 to size - 1. For example, 0.99 with 5 items is 4.95, which
        // truncates to 4.
        return (int) ((float) Math.random() * items.size());
    }
    /**
     * Unlike playNextFromHome, this clamps at the first episode instead of wrapping, and it
     * ignores the repeat mode.
     */
    public void playPrevFromHome()
    {
        if (items==null||items.isEmpty()){return;}


        if (isRandom){
            positionOfPlay=getRandomNumber();
        }else{
            if (positionOfPlay==-1)
                positionOfPlay=0;
            else
            positionOfPlay--;
            if (positionOfPlay<0)
            positionOfPlay=0;}

        stopAudio();

        playAction(items, positionOfPlay);
        notifyDataSetChanged();

    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewTyp) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.channel_row_static_record, parent, false);
        return new ViewHolderStations(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each bound holder is kept out of the recycling pool. Its views therefore stay with one
        // position while click lambdas and download callbacks still hold them.
        holder.setIsRecyclable(false);
        switch (holder.getItemViewType()) {
            case RADIO:
                configureViewHolderRadio((ViewHolderStations) holder, position);
                break;
        }

    }

    private void configureViewHolderRadio(ViewHolderStations holder, int position) {
        if (positionOfPlay == position) {
            holder.wholerow.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_btn_bg_color));
        } else {
            holder.wholerow.setBackgroundColor(ContextCompat.getColor(context, R.color.White));
        }
        Episode episode = items.get(position);
        // Built like getEpisodePath's per radio_id layout in every mode. It decides whether the
        // row shows as already downloaded.
        String filepath = FileUtils.getDownloadsFolder(context) + "/MyAudioFolder/" + radioClone.getRadio_id() + "/" +  episode.getName() + ".mp3";
        if (isFromMyRadio || isFromLibrary()) {
            holder.tvRadioNameRecord.setText(Utils.getEpisodeName(episode,true,false));
        } else {
            holder.tvRadioNameRecord.setText(Utils.getEpisodeName(episode,false,false));
        }
        // The row number is 1-based and at least two digits: position 0 shows "01", and position
        // 99 shows "100".
        holder.tvRadioNameNu.setText(String.format(new Locale("en"), "%02d", position + 1));
        // A download needs a non-null subscription purchase list with at least one entry matching
        // SUBS_PRODUCTS. Otherwise the subscription dialog opens.
        holder.ivDownload.setOnClickListener(v -> {
            HomeActivity activity = (HomeActivity) context;
            List<Purchase> purchases = activity.mBillingRepo.subsPurchases.getValue();
            if (purchases == null) {
                activity.showSubscriptionPlanDialog();
                return;
            }

            List<Purchase> validPurchases = BillingRepo.getPurchases(purchases, BillingConstants.SUBS_PRODUCTS);
            if (validPurchases.isEmpty()) {
                activity.showSubscriptionPlanDialog();
                return;
            }
            doDownload(episode, holder);
        });
        // While the episode is flagged as downloading, the spinner replaces the button and no file
        // check is made.
        if (episode.isDownloading()) {
            holder.ivDownload.setVisibility(View.INVISIBLE);
            holder.pbDownlaod.setVisibility(View.VISIBLE);
            holder.pbDownlaod.setPressed(true);
        } else {
            holder.ivDownload.setVisibility(View.VISIBLE);
            holder.pbDownlaod.setVisibility(View.GONE);
            File mFile = new File(filepath);


            // The file already exists, so the button shows the off icon and its listener is
            // removed, which turns the tap into a no-op. The name is shown bold and black.
            if (mFile.isFile()) {
                holder.ivDownload.setImageResource(R.drawable.ic_download_off);
                holder.ivDownload.setOnClickListener(null);
                holder.tvRadioNameRecord.setTypeface(null, Typeface.BOLD);
                holder.tvRadioNameRecord.setTextColor(Color.BLACK);
            } else {
                holder.ivDownload.setImageResource(R.drawable.ic_download_on);
            }
        }
        // Playback is gated by the same subscription check. A passing tap also records the episode
        // and holder that addToMyRadio needs.
        holder.tvRadioNameRecord.setOnClickListener(v -> {
            HomeActivity activity = (HomeActivity) context;
            List<Purchase> purchases = activity.mBillingRepo.subsPurchases.getValue();

            if (purchases == null) {
                activity.showSubscriptionPlanDialog();
                return;
            }

            List<Purchase> validPurchases = BillingRepo.getPurchases(purchases, BillingConstants.SUBS_PRODUCTS);
            if (validPurchases.isEmpty()) {
                activity.showSubscriptionPlanDialog();
                return;
            }
            this.chooceEpisode = episode;
            this.currentViewHolderStations = holder;

            playAction(items, position);
        });
        // Runs last, so in My Radio and Library modes it overrides any download button visibility
        // set above.
        if (isFromMyRadio || isFromLibrary) {
            holder.ivDownload.setVisibility(View.GONE);
        }
    }


    /**
     * When myradio is true the file is saved flat in MyAudioFolder; otherwise it goes into the
     * radio_id subfolder. These match getEpisodePath's layouts, and ".mp3" is appended to the file
     * name.
     */
    private void startDownload(boolean myradio, Episode episode, String url, String filename, ImageView ivDownload, SpinKitView pddownload) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP); //will open the current Activity if its not closed

        // Tapping the notification brings HomeActivity forward. FLAG_IMMUTABLE gives the
        // mutability flag that newer Android versions require for a PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);


        // Both fields are replaced on every call, so sendNotification and onDownloadCompleteMethod
        // act on the builder of the most recent download.
        notificationManager = NotificationManagerCompat.from(context);
        notificationBuilder = new NotificationCompat.Builder(context, "Download")
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("Download")
                .setContentText("Downloading File")
                .setAutoCancel(true);
        notificationBuilder.setContentIntent(pendingIntent);

        // The notification id is the episode id's int value, so each episode gets its own
        // notification; it is cancelled when the download completes, fails or is cancelled.
        notificationManager.notify(episode.getId().intValue(), notificationBuilder.build());

        PRDownloader.initialize(MyApplication.getAppContext());
        PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                .setDatabaseEnabled(true)
                .build();
        ((Activity) context).runOnUiThread(() -> {
            ivDownload.setVisibility(View.INVISIBLE);
            pddownload.setVisibility(View.VISIBLE);
            pddownload.setPressed(true);
        });
        PRDownloader.initialize(MyApplication.getAppContext(), config);
        PRDownloader.download(url, myradio ? FileUtils.getDownloadsFolder(context) + "/MyAudioFolder" : FileUtils.getDownloadsFolder(context) + "/MyAudioFolder/" + radioClone.getRadio_id() , filename + ".mp3")
                .build()
                .setOnStartOrResumeListener(() -> {
                    // Marks the download as running, so further download taps return early until
                    // it completes, fails, pauses or is cancelled.
                    setdownload(episode, true);
                    downloading = true;
                    notifyDataSetChanged();
                })
                .setOnPauseListener(() -> {
                    // A pause clears the flag, so another download may begin while this one is
                    // paused.
                    downloading = false;
                })
                .setOnCancelListener(() -> {
                    notificationManager.cancel(episode.getId().intValue());
                    setdownload(episode, false);
                    downloading = false;
                })
                .setOnProgressListener(progress -> {
                    // The percentage is only logged. For example, 512 of 2048 bytes gives 25.
                    long progressPercent = (long) ((float) (progress.currentBytes * 100) / progress.totalBytes);
                    Log.d("onProgress", progressPercent + "%");
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.d("onDownloadComplete", "onDownloadComplete: ");
                        notificationManager.cancel(episode.getId().intValue());
                        onDownloadCompleteMethod();
                        ((Activity) context).runOnUiThread(() -> {
                            ivDownload.setVisibility(View.VISIBLE);
                            pddownload.setVisibility(View.GONE);
                            pddownload.setPressed(false);
                            ivDownload.setImageResource(R.drawable.ic_download_off);
                            ivDownload.setOnClickListener(null);
                            downloading = false;
                            setdownload(episode, false);
                            notifyDataSetChanged();
                        });
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        Log.d("errror", "" + error.toString());
                        notificationManager.cancel(episode.getId().intValue());
                        setdownload(episode, false);
                        downloading = false;
                        ivDownload.setVisibility(View.VISIBLE);
                        pddownload.setVisibility(View.INVISIBLE);
                        pddownload.setPressed(false);
                    }
                });
    }
    /**
     * Uses the builder and manager that startDownload creates, so it must run after startDownload;
     * before that both fields are null. Long division truncates, so 199 of 200 bytes gives 99, and
     * a totalBytes of 0 throws ArithmeticException.
     */
    private void sendNotification(Progress progress) {

        //Calculating the progress in percentage
        int progressInPercent = (int) ((progress.currentBytes * 100) / progress.totalBytes);

        //Upadating the progress
        notificationBuilder.setProgress(100, progressInPercent, false);

        //Calculating the progress bytes in mb for example : 160mb/1024mb
        String downloadStatus = getProgressDisplayLine(progress.currentBytes, progress.totalBytes);

        //Updating the status
        notificationBuilder.setContentText("Downloading file " + downloadStatus);

        //Finally showing the notification
        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Broadcasts progress 100, then replaces notification id 0 with "File Downloaded".
     * setProgress(0, 0, false) removes the progress bar from that notification.
     */
    private void onDownloadCompleteMethod() {
        DownloadTest downloadTest = new DownloadTest();
        downloadTest.setProgress(100);
        sendIntent(downloadTest);
        notificationManager.cancel(0);
        notificationBuilder.setProgress(0, 0, false);
        notificationBuilder.setContentText("File Downloaded");
        notificationManager.notify(0, notificationBuilder.build());
    }
    /**
     * LocalBroadcastManager delivers only inside this process. Receivers must register for the
     * "message_progress" action and read the "download" extra.
     */
    private void sendIntent(DownloadTest message) {
        Intent intent = new Intent("message_progress");
        intent.putExtra("download", message);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public boolean isFromLibrary() {
        return isFromLibrary;
    }

    /**
     * These mode flags are set after construction. They change episode paths, name formatting and
     * download button visibility on the next bind.
     */
    public void setFromLibrary(boolean fromLibrary) {
        isFromLibrary = fromLibrary;
    }

    public boolean isFromMyRadio() {
        return isFromMyRadio;
    }

    public void setFromMyRadio(boolean fromMyRadio) {
        isFromMyRadio = fromMyRadio;
    }

    /**
     * First reports the episode change, records it and pauses all playback. Then, on the main
     * thread, it asks the listener whether something is playing and decides inside the callback,
     * since the answer arrives through a Consumer.
     */
    private void playAction(List<Episode> episodes, int position) {

        Episode episode = episodes.get(position);
        radioMediaAdapterIntraction.onEpisodeChange(episode, isFromMyRadio || isFromLibrary(), isFromLibrary());
        this.chooceEpisode=episode;
        radioMediaAdapterIntraction.puasePlayingEverything();
        ((HomeActivity) context).runOnUiThread(() -> {
            String filepath = getEpisodePath(episode);
            boolean isFileExist;
            File mFile = new File(filepath);
            isFileExist = mFile.isFile();
            Log.d("getEpisodePath", "isFileExist " + isFileExist);
            radioMediaAdapterListener.isPlaying(isPlaing -> {
                // Tapping the row that is already playing pauses it instead of restarting it.
                // positionOfPlay is read when the callback runs.
                if (positionOfPlay == position && isPlaing) {
                    stopAudio();
                } else {
                    if (isFileExist) {
                        // A local copy takes precedence: the episode's path is set so the player
                        // can use the file rather than the URL.
                        episode.setPath(filepath);
                        positionOfPlay = position;
                        radioMediaAdapterListener.play(episodes, position);
                        notifyDataSetChanged();
                        radioMediaAdapterIntraction.RadioMediaAdapterIsPlay();
                    } else if (Utils.checkInternet(context)) {
                        // positionOfPlay changes only when playback is handed to the listener.
                        // With no file and no connection, the alert shows and the old highlight
                        // stays.
                        positionOfPlay = position;
                        radioMediaAdapterListener.play(episodes, position);
                        notifyDataSetChanged();
                        radioMediaAdapterIntraction.RadioMediaAdapterIsPlay();
                    } else {
                        Alerter.create((Activity) context)
                                .setTitle(context.getResources().getString(R.string.app_name))
                                .setText(context.getResources().getString(R.string.status_error_text))
                                .setBackgroundColorRes(R.color.colorAccent)
                                .setIcon(R.drawable.logo)
                                .show();
                    }
                }
            });
        });
    }

    /**
     * Two storage layouts: My Radio is flat; Library and the default are per radio_id, where
     * startDownload saves them.
     */
    public String getEpisodePath(Episode episode) {
        // If both flags are set, isFromMyRadio wins. The Library branch and the default branch
        // build identical paths.
        String filepath="";
        if(isFromMyRadio){
            filepath = FileUtils.getDownloadsFolder(context) +
                    "/MyAudioFolder/" + episode.getName() + ".mp3";
        }else if(isFromLibrary)
        {
            filepath = FileUtils.getDownloadsFolder(context) + "/MyAudioFolder/" + radioClone.getRadio_id() + "/" + episode.getName() + ".mp3";

        }
        else{
            filepath = FileUtils.getDownloadsFolder(context) + "/MyAudioFolder/" + radioClone.getRadio_id() + "/" + episode.getName() + ".mp3";

        }
        Log.d("getEpisodePath",filepath);
        return filepath;
    }

    /**
     * The index is not reset, so the highlight stays, and next and previous continue from the
     * paused episode.
     */
    public void stopAudio() {
        radioMediaAdapterListener.pause();
        radioMediaAdapterIntraction.RadioMediaAdapterIsPause();
    }

    private void setdownload(Episode chooceEpisode, boolean b) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        switch (playbackState) {
            case Player.STATE_ENDED:
                if(stepBackOnNextEnd)
                {
                    // On events where the flag was true in mode 1, positionOfPlay is lowered by one
                    // before playNextFromHome steps it forward. From 0 it becomes -1, which
                    // playNextFromHome treats as "none" and maps to 0. Modes 2 and 0 do not step,
                    // so they keep the index.
                    if (rebeatStatus == 1) positionOfPlay--;
                stepBackOnNextEnd=false;}
                else {
                    stepBackOnNextEnd=true;
                }
                // In mode 1, starting at index 3: an event with the flag set lowers the index to 2
                // and playNextFromHome brings it back to 3, so episode 3 plays again. The
                // following event advances to 4.
                playNextFromHome();
                break;
        }


    }

    @Override
    public void onSeekProcessed() {

    }
    /**
     * Downloads the last chosen episode into the flat My Radio folder, using the views of the last
     * tapped row.
     */
    public void addToMyRadio() {
        doDownloadToMyRadio(chooceEpisode,currentViewHolderStations);
    }
    /**
     * run.run() executes the block on the calling thread; no thread is started. The spinner
     * appears before the connection check.
     */
    private void doDownload(final Episode episode, final ViewHolderStations holder) {

        String fileName = episode.getName() + "";
        String url = episode.getUrl() + "";
        if (downloading) return;
        holder.ivDownload.setVisibility(View.INVISIBLE);
        holder.pbDownlaod.setVisibility(View.VISIBLE);
        holder.pbDownlaod.setPressed(true);
        Runnable run = () -> {
            try {
                if (Utils.checkInternet(context)) {
                    String filepath = getEpisodePath(episode);
                    File mFile = new File(filepath);
                    // A file already at the episode's path means startDownload is not called.
                    if (!mFile.isFile()) {
                        startDownload(false, episode, url, fileName, holder.ivDownload, holder.pbDownlaod);
                    }
                } else {
                    Alerter.create((Activity) context)
                            .setTitle(context.getResources().getString(R.string.app_name))
                            .setText(context.getResources().getString(R.string.status_error_text))
                            .setBackgroundColorRes(R.color.colorAccent)
                            .setIcon(R.drawable.logo)
                            .show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
        run.run();
    }

    /**
     * Same flow as doDownload, but startDownload saves the file flat in MyAudioFolder, the layout
     * getEpisodePath uses in My Radio mode.
     */
    private void doDownloadToMyRadio(final Episode episode, final ViewHolderStations holder) {

        String fileName = episode.getName() + "";
        String url = episode.getUrl() + "";
        if (downloading) return;
        holder.ivDownload.setVisibility(View.INVISIBLE);
        holder.pbDownlaod.setVisibility(View.VISIBLE);
        holder.pbDownlaod.setPressed(true);
        Runnable run = () -> {
            try {
                if (Utils.checkInternet(context)) {
                    String filepath = FileUtils.getDownloadsFolder(context) + "/MyAudioFolder/" + fileName;
                    File mFile = new File(filepath);
                    if (!mFile.isFile()) {
                        startDownload(true, episode, url, fileName, holder.ivDownload, holder.pbDownlaod);
                    }
                } else {
                    Alerter.create((Activity) context)
                            .setTitle(context.getResources().getString(R.string.app_name))
                            .setText(context.getResources().getString(R.string.status_error_text))
                            .setBackgroundColorRes(R.color.colorAccent)
                            .setIcon(R.drawable.logo)
                            .show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
        run.run();
    }

    public void changeRebeateStatus() {
        // Steps 1 → 2 → 0 → 1 and reports the new mode to the host.
        rebeatStatus = (1+rebeatStatus)%3;
        radioMediaAdapterIntraction.onChangeRebeateStatus(rebeatStatus);
    }

    public void changePlayRandomStatus() {
        // Random order affects playNextFromHome in mode 1 and playPrevFromHome, but not mode 2 or
        // mode 0.
        isRandom = !isRandom;
        radioMediaAdapterIntraction.onChangePlayRandomStatus(isRandom);
    }

    /**
     * Callbacks to the host for play and pause state, episode changes and the repeat and random
     * mode changes.
     */
    public interface RadioMediaAdapterIntraction {
        void RadioMediaAdapterIsPlay();

        void RadioMediaAdapterIsPause();

        void onEpisodeChange(Episode episode, boolean isFromMyRadio, boolean isFromLibrary);

        void puasePlayingEverything();

        void onChangeRebeateStatus(int rebeatStatus);

        void onChangePlayRandomStatus(boolean playRandom);


    }

    public interface RadioMediaAdapterListener {
        /**
         * The answer comes through a Consumer, so it may arrive after this call returns.
         * playAction makes its decision inside that callback.
         */
        void isPlaying(Consumer<Boolean> isPlaying);

        void play(List<Episode> episodes, int position);

        void pause();
    }

    /**
     * Holds one row's views. wholerow carries the highlight color, and the download button and
     * spinner are swapped during downloads.
     */
    public class ViewHolderStations extends RecyclerView.ViewHolder {
        View wholerow;

        public ImageView ivDownload;
        public SpinKitView pbDownlaod;
        public AppCompatTextView tvRadioNameRecord, tvRadioNameNu;
        public CircleImageView ivAvatar;

        public ViewHolderStations(View itemView) {
            super(itemView);



            ivDownload = itemView.findViewById(R.id.ivDownload);
            pbDownlaod = itemView.findViewById(R.id.pbDownlaod);
            tvRadioNameRecord = itemView.findViewById(R.id.tvRadioNameRecord);
            tvRadioNameNu = itemView.findViewById(R.id.tvRadioNameNu);
            wholerow = itemView.findViewById(R.id.wholerow);

        }
    }

}
