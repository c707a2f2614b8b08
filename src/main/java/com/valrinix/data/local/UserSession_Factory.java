/*
 * Builds UserSession instances for Dagger. create() captures providers for a DataManager and a
 * PreferencesHelper, and each get() pulls one of each and constructs a new UserSession.
 * newInstance() takes ready instances instead and calls the same two-argument constructor.
 */
package com.valrinix.data.local;

import com.valrinix.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSession_Factory implements Factory<UserSession> {
    private final Provider<DataManager> mDataManagerProvider;

    private final Provider<PreferencesHelper> mPreferencesHelperProvider;

    public UserSession_Factory(
            Provider<DataManager> mDataManagerProvider,
            Provider<PreferencesHelper> mPreferencesHelperProvider) {
        this.mDataManagerProvider = mDataManagerProvider;
        this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    }

    @Override
    public UserSession get() {
        // Nothing is cached here, so two get() calls give two UserSession objects; whether their
        // dependencies are shared depends on the providers.
        return new UserSession(mDataManagerProvider.get(), mPreferencesHelperProvider.get());
    }

    public static UserSession_Factory create(
            Provider<DataManager> mDataManagerProvider,
            Provider<PreferencesHelper> mPreferencesHelperProvider) {
        return new UserSession_Factory(mDataManagerProvider, mPreferencesHelperProvider);
    }

    /** Proxies {@link UserSession#UserSession(DataManager, PreferencesHelper)}. */
    public static UserSession newInstance(
            DataManager mDataManager, PreferencesHelper mPreferencesHelper) {
        return new UserSession(mDataManager, mPreferencesHelper);
    }
}
