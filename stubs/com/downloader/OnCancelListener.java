// Stand-in for PRDownloader (com.downloader.OnCancelListener).
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
