// Part of the stand-in for PRDownloader (com.downloader): one download. start(..)
// fetches the URL with HttpURLConnection on a new thread into dirPath/fileName and reports
// start, progress and the outcome on the main thread. A failed download leaves no file.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public final class DownloadRequest {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnProgressListener onProgressListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        this.onStartOrResumeListener = listener;
        return this;
    }

    /** The stand-in has no pause, so this listener is never called. */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        return this;
    }

    /** The stand-in has no cancel, so this listener is never called. */
    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.onProgressListener = listener;
        return this;
    }

    /** Returns the download's id. */
    public int start(OnDownloadListener listener) {
        int id = NEXT_ID.getAndIncrement();
        new Thread(() -> run(listener), "PRDownloader-" + id).start();
        return id;
    }

    private void run(OnDownloadListener listener) {
        File file = new File(dirPath, fileName);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                Error error = new Error("HTTP " + code + " from " + url);
                mainHandler.post(() -> listener.onError(error));
                return;
            }
            long total = connection.getContentLengthLong();
            if (onStartOrResumeListener != null) mainHandler.post(onStartOrResumeListener::onStartOrResume);
            File dir = new File(dirPath);
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot make " + dir);
            long current = 0;
            long reported = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    current += n;
                    // Progress goes out every 64 KiB and at the end, not for every read.
                    if (current - reported >= 65536) reported = reportProgress(current, total);
                }
            }
            if (current != reported || current == 0) reportProgress(current, total);
            mainHandler.post(listener::onDownloadComplete);
        } catch (IOException e) {
            file.delete();
            Error error = new Error(String.valueOf(e));
            mainHandler.post(() -> listener.onError(error));
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private long reportProgress(long current, long total) {
        if (onProgressListener != null) {
            Progress progress = new Progress(current, total);
            mainHandler.post(() -> onProgressListener.onProgress(progress));
        }
        return current;
    }
}
