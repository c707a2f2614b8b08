/*
 * Supplies DataManager instances to Dagger. It keeps three providers, for PreferencesHelper,
 * Context and AppApi, and each get() pulls one value from each of them in constructor order.
 * create only stores the providers; nothing is fetched until get runs.
 */
package com.valrinix.data;

import android.content.Context;

import com.valrinix.data.local.PreferencesHelper;
import com.valrinix.data.remote.AppApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AppApi> appApiProvider;

  public DataManager_Factory(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Context> contextProvider,
      Provider<AppApi> appApiProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.contextProvider = contextProvider;
    this.appApiProvider = appApiProvider;
  }

  /**
   * Values are fetched from the providers on each call, so this factory does no caching itself;
   * the singleton behaviour depends on how Dagger scopes it.
   */
  @Override
  public DataManager get() {
    return newInstance(
        preferencesHelperProvider.get(), contextProvider.get(), appApiProvider.get());
  }

  public static DataManager_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Context> contextProvider,
      Provider<AppApi> appApiProvider) {
    return new DataManager_Factory(
        preferencesHelperProvider, contextProvider, appApiProvider);
  }

  /**
   * Static shortcut that builds a DataManager straight from ready instances, bypassing the
   * providers; the argument order must match the constructor.
   */
  public static DataManager newInstance(
      PreferencesHelper preferencesHelper, Context context, AppApi appApi) {
    return new DataManager(preferencesHelper, context, appApi);
  }
}
