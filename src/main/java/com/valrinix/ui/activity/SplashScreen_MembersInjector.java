/*
 * Dagger members injector for SplashScreen. It keeps three providers, and injectMembers writes one
 * value from each into the activity: the session and preferences through
 * BaseActivity_MembersInjector, then the presenter through injectPresenter. Every injectMembers
 * call calls get() on each provider again, so each injection asks for fresh values.
 */
package com.valrinix.ui.activity;

import com.valrinix.data.APIPresenter;
import com.valrinix.data.local.PreferencesHelper;
import com.valrinix.data.local.UserSession;
import com.valrinix.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fields inherited from BaseActivity, then SplashScreen's presenter.
 */
public final class SplashScreen_MembersInjector implements MembersInjector<SplashScreen> {
  /**
   * Read on each injectMembers call and passed to the base class's setter, never to a field of
   * SplashScreen itself.
   */
  private final Provider<UserSession> mUserSessionProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<APIPresenter> presenterProvider;

  public SplashScreen_MembersInjector(Provider<UserSession> mUserSessionProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<APIPresenter> presenterProvider) {
    this.mUserSessionProvider = mUserSessionProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory taking the same three providers, in the same order, as the constructor it
   * calls.
   */
  public static MembersInjector<SplashScreen> create(
      Provider<UserSession> mUserSessionProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<APIPresenter> presenterProvider) {
    return new SplashScreen_MembersInjector(mUserSessionProvider, preferencesHelperProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(SplashScreen instance) {
    // BaseActivity's two fields are filled first, then SplashScreen's presenter, matching the
    // order of the providers.
    BaseActivity_MembersInjector.injectMUserSession(instance, mUserSessionProvider.get());
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The field is package-private, so this injector lives in the activity's package.
   */
  public static void injectPresenter(SplashScreen instance, APIPresenter presenter) {
    instance.presenter = presenter;
  }
}
