/*
 * Static helpers for a radio and episode app: they format millisecond durations as minutes and
 * seconds, build recording paths under the downloads folder, load images with Glide, start share
 * and browser intents, check connectivity, convert dp to pixels and hide the soft keyboard.
 * getRecordFilePath and getRecordTempFilePath build names from the radio name with spaces turned
 * into underscores, a tilde, a STORAGE_DATE_FORMATTER timestamp and ".mp3". getEpisodeName splits
 * on that tilde to get the radio name back. Both formatters are shared static instances.
 */
package com.valrinix.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valrinix.R;
import com.valrinix.app.MyApplication;
import com.valrinix.data.db.entity.Episode;
import com.valrinix.data.db.entity.Radio;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {
    /**
     * Day, short month name, four-digit year, then 24-hour time to the second; month names follow
     * the default locale.
     */
    public static final SimpleDateFormat DISPLAY_DATE_FORMATTER = new SimpleDateFormat(
            "dd MMM yyyy - HH:mm:ss", Locale.getDefault());
    /**
     * Compact timestamp from year down to second, with an underscore between date and time; used
     * in the recording file names built below.
     */
    public static final SimpleDateFormat STORAGE_DATE_FORMATTER = new SimpleDateFormat(
            "yyyyMMdd_HHmmss", Locale.getDefault());

    /**
     * Sends a subject and plain text through a system chooser whose title is the share_using
     * string.
     */
    public static void shareText(Context context, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.share_using)));
    }

    /**
     * Reads the duration metadata, which is in milliseconds, from the file's descriptor and
     * formats it as "mm:ss".
     */
    public static String getDuration(File file) {
        String durtn = "";
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // Returns an empty string when the file cannot be opened or read or has no duration entry.
        try (FileInputStream in = new FileInputStream(file)) {
            retriever.setDataSource(in.getFD());
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A null duration entry makes parseLong throw, which the catch below turns into the
            // empty result.
            long dur = Long.parseLong(time);
            String seconds = String.valueOf((dur % 60000) / 1000);
            String minutes = String.valueOf(dur / 60000);
            String hours = "" + (dur / (3600000) % 24);
            if (seconds.length() == 1) {
                seconds = "0" + seconds;
            }
            if (minutes.length() == 1) {
                minutes = "0" + minutes;
            }
            if (hours.length() == 1) {
                hours = "0" + hours;
            }
            if (seconds.length() == 0) {
                seconds = "00" + seconds;
            }
            if (minutes.length() == 0) {
                minutes = "00" + minutes;
            }
            if (hours.length() == 0) {
                hours = "00" + hours;
            }
            // Only minutes and seconds are joined, and minutes are not wrapped at the hour, so
            // 125000 ms gives "02:05" and 3725000 ms gives "62:05".
            durtn = minutes + ":" + seconds;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        } finally {
            // Release runs in finally, so the retriever is freed whether parsing succeeded or
            // failed.
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return durtn;
    }

    /**
     * Formats a millisecond value the same way getDuration does, without reading any file.
     */
    public static String getDurationFormat(long dur) {
        String durtn = "";
        String seconds = String.valueOf((dur % 60000) / 1000);
        String minutes = String.valueOf(dur / 60000);
        String hours = "" + (dur / (3600000) % 24);
        if (seconds.length() == 1) {
            seconds = "0" + seconds;
        }
        if (minutes.length() == 1) {
            minutes = "0" + minutes;
        }
        if (hours.length() == 1) {
            hours = "0" + hours;
        }
        if (seconds.length() == 0) {
            seconds = "00" + seconds;
        }
        if (minutes.length() == 0) {
            minutes = "00" + minutes;
        }
        if (hours.length() == 0) {
            hours = "00" + hours;
        }
        // Seconds are two digits after padding, so the result is kept only when minutes have at
        // most three digits: 59940000 ms gives "999:00", but 60000000 ms would give "1000:00" (7
        // characters) and returns "".
        if ((minutes + ":" + seconds).length() < 7) {
            durtn = minutes + ":" + seconds;
        }
        return durtn;
    }

    /**
     * Gives the final recording folder, named after the package, inside
     * FileUtils.getDownloadsFolder. It throws IOException when external storage is not mounted or
     * the folder cannot be made.
     */
    public static String getMediaStorageDirPath(Context context) throws IOException {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File mediaStorageDir = new File(FileUtils.getDownloadsFolder(context), context.getPackageName());
            // mkdirs returns false for a folder that already exists, so it is only treated as a
            // failure when the folder was missing.
            if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
                throw new IOException("Failed to create directory.");
            }
            return mediaStorageDir.getPath();
        } else {
            throw new IOException("Unable to access device SDCard.");
        }
    }

    /**
     * Temporary recordings go to a "temp" folder under MyApplication.RecFolder in the downloads
     * folder. This is a different parent from the package-named folder used for final files.
     */
    public static String getTempMediaStorageDirPath(Context context) throws IOException {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File mediaStorageDir = new File(FileUtils.getDownloadsFolder(context)
                    + "/" + MyApplication.RecFolder + "/temp");
            if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
                throw new IOException("Failed to create directory.");
            }
            return mediaStorageDir.getPath();
        } else {
            throw new IOException("Unable to access device SDCard.");
        }
    }

    /**
     * Loads with no animation and shows a 10% size thumbnail first. Both source and transformed
     * images are cached on disk, and placeholder_sq is shown on failure.
     */
    public static void loadImage(Context context, Uri url, ImageView iv) {
        Glide.with(context)
                .load(url)
                .dontAnimate()
                .thumbnail(0.1f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.placeholder_sq)
                .into(iv);
    }

    /**
     * Same load for a string URL, but any exception thrown while starting the load is caught and
     * ignored without logging.
     */
    public static void loadImage(Context context, String url, ImageView iv) {
        try {
            Glide.with(context)
                    .load(url)
                    .dontAnimate()
                    .thumbnail(0.1f)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.placeholder_sq)
                    .into(iv);
        } catch (Exception e) {
        }
    }

    /**
     * Names from other sources are returned unchanged. For the user's own radio, the display name
     * comes from the file name.
     */
    public static String getEpisodeName(Episode episode, boolean isMyRadio, boolean isFromRecordAudio) {
        if (!isMyRadio)
            return episode.getName();
        else {
            String string = "";
            try {
                // throws when the name has no extension, handled below
                string = episode.getName()
                        .substring(0, episode.getName()
                                .lastIndexOf("."));
                // For "Jazz_FM~<timestamp>.mp3" this gives "Jazz FM": it takes the text before the
                // last tilde and turns underscores into spaces.
                if (isFromRecordAudio) {
                    // recordings are named "<radio_name>~<timestamp>.mp3"
                    int lastIndexOf = episode.getName().lastIndexOf("~");
                    String rName = episode.getName().substring(0, lastIndexOf);
                    string = rName.replaceAll("_", " ");
                } else {
                    // Non-recorded files of the user's own radio get a single space as their name.
                    string = " ";
                }
            } catch (Exception e) {
                Log.d("Exception", e.getMessage() + " ");
                if (episode.getName().contains("."))
                    string = episode.getName().substring(0, episode.getName().lastIndexOf("."));
                else
                    string = episode.getName();
            }
            return string;
        }
    }

    /**
     * Temporary recording path. It uses the same name pattern as getRecordFilePath, so
     * getEpisodeName can parse either.
     */
    public static String getRecordTempFilePath(Context context, Radio radio, Date startTime) throws IOException {
        String mediaStorageDir = getTempMediaStorageDirPath(context);
        String radioName = radio.getName().replaceAll(" ", "_");
        String timeStamp = STORAGE_DATE_FORMATTER.format(startTime);
        return mediaStorageDir + "/" + radioName + "~" + timeStamp + ".mp3";
    }

    public static void openUrl(String url) {
        String URL = url;
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            URL = "http://" + url;

        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
        // Started from the application context, so it needs a task of its own.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.context.startActivity(i);
    }

    /**
     * Final recording path in the package-named folder. IOException from the folder lookup is
     * passed on to the caller.
     */
    public static String getRecordFilePath(Context context, Radio radio, Date startTime) throws IOException {
        String mediaStorageDir = getMediaStorageDirPath(context);
        String radioName = radio.getName().replaceAll(" ", "_");
        String timeStamp = STORAGE_DATE_FORMATTER.format(startTime);
        return mediaStorageDir + "/" + radioName + "~" + timeStamp + ".mp3";
    }

    /**
     * A null context falls back to the application's context, and the method returns false only if
     * that is null too.
     */
    public static Boolean checkInternet(Context ctx) {
        Log.d("checkInternet: ",ctx == null?"true":"false");
        if (ctx == null) {
            ctx = MyApplication.getInstance().getApplicationContext();
        }
        if (ctx == null) {
            return false;
        }
        // The service is always taken from the application context, whatever context was passed
        // in.
        ConnectivityManager connectivityManager = (ConnectivityManager) MyApplication.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true only when there is an active network and either the mobile or the wifi
        // network reports CONNECTED. A device without one of them (wifi-only) has no info for it.
        if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null
                && (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
                || connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline without rounding: 16 dp at 480 dpi gives 48
     * px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int densityDpi = metrics.densityDpi;
        float px = dp * ((float) densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        return px;
    }

    /**
     * Hides the soft keyboard for the activity's window.
     */
    public static void hideKeyboard(Activity activity){
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // check if no view has focus:
        View view = activity.getCurrentFocus();
        // With nothing focused, a new unattached View supplies the token, so the call still runs;
        // flag 0 passes no hide options.
        if (view == null) {
            view = new View(activity);
        }
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
