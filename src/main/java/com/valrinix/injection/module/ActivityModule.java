package com.valrinix.injection.module;

import android.app.Activity;

import dagger.Module;

/**
 * Holds the activity an ActivityComponent is built for. It provides nothing yet.
 */
@Module
public class ActivityModule {

    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }
}
