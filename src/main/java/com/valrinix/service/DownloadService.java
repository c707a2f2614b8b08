/*
 * Runs as an IntentService that posts a download notification under id 0 and then calls
 * initDownload. downloadFile streams a URL into a file and turns each chunk into a DownloadTest
 * progress object. That object goes out both as a local broadcast and as an update to the same
 * notification. totalFileSize and the notification builder and manager are shared between the
 * download loop and the notification helpers. The notification fields are set in onHandleIntent,
 * so that must run before any progress or completion update.
 */
package com.valrinix.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valrinix.R;
import com.valrinix.data.model.DownloadTest;
import com.valrinix.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownloadService extends IntentService {

    /**
     * Holds the server's content length for the "x/y bytes" notification text; getContentLength
     * gives -1 when the server sends no length.
     */
    private int totalFileSize;

    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;

    public DownloadService() {
        super("DownloadTest Service");
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_file_download_black_24dp)
                .setContentTitle("DownloadTest")
                .setContentText("Downloading File")
                .setAutoCancel(true);
        // Every later notify and cancel uses id 0, so each update replaces this notification
        // rather than adding a new one.
        notificationManager.notify(0, notificationBuilder.build());

        initDownload();
    }

    private void initDownload(){
        String path = FileUtils.getDownloadsFolder(getApplicationContext()).toString();

        new Thread(new Runnable() {
            @Override
            public void run() {
            }
        }).start();
    }

    /**
     * Opens a POST connection, makes sure folderPath exists, and copies the response into fileName
     * there in 1 KB chunks, reporting progress after each chunk.
     */
    private void downloadFile(String fileUrl, String fileName, String folderPath) {

        try {

        URL url = new URL(fileUrl);

        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

        urlConnection.setRequestMethod("POST");
        urlConnection.setDoOutput(true);

        // connect
        urlConnection.connect();


            File dir = new File(folderPath);

            // mkdirs also creates missing parent folders; its result is not checked, so a failure
            // surfaces as an IOException when the file is opened.
            if (!dir.exists()) {
                dir.mkdirs();
            }

        File path = FileUtils.getDownloadsFolder(getApplicationContext());

        File file = new File(dir, fileName);

        FileOutputStream fileOutput = new FileOutputStream(file);

        // Stream used for reading the data from the internet
        InputStream inputStream = urlConnection.getInputStream();

        // this is the total size of the file which we are downloading
        int contentLength = urlConnection.getContentLength();
        totalFileSize = urlConnection.getContentLength();

            // variable to store total downloaded bytes
            int downloadedSize = 0;

            // create a buffer...
            byte[] buffer = new byte[1024];
            int bufferLength = 0;

            // The loop ends when read returns -1 at the end of the stream.
            while ((bufferLength = inputStream.read(buffer)) > 0) {
                fileOutput.write(buffer, 0, bufferLength);
                downloadedSize += bufferLength;
                DownloadTest download = new DownloadTest();
                download.setTotalFileSize(contentLength);
                // The float cast avoids integer division, which would give 0 until the end; 512000
                // of 1024000 bytes gives 50.0, stored as 50.
                float per = ((float)downloadedSize/contentLength) * 100;
                download.setCurrentFileSize(downloadedSize);
                download.setProgress((int)per);
                // Each 1 KB chunk sends one broadcast and rebuilds the notification, so a 1 MB
                // file produces about a thousand updates.
                sendNotification(download);
            }
            // close the output stream when complete //
            fileOutput.close();
            // Reached only when the loop finishes without an exception; any failure skips the
            // completion update.
            onDownloadComplete();

      } catch (final MalformedURLException e) {
            e.printStackTrace();
        } catch (final IOException e) {
        Log.d("looool", e.toString());
            e.printStackTrace();
        } catch (final Exception e) {
            Log.d("lool", e.toString());
        }
    }

    private void sendNotification(DownloadTest download) {

        sendIntent(download);

        // The maximum of 100 matches the percentage stored in progress.
        notificationBuilder.setProgress(100, download.getProgress(), false);
        notificationBuilder.setContentText("Downloading file " + download.getCurrentFileSize() + "/" + totalFileSize + " bytes");
        notificationManager.notify(0, notificationBuilder.build());
    }

    private void sendIntent(DownloadTest download) {

        // Receivers must register for the "message_progress" action and read the object under the
        // "downloadTest" key.
        Intent intent = new Intent("message_progress");
        intent.putExtra("downloadTest", download);
        LocalBroadcastManager.getInstance(DownloadService.this).sendBroadcast(intent);
    }

    private void onDownloadComplete() {


        // The completion object carries only progress 100; its size fields keep their defaults.
        DownloadTest download = new DownloadTest();
        download.setProgress(100);
        sendIntent(download);

        notificationManager.cancel(0);
        // Passing zeros removes the progress bar, and the notify below reposts id 0 as a plain
        // "File Downloaded" notice.
        notificationBuilder.setProgress(0,0,false);
        notificationBuilder.setContentText("File Downloaded");
        notificationManager.notify(0, notificationBuilder.build());

    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Clears notification 0 when the app's task is removed.
        notificationManager.cancel(0);
    }
}
