/*
 * Dagger members injector for DiscoverFragment. The fragment declares no injected fields of its
 * own, so injection only sets the inherited mUserSession through BaseFragment_MembersInjector's
 * static setter.
 */
package com.valrinix.ui.fragment.Discover;

import com.valrinix.data.local.UserSession;
import com.valrinix.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverFragment_MembersInjector implements MembersInjector<DiscoverFragment> {
  private final Provider<UserSession> mUserSessionProvider;

  public DiscoverFragment_MembersInjector(Provider<UserSession> mUserSessionProvider) {
    this.mUserSessionProvider = mUserSessionProvider;
  }

  public static MembersInjector<DiscoverFragment> create(
      Provider<UserSession> mUserSessionProvider) {
    return new DiscoverFragment_MembersInjector(mUserSessionProvider);
  }

  @Override
  public void injectMembers(DiscoverFragment instance) {
    // A fresh value is taken from the provider on each call.
    BaseFragment_MembersInjector.injectMUserSession(instance, mUserSessionProvider.get());
  }
}
