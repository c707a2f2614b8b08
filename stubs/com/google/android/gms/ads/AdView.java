// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdView): each load fills at once and
// reports onAdLoaded to its AdListener on the main thread. The banner is a placeholder: one solid
// box of a standard banner's size (320 x 50 dp); no network, no image.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** The listener set when the answer arrives gets it, as with a real network round trip. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (getChildCount() == 0) {
                float dp = getResources().getDisplayMetrics().density;
                View banner = new View(getContext());
                banner.setBackgroundColor(Color.rgb(255, 193, 7));
                addView(banner, new LayoutParams(Math.round(320 * dp), Math.round(50 * dp)));
            }
            if (adListener != null) adListener.onAdLoaded();
        });
    }
}
