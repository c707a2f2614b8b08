/*
 * Supplies APIPresenter instances to Dagger: each get() asks the DataManager provider for its
 * current instance and passes it to the constructor through newInstance.
 */
package com.valrinix.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class APIPresenter_Factory implements Factory<APIPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public APIPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public APIPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static APIPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new APIPresenter_Factory(dataManagerProvider);
  }

  /**
   * Static so callers can build a presenter from an existing DataManager without a provider.
   */
  public static APIPresenter newInstance(DataManager dataManager) {
    return new APIPresenter(dataManager);
  }
}
