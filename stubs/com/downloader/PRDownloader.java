// Stand-in for PRDownloader (com.downloader.PRDownloader): downloads a URL over HTTP to a file on
// a background thread; listeners are called on the main thread.
package com.downloader;

import android.content.Context;

public final class PRDownloader {
    private PRDownloader() {
    }

    /** Nothing to set up: each download runs on its own thread. */
    public static void initialize(Context context) {
    }

    public static void initialize(Context context, PRDownloaderConfig config) {
    }

    /** Writes to dirPath/fileName; the folders are made as needed. */
    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
