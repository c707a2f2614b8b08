package com.valrinix.data.model;

import java.io.Serializable;

/**
 * Download progress, sent as an Intent extra on "message_progress". Sizes are in bytes, progress
 * in percent.
 */
public class DownloadTest implements Serializable {
    private int progress;
    private int currentFileSize;
    private int totalFileSize;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getCurrentFileSize() {
        return currentFileSize;
    }

    public void setCurrentFileSize(int currentFileSize) {
        this.currentFileSize = currentFileSize;
    }

    public void setTotalFileSize(int totalFileSize) {
        this.totalFileSize = totalFileSize;
    }
}
