/*
 * Records a radio stream into a temp file as a bound service, then trims the recording with ffmpeg
 * when the service is destroyed. onBind builds the Record and its temp path from the radio in the
 * intent. The client then sets a listener and calls startRecording, which starts a RecorderThread.
 * That thread either resolves a playlist link first or copies the stream straight into the file.
 * onDestroy raises the volatile stop flag, which the copy loop checks before every read. It then
 * waits for or interrupts the thread, reports through the listener, and starts the trim.
 */
package com.valrinix.service;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.valrinix.app.MyApplication;
import com.valrinix.callback.events.EventBusCallback;
import com.valrinix.data.db.entity.Radio;
import com.valrinix.data.model.Record;
import com.valrinix.player.StreamLinkDecoder;
import com.valrinix.util.FileUtils;
import com.valrinix.util.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;

import org.apache.commons.io.IOUtils;
import org.greenrobot.eventbus.EventBus;

public class RecordService extends Service {

    private static final String TAG = "== RecordService - ";
    /**
     * These suffixes are matched with contains, so an address holding ".m3u8" also counts as
     * ".m3u".
     */
    private final String SUFFIX_PLS = ".pls";
    private final String SUFFIX_RAM = ".ram";
    private final String SUFFIX_WAX = ".wax";
    private final String SUFFIX_M3U = ".m3u";
    FFmpeg ffmpeg;
    private final IBinder mBinder = new RecordServiceBinder();
    /**
     * Both flags are written from onDestroy and the error paths on other threads and read by the
     * copy loop, so they are volatile.
     */
    private volatile boolean mStopRecording;
    private RecorderThread mRecordThread;
    private volatile boolean mError;
    private Radio mRadio;
    private Record mRecord;
    private RecordServiceListener serviceListener;

    @Override
    public void onCreate() {
        Log.i(TAG, "=== onCreate() => " + this.toString());
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i(TAG, "=== onBind() => " + this.toString());

        // The intent must carry the radio under the "radio" key; the temp path and record name
        // come from it.
        mRadio = intent.getParcelableExtra("radio");

        try {
            String path;
            Date startTime = new Date();
            // The same startTime is used for the file path and the record's start time, so the two
            // always match.
            path = Utils.getRecordTempFilePath(this,mRadio, startTime);
            mRecord = new Record();
            mRecord.setRadio(mRadio);
            mRecord.setName(mRadio.getName());
            mRecord.setStartTime(startTime);

            mRecord.setFilePath(path);
        } catch (IOException e) {
            e.printStackTrace();
            // mRecord stays null on this path, so onDestroy takes the error branch and skips the
            // trim.
            mError = true;
            stopSelf();
        }


        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "=== onStartCommand() => " + this.toString());
        // START_STICKY asks the system to recreate the service if it is killed while started.
        return START_STICKY;
    }

    @Override
    public void onRebind(Intent intent) {
        Log.i(TAG, "=== onRebind() => " + this.toString());
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.i(TAG, "=== onUnbind() => " + this.toString());
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "=== onDestroy() => " + this.toString());
        super.onDestroy();

        // Set before anything else so the copy loop exits at its next check.
        mStopRecording = true;
        if (mError) {
            if (mRecordThread != null)
                mRecordThread.interrupt();
            // The error branch interrupts the recorder without waiting for it and reports only the
            // error.
            serviceListener.onRecordError(mRecord);

        } else {
            // The normal branch reports stopping, waits for the recorder, then reports stopped, in
            // that order.
            serviceListener.onRecordStopping(mRecord);
            try {
                // This blocks the calling thread until the recorder returns, for playlist links
                // too, so the temp file is closed before the trim below reads it.
                mRecordThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            serviceListener.onRecordStopped(mRecord);

        }
        // There is no record when onBind could not make the temp path. TrimFile returns before
        // ffmpeg finishes; the end of the trim is signalled through EventBus.
        if (mRecord != null) TrimFile();
    }

    /**
     * Must be called before startRecording and before the service is destroyed, since both call
     * the listener.
     */
    public final void setServiceListener(RecordServiceListener serviceListener) {
        this.serviceListener = serviceListener;
    }

    /**
     * Needs the Record from onBind. Each call starts a new thread and replaces the stored
     * reference, so only the latest thread is joined or interrupted.
     */
    public final void startRecording() {
        serviceListener.onRecordStarting(mRecord);
        mRecordThread = new RecorderThread();
        mRecordThread.start();
    }

    private class RecorderThread extends Thread {
        @Override
        public void run() {
            // Playlist-type links are resolved first, then recorded, both on this thread.
            if (checkSuffix(mRadio.getUrl())) {
                // doInBackground is called directly rather than through execute, so no AsyncTask
                // callbacks run and recording happens on this thread.
                new MyStreamLinkDecoder(mRadio.getUrl()).doInBackground();
            } else {
                Record(mRadio);
            }
        }
    }

    private void decodeStreamLink(String streamUrl) {
        // onPostExecute runs on the main thread after the pool thread resolves the link; there it
        // stores the link on the radio and starts Record.
        new StreamLinkDecoder(streamUrl) {
            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                mRadio.setUrl(s);
                Record(mRadio);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    public boolean checkSuffix(String streamUrl) {
        return streamUrl.contains(SUFFIX_PLS) || streamUrl.contains(SUFFIX_RAM)
                || streamUrl.contains(SUFFIX_WAX) || streamUrl.contains(SUFFIX_M3U);
    }

    /**
     * The parameter shadows the field of the same name; output always goes to mRecord's temp path,
     * replacing any earlier content.
     */
    public void Record(Radio mRadio) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {

            inputStream = new URL(mRadio.getUrl()).
                    openConnection().getInputStream();
            outputStream = new FileOutputStream(mRecord.getFilePath());

            byte[] buffer = new byte[4096];
            int read;

            try {
                // The flags are checked before each read, so a stop request takes effect only
                // after the current blocking read returns.
                while (!mStopRecording && !mError && (read = inputStream.read(buffer)) > -1) {
                    outputStream.write(buffer, 0, read);
                }
            } catch (IOException e) {
                // The inner catch handles read and write failures during the copy; the outer one
                // handles failures while opening the URL or the file.
                mError = true;
                stopSelf();
                e.printStackTrace();
            }
        } catch (Throwable e) {
            mError = true;
            stopSelf();
            Log.d("meeeeh", e.toString());
            e.printStackTrace();
        } finally {
            // Both streams are closed whether the copy ended normally, by flag or by error;
            // closeQuietly skips nulls.
            IOUtils.closeQuietly(outputStream);
            IOUtils.closeQuietly(inputStream);
        }
    }

    private void loadFFMpegBinary() {
        try {
            ffmpeg.loadBinary(new LoadBinaryResponseHandler() {
                @Override
                public void onFailure() {
                }
            });
        } catch (FFmpegNotSupportedException e) {
        }
    }

    public void TrimFile() {
        ffmpeg = MyApplication.getInstance().getFFmpeg();
        try {
            // This first command is kept only if building the final path throws, in which case it
            // reads and writes the same temp file.
            String cmd = "-t 10" + " -i " + mRecord.getFilePath() + " -acodec copy " + mRecord.getFilePath();
            try {
                String path;
                Date startTime = new Date();
                path = Utils.getRecordFilePath(this,mRadio, startTime);
                // Copies audio from the start up to the application's Trim value into an mp2 file;
                // a Trim of 00:05:00 would keep the first five minutes.
                cmd = "-i " + mRecord.getFilePath() + " -ss 00:00:00" + " -to " + MyApplication.getInstance().Trim + " -acodec copy -f mp2 " + path;
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Arguments are split on single spaces, so both paths must contain no spaces to stay
            // one argument each.
            final String commands[] = cmd.split(" ");

            // execute returns at once and reports through the handler. If another command is
            // already running it throws, nothing is trimmed and no event is posted.
            ffmpeg.execute(commands, new ExecuteBinaryResponseHandler() {
                        @Override
                        public void onFailure(String s) {
                            Log.d("onFailure", s);
                        }

                        @Override
                        public void onSuccess(String s) {
                            Log.d("onSuccess", s);

                        }

                        @Override
                        public void onProgress(String s) {
                            Log.d("onProgress", s);
                        }

                        @Override
                        public void onFinish() {

                            // onFinish runs after either onSuccess or onFailure, so the event is
                            // posted whether the trim worked or not.
                            EventBus.getDefault().post(new EventBusCallback(2, 2));

                        }


                        @Override
                        public void onStart() {
                        }
                    }

            );

        } catch (FFmpegCommandAlreadyRunningException e) {
        }
    }

    /**
     * Searches only the temp folder under the downloads folder and deletes files whose full path
     * equals deleteFile exactly; a bare file name never matches.
     */
    public void DeleteFile(String deleteFile) {
        File file = new File(FileUtils.getDownloadsFolder(getApplicationContext()) + "/" + MyApplication.RecFolder + "/" + "temp");
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    Log.d("f.getName(): ", f.getPath() + "***" + deleteFile.toString());
                    if (f.getPath().equals(deleteFile.toString())) {
                        f.delete();
                    }
                }
            }
        }
    }

    /**
     * All methods have empty defaults, so a listener can override only the events it needs.
     */
    public interface RecordServiceListener {
        default void onRecordStarting(Record record) {
        }

        default void onRecordStopping(Record record) {
        }

        default void onRecordStopped(Record record) {
        }

        default void onRecordError(Record record) {
        }
    }

    public class RecordServiceBinder extends Binder {
        /**
         * Returns this service instance to clients in the same process that bound to it.
         */
        public RecordService getService() {
            return RecordService.this;
        }
    }

    /**
     * Same link extraction as StreamLinkDecoder, but Record runs inside doInBackground, which
     * RecorderThread calls itself.
     */
    class MyStreamLinkDecoder extends AsyncTask<Void, Void, String> {

        String streamUrl;
        StringBuilder response;

        public MyStreamLinkDecoder(String streamUrl) {
            this.streamUrl = streamUrl;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(Void... voids) {
            BufferedReader br = null;
            try {
                URLConnection conn = new URL(streamUrl).openConnection();
                br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                String inputLine;
                response = new StringBuilder();
                // only the first line holding a link is used
                while ((inputLine = br.readLine()) != null) {
                    if (inputLine.contains("http")) {
                        String decodedUrl = inputLine.substring(inputLine.indexOf("http"));
                        response.append(decodedUrl);
                        break;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                IOUtils.closeQuietly(br);
            }
            // A null response means the link could not be fetched; the method returns here and no
            // recording starts.
            if (response == null) {
                return "";
            }

            // When no line held a link, the URL becomes an empty string, new URL fails inside
            // Record, and the error flag is set.
            mRadio.setUrl(response.toString());
            Record(mRadio);
            return response.toString();
        }
    }
}
