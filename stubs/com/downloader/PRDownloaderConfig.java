// Stand-in for PRDownloader (com.downloader.PRDownloaderConfig): download settings. The stand-in
// keeps no download database (no resuming after the app ends), so the setting changes nothing.
package com.downloader;

public final class PRDownloaderConfig {
    private PRDownloaderConfig() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        public Builder setDatabaseEnabled(boolean databaseEnabled) {
            return this;
        }

        public PRDownloaderConfig build() {
            return new PRDownloaderConfig();
        }
    }
}
