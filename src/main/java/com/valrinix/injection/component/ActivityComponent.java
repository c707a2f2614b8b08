/*
 * Dagger subcomponent scoped per activity and obtained from
 * ConfigPersistentComponent.activityComponent. It fills injected fields of both activities and
 * fragments, and exposes the BillingRepo held for that activity scope.
 */
package com.valrinix.injection.component;

import com.valrinix.billing.BillingRepo;
import com.valrinix.injection.PerActivity;
import com.valrinix.injection.module.ActivityModule;
import com.valrinix.ui.activity.HomeActivity;
import com.valrinix.ui.activity.SplashScreen;
import com.valrinix.ui.base.BaseActivity;
import com.valrinix.ui.base.BaseFragment;
import com.valrinix.ui.fragment.Discover.DiscoverFragment;

import dagger.Subcomponent;

/**
 * This component inject dependencies to all Activities across the application
 */
@PerActivity
@Subcomponent(modules = ActivityModule.class)
public interface ActivityComponent {
    void inject(HomeActivity homeActivity);

    void inject(SplashScreen splashScreen);

    void inject(BaseActivity baseActivity);

    /**
     * BaseFragment can also be injected through ApplicationComponent, and both paths set only its
     * user session.
     */
    void inject(BaseFragment baseFragment);

    void inject(DiscoverFragment discoverFragment);

    /**
     * Repeated calls on one instance return the same BillingRepo, because the implementation wraps
     * its factory in DoubleCheck.
     */
    BillingRepo billingRepo();

}
