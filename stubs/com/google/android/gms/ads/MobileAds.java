// Stand-in for Google Mobile Ads (com.google.android.gms.ads.MobileAds): initialization reports
// completion on the main thread; there are no ad adapters.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        InitializationStatus status = new InitializationStatus() {
        };
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }

    /** Nothing to mute: the placeholder ads play no sound. */
    public static void setAppMuted(boolean muted) {
    }
}
