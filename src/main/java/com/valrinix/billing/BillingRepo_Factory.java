/*
 * Supplies BillingRepo instances to Dagger: create wraps a Context provider, and each get() call
 * fetches a Context from it and hands it to newInstance, which calls the constructor.
 */
package com.valrinix.billing;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingRepo_Factory implements Factory<BillingRepo> {
  private final Provider<Context> appContextProvider;

  public BillingRepo_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public BillingRepo get() {
    return newInstance(appContextProvider.get());
  }

  public static BillingRepo_Factory create(Provider<Context> appContextProvider) {
    return new BillingRepo_Factory(appContextProvider);
  }

  /**
   * Static so callers can build a BillingRepo directly without a provider.
   */
  public static BillingRepo newInstance(Context appContext) {
    return new BillingRepo(appContext);
  }
}
