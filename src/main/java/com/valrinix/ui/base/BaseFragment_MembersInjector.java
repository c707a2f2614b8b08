/*
 * Dagger members injector for BaseFragment. It sets the one injected field, mUserSession, from a
 * provider that is queried on each injectMembers call.
 */
package com.valrinix.ui.base;

import com.valrinix.data.local.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<UserSession> mUserSessionProvider;

  public BaseFragment_MembersInjector(Provider<UserSession> mUserSessionProvider) {
    this.mUserSessionProvider = mUserSessionProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<UserSession> mUserSessionProvider) {
    return new BaseFragment_MembersInjector(mUserSessionProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectMUserSession(instance, mUserSessionProvider.get());
  }

  /**
   * Static so that subclass injectors, such as DiscoverFragment's, can reuse it for the inherited
   * field.
   */
  public static void injectMUserSession(BaseFragment instance,
      UserSession mUserSession) {
    instance.mUserSession = mUserSession;
  }
}
