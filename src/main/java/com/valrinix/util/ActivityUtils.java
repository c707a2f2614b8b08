package com.valrinix.util;

import android.content.Context;
import android.content.Intent;

import com.valrinix.ui.activity.SplashScreen;

public class ActivityUtils {

    /**
     * Starts the splash screen in a fresh task, closing every open screen, so the app starts
     * over (for example in a newly chosen language).
     */
    public static void gotoSplashActivity(Context context) {
        Intent intent = new Intent(context, SplashScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
