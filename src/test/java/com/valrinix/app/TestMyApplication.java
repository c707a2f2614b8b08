package com.valrinix.app;

import com.valrinix.AppHost;

/**
 * The app as the host starts it for tests (robolectric.properties names it): the host's part is
 * set up first (backend setting, storage, decoder, the playback service to bind), then the real
 * MyApplication.onCreate runs.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        try {
            AppHost.prepare(this);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
