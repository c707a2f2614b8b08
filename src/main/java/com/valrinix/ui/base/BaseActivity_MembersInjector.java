/*
 * Dagger members injector for BaseActivity. It keeps one provider per injected field, and
 * injectMembers asks each provider for a value and assigns it straight to the activity's public
 * field.
 */
package com.valrinix.ui.base;

import com.valrinix.data.local.PreferencesHelper;
import com.valrinix.data.local.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<UserSession> mUserSessionProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public BaseActivity_MembersInjector(Provider<UserSession> mUserSessionProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.mUserSessionProvider = mUserSessionProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<UserSession> mUserSessionProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new BaseActivity_MembersInjector(mUserSessionProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The providers are queried on every call, so whether activities share one UserSession depends
    // on the provider's scope, not on this class.
    injectMUserSession(instance, mUserSessionProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  /**
   * Being static, these setters let injectors of subclasses assign the inherited fields without an
   * instance of this class.
   */
  public static void injectMUserSession(BaseActivity instance, UserSession mUserSession) {
    instance.mUserSession = mUserSession;
  }

  public static void injectPreferencesHelper(BaseActivity instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
