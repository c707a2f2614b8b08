// Stand-in for Alerter (com.tapadoo.alerter.Alerter): a banner with an optional icon, title and
// text, laid over the top of the activity's window (a view added to its decor view) and removed
// after the duration. A new alert replaces the one still showing on the same activity.
package com.tapadoo.alerter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public final class Alerter {
    /** The tag of the banner view in the decor view. */
    private static final String VIEW_TAG = "com.tapadoo.alerter.Alerter";

    private final Activity activity;
    private CharSequence title;
    private CharSequence text;
    private int backgroundColorRes;
    private int iconRes;
    private long duration = 3000;
    private boolean vibrate;

    private Alerter(Activity activity) {
        this.activity = activity;
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public Alerter setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public Alerter setBackgroundColorRes(int colorRes) {
        this.backgroundColorRes = colorRes;
        return this;
    }

    public Alerter setIcon(int drawableRes) {
        this.iconRes = drawableRes;
        return this;
    }

    /** In milliseconds; 3000 if not set. */
    public Alerter setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public Alerter enableVibration(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    /**
     * Returns nothing and adds the banner at once, with no slide-in or slide-out animation,
     * whereas Alerter's show() returns the Alert it displays and animates it in from the top.
     */
    public void show() {
        activity.runOnUiThread(() -> {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            View old = decor.findViewWithTag(VIEW_TAG);
            if (old != null) decor.removeView(old);
            View banner = build();
            decor.addView(banner, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
            banner.postDelayed(() -> decor.removeView(banner), duration);
            if (vibrate) {
                Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(200);
            }
        });
    }

    private View build() {
        float dp = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * dp);
        LinearLayout banner = new LinearLayout(activity);
        banner.setTag(VIEW_TAG);
        banner.setOrientation(LinearLayout.HORIZONTAL);
        banner.setGravity(Gravity.CENTER_VERTICAL);
        banner.setPadding(pad, pad + statusBarHeight(), pad, pad);
        banner.setBackgroundColor(backgroundColorRes != 0 ? ContextCompat.getColor(activity, backgroundColorRes) : Color.DKGRAY);
        // Being clickable only stops touches from reaching the views below, and a tap does not
        // dismiss the banner, whereas Alerter hides an alert when it is tapped.
        banner.setClickable(true);
        if (iconRes != 0) {
            ImageView icon = new ImageView(activity);
            icon.setImageResource(iconRes);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (40 * dp), (int) (40 * dp));
            params.setMarginEnd(pad);
            banner.addView(icon, params);
        }
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        if (!TextUtils.isEmpty(title)) texts.addView(textView(title, true));
        if (!TextUtils.isEmpty(text)) texts.addView(textView(text, false));
        banner.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return banner;
    }

    private TextView textView(CharSequence value, boolean bold) {
        TextView view = new TextView(activity);
        view.setText(value);
        view.setTextColor(Color.WHITE);
        view.setTextSize(bold ? 16 : 14);
        if (bold) view.setTypeface(Typeface.DEFAULT_BOLD);
        return view;
    }

    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
    }
}
