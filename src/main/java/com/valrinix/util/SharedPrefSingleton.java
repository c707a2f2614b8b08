/*
 * Gives the app one private SharedPreferences file behind a static instance. init builds it once
 * and ignores later calls. getInstance returns null until init has run.
 */
package com.valrinix.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file for the whole app. init must run (MyApplication.onCreate) before
 * getInstance is used.
 */
public class SharedPrefSingleton {

    private static final String PREF_FILE_NAME = "shared_pref_singleton";
    private static SharedPrefSingleton instance;
    private final SharedPreferences prefs;

    private SharedPrefSingleton(Context context) {
        // Taking the application context means the instance never holds on to whichever context
        // was passed in, such as an activity.
        prefs = context.getApplicationContext().getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new SharedPrefSingleton(context);
        }
    }

    public static SharedPrefSingleton getInstance() {
        return instance;
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }
}
