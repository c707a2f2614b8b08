/*
 * Implements ApplicationComponent. The builder requires an ApplicationModule, and the constructor
 * wires every provider once in initialize. Preferences, API, data manager and user session are
 * wrapped in DoubleCheck, so each is created on first use and then shared for the component's
 * lifetime. Context and application are asked of the module on every call instead. The wiring runs
 * in a fixed order: context feeds preferences; preferences, context and API feed the data manager;
 * and the data manager and preferences feed the user session.
 */
package com.valrinix.injection.component;

import android.app.Application;
import android.content.Context;

import com.valrinix.data.DataManager;
import com.valrinix.data.DataManager_Factory;
import com.valrinix.data.local.PreferencesHelper;
import com.valrinix.data.local.PreferencesHelper_Factory;
import com.valrinix.data.local.UserSession;
import com.valrinix.data.local.UserSession_Factory;
import com.valrinix.data.remote.AppApi;
import com.valrinix.injection.module.ApplicationModule;
import com.valrinix.injection.module.ApplicationModule_ProvideApplicationFactory;
import com.valrinix.injection.module.ApplicationModule_ProvideContextFactory;
import com.valrinix.injection.module.ApplicationModule_ProvideAppApiFactory;
import com.valrinix.ui.base.BaseFragment;
import com.valrinix.ui.base.BaseFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideContextProvider;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<AppApi> provideAppApiProvider;

  private Provider<DataManager> dataManagerProvider;

  private Provider<UserSession> userSessionProvider;

  /**
   * Kept so that context() and application() can call the module directly on each request without
   * a cached provider.
   */
  private final ApplicationModule applicationModule;

  private DaggerApplicationComponent(ApplicationModule applicationModuleParam) {
    this.applicationModule = applicationModuleParam;
    initialize(applicationModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam) {
    // Not wrapped in DoubleCheck, so each get asks the module again.
    this.provideContextProvider = ApplicationModule_ProvideContextFactory.create(applicationModuleParam);
    this.preferencesHelperProvider =
        DoubleCheck.provider(
            PreferencesHelper_Factory.create(provideContextProvider));
    this.provideAppApiProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAppApiFactory.create(
                applicationModuleParam));
    // Must be assigned after preferencesHelperProvider and provideAppApiProvider, because the
    // factory captures the current values of those fields here and would hold null if the order
    // were changed.
    this.dataManagerProvider = DoubleCheck.provider(DataManager_Factory.create(
      preferencesHelperProvider,
      provideContextProvider,
      provideAppApiProvider));
    // Depends on dataManagerProvider already being set, for the same reason.
    this.userSessionProvider = DoubleCheck.provider(UserSession_Factory.create(
      dataManagerProvider,
      preferencesHelperProvider));
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    injectBaseFragment(baseFragment);
  }

  @Override
  public Context context() {
    return ApplicationModule_ProvideContextFactory.provideContext(applicationModule);
  }

  @Override
  public Application application() {
    return ApplicationModule_ProvideApplicationFactory.provideApplication(applicationModule);
  }

  @Override
  public AppApi appApi() {
    return provideAppApiProvider.get();
  }

  @Override
  public PreferencesHelper preferencesHelper() {
    return preferencesHelperProvider.get();
  }

  @Override
  public DataManager dataManager() {
    return dataManagerProvider.get();
  }

  @Override
  public UserSession userSession() {
    return userSessionProvider.get();
  }

  private BaseFragment injectBaseFragment(BaseFragment instance) {
    // Uses the shared UserSession, so every injected fragment gets the same instance that
    // userSession() returns.
    BaseFragment_MembersInjector.injectMUserSession(instance, userSessionProvider.get());
    return instance;
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      // Throws if applicationModule(...) was never called, so no component can exist without a
      // module.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new DaggerApplicationComponent(applicationModule);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module is rejected at once instead of at build time.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
