/*
 * Implements ConfigPersistentComponent by borrowing objects from a parent ApplicationComponent and
 * creating activity components on demand. The data manager and context arrive through small
 * Provider adapters that call the parent's provision methods and throw if the result is null. The
 * API presenter is wrapped in DoubleCheck here, so every ActivityComponent made from one instance
 * shares one presenter, while each ActivityComponentImpl keeps its own BillingRepo. Injection
 * fills the user session and preferences from the parent on each call. It then adds the presenter
 * and billing repo for HomeActivity, and the presenter alone for SplashScreen.
 */
package com.valrinix.injection.component;

import android.content.Context;

import com.valrinix.billing.BillingRepo;
import com.valrinix.billing.BillingRepo_Factory;
import com.valrinix.data.APIPresenter;
import com.valrinix.data.APIPresenter_Factory;
import com.valrinix.data.DataManager;
import com.valrinix.injection.module.ActivityModule;
import com.valrinix.ui.activity.HomeActivity;
import com.valrinix.ui.activity.HomeActivity_MembersInjector;
import com.valrinix.ui.activity.SplashScreen;
import com.valrinix.ui.activity.SplashScreen_MembersInjector;
import com.valrinix.ui.base.BaseActivity;
import com.valrinix.ui.base.BaseActivity_MembersInjector;
import com.valrinix.ui.base.BaseFragment;
import com.valrinix.ui.base.BaseFragment_MembersInjector;
import com.valrinix.ui.fragment.Discover.DiscoverFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerConfigPersistentComponent implements ConfigPersistentComponent {
  private Provider<Context> contextProvider;

  private Provider<DataManager> dataManagerProvider;

  private Provider<APIPresenter> aPIPresenterProvider;

  /**
   * Read by the inner ActivityComponentImpl for user session and preferences lookups at injection
   * time.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerConfigPersistentComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationComponent applicationComponentParam) {
    // Must be set before the presenter factory is created, since that factory captures the field's
    // current value.
    this.dataManagerProvider = new DataManagerProvider(applicationComponentParam);
    this.aPIPresenterProvider =
        DoubleCheck.provider(APIPresenter_Factory.create(dataManagerProvider));
    // Read only when an ActivityComponentImpl is built, which happens after construction, so
    // assigning it last still comes before any use.
    this.contextProvider = new ContextProvider(applicationComponentParam);
  }

  @Override
  public ActivityComponent activityComponent(ActivityModule activityModule) {
    // A null module throws before any component is created. Each call returns a new instance with
    // its own BillingRepo provider.
    Preconditions.checkNotNull(activityModule);
    return new ActivityComponentImpl(activityModule);
  }

  /**
   * Each get asks the parent again, so any caching of the DataManager comes from the parent
   * component.
   */
  private static class DataManagerProvider implements Provider<DataManager> {
    private final ApplicationComponent applicationComponent;

    DataManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DataManager get() {
      // A null from the parent throws a NullPointerException with this message instead of being
      // passed on.
      return Preconditions.checkNotNull(
          applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts the parent's context() in the same way, and also re-asks the parent on every get.
   */
  private static class ContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ConfigPersistentComponent build() {
      // Throws if applicationComponent(...) was never called.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerConfigPersistentComponent(applicationComponent);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Non-static so it can read contextProvider, aPIPresenterProvider and applicationComponent from
   * the enclosing instance.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    private Provider<BillingRepo> billingRepoProvider;

    private ActivityComponentImpl(ActivityModule activityModule) {
      initialize(activityModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModule) {
      // One BillingRepo per ActivityComponentImpl, built from the parent's context on the first
      // get.
      this.billingRepoProvider =
          DoubleCheck.provider(BillingRepo_Factory.create(contextProvider));
    }

    @Override
    public void inject(BaseFragment baseFragment) {
      injectBaseFragment(baseFragment);
    }

    @Override
    public void inject(DiscoverFragment discoverFragment) {
      injectDiscoverFragment(discoverFragment);
    }

    @Override
    public void inject(BaseActivity baseActivity) {
      injectBaseActivity(baseActivity);
    }

    @Override
    public void inject(HomeActivity homeActivity) {
      injectHomeActivity(homeActivity);
    }

    @Override
    public void inject(SplashScreen splashScreen) {
      injectSplashScreen(splashScreen);
    }

    @Override
    public BillingRepo billingRepo() {
      return billingRepoProvider.get();
    }

    /**
     * The parent is asked on every injection, so the instance injected is whatever the parent's
     * userSession() currently returns.
     */
    private BaseFragment injectBaseFragment(BaseFragment instance) {
      BaseFragment_MembersInjector.injectMUserSession(
          instance,
          Preconditions.checkNotNull(
              applicationComponent.userSession(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * DiscoverFragment receives only the user session, the same member that is set for
     * BaseFragment.
     */
    private DiscoverFragment injectDiscoverFragment(DiscoverFragment instance) {
      BaseFragment_MembersInjector.injectMUserSession(
          instance,
          Preconditions.checkNotNull(
              applicationComponent.userSession(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private BaseActivity injectBaseActivity(BaseActivity instance) {
      BaseActivity_MembersInjector.injectMUserSession(
          instance,
          Preconditions.checkNotNull(
              applicationComponent.userSession(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferencesHelper(
          instance,
          Preconditions.checkNotNull(
              applicationComponent.preferencesHelper(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Inherited BaseActivity members are filled first, then HomeActivity's own members. The
     * presenter is shared across activity components, while the billing repo is specific to this
     * component.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      BaseActivity_MembersInjector.injectMUserSession(
          instance,
          Preconditions.checkNotNull(
              applicationComponent.userSession(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferencesHelper(
          instance,
          Preconditions.checkNotNull(
              applicationComponent.preferencesHelper(),
              "Cannot return null from a non-@Nullable component method"));
      HomeActivity_MembersInjector.injectPresenter(instance, aPIPresenterProvider.get());
      HomeActivity_MembersInjector.injectMBillingRepo(instance, billingRepoProvider.get());
      return instance;
    }

    /**
     * Same as injectHomeActivity except that no billing repo is set.
     */
    private SplashScreen injectSplashScreen(SplashScreen instance) {
      BaseActivity_MembersInjector.injectMUserSession(
          instance,
          Preconditions.checkNotNull(
              applicationComponent.userSession(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferencesHelper(
          instance,
          Preconditions.checkNotNull(
              applicationComponent.preferencesHelper(),
              "Cannot return null from a non-@Nullable component method"));
      SplashScreen_MembersInjector.injectPresenter(instance, aPIPresenterProvider.get());
      return instance;
    }
  }
}
