/*
 * Dagger members injector for HomeActivity. create or the constructor keeps four providers, and
 * each injectMembers call asks every provider for a value with get() and writes it into the
 * activity. The session and preferences fields belong to BaseActivity, so they are written through
 * BaseActivity_MembersInjector's static setters. The activity's own presenter and billing repo go
 * through the static setters in this class.
 */
package com.valrinix.ui.activity;

import com.valrinix.billing.BillingRepo;
import com.valrinix.data.APIPresenter;
import com.valrinix.data.local.PreferencesHelper;
import com.valrinix.data.local.UserSession;
import com.valrinix.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fields inherited from BaseActivity, then HomeActivity's presenter and billing repo.
 */
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<UserSession> mUserSessionProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<APIPresenter> presenterProvider;

  private final Provider<BillingRepo> mBillingRepoProvider;

  public HomeActivity_MembersInjector(Provider<UserSession> mUserSessionProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<APIPresenter> presenterProvider, Provider<BillingRepo> mBillingRepoProvider) {
    // The providers are stored as given, with no null check, so a null provider fails only when
    // injectMembers calls get() on it.
    this.mUserSessionProvider = mUserSessionProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.presenterProvider = presenterProvider;
    this.mBillingRepoProvider = mBillingRepoProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<UserSession> mUserSessionProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<APIPresenter> presenterProvider, Provider<BillingRepo> mBillingRepoProvider) {
    return new HomeActivity_MembersInjector(mUserSessionProvider, preferencesHelperProvider,
        presenterProvider, mBillingRepoProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Inherited fields are set before the subclass's own, so the session and preferences are in
    // place by the time the presenter and billing repo are assigned.
    BaseActivity_MembersInjector.injectMUserSession(instance, mUserSessionProvider.get());
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectMBillingRepo(instance, mBillingRepoProvider.get());
  }

  /**
   * The presenter field is package-private, so this injector lives in the activity's package.
   */
  public static void injectPresenter(HomeActivity instance, APIPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Static, so the field can be set without building an injector; it assigns whatever value it
   * receives, null included.
   */
  public static void injectMBillingRepo(HomeActivity instance, BillingRepo mBillingRepo) {
    instance.mBillingRepo = mBillingRepo;
  }
}
