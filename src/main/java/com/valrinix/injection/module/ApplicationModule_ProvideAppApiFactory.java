/*
 * Gives Dagger an AppApi from the ApplicationModule bound at create or construction; get() and the
 * static provideAppApi share one null check, so a null from the module fails at injection.
 */
package com.valrinix.injection.module;

import com.valrinix.data.remote.AppApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that supplies AppApi by asking the module's provideAppApi on every get()
 * call.
 */
public final class ApplicationModule_ProvideAppApiFactory implements Factory<AppApi> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAppApiFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AppApi get() {
    return provideAppApi(module);
  }

  public static ApplicationModule_ProvideAppApiFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAppApiFactory(module);
  }

  public static AppApi provideAppApi(ApplicationModule instance) {
    // Nothing is cached here, so each get() returns whatever the module's provideAppApi returns on
    // that call.
    return Preconditions.checkNotNull(instance.provideAppApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
