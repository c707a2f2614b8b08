package com.valrinix.injection.module;

import com.valrinix.data.remote.AppApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that supplies AppApi by asking the module's provideRibotsService on every get()
 * call.
 */
public final class ApplicationModule_ProvideRibotsServiceFactory implements Factory<AppApi> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRibotsServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AppApi get() {
    return provideRibotsService(module);
  }

  public static ApplicationModule_ProvideRibotsServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideRibotsServiceFactory(module);
  }

  public static AppApi provideRibotsService(ApplicationModule instance) {
    // A null from the module throws here, so it never reaches an injection site.
    return Preconditions.checkNotNull(instance.provideRibotsService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
