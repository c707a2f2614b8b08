/*
 * Dagger module that holds the Application it was built with. It hands that object out both as
 * Application and as the @ApplicationContext Context, and it builds the AppApi client. The
 * @Singleton AppApi is created once per component, with Gson decoding bodies and
 * RxErrorHandlingCallAdapterFactory turning every Observable error into a RetrofitException.
 */
package com.valrinix.injection.module;

import android.app.Application;
import android.content.Context;

import com.google.gson.GsonBuilder;
import com.valrinix.data.remote.AppApi;
import com.valrinix.data.remote.RxErrorHandlingCallAdapterFactory;
import com.valrinix.injection.ApplicationContext;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provide application-level dependencies.
 */
@Module
public class ApplicationModule {
    /**
     * The setting that points the app at another backend (e.g. the stand-in on this machine);
     * AppApi.ENDPOINT when it is not set.
     */
    public static final String ENDPOINT_SETTING = "valrinix.api.endpoint";

    protected final Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    @Provides
    Application provideApplication() {
        return mApplication;
    }

    @Provides
    @ApplicationContext
    Context provideContext() {
        return mApplication;
    }

    @Provides
    @Singleton
    AppApi provideAppApi() {
        // System.getProperty reads a JVM system property and falls back to AppApi.ENDPOINT when it
        // is absent; Retrofit rejects a base URL whose path does not end in a slash.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(ENDPOINT_SETTING, AppApi.ENDPOINT))
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                .build()
                .create(AppApi.class);
    }
}
