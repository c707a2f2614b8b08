/*
 * Root singleton component built from ApplicationModule. It injects fragments and exposes app-wide
 * objects through provision methods, which dependent components such as ConfigPersistentComponent
 * call to reach them.
 */
package com.valrinix.injection.component;

import android.app.Application;
import android.content.Context;

import com.valrinix.data.DataManager;
import com.valrinix.data.local.PreferencesHelper;
import com.valrinix.data.local.UserSession;
import com.valrinix.data.remote.AppApi;
import com.valrinix.injection.ApplicationContext;
import com.valrinix.injection.module.ApplicationModule;
import com.valrinix.ui.base.BaseFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    void inject(BaseFragment baseFragment);

    /**
     * The ApplicationContext qualifier selects the module's qualified Context binding rather than
     * any unqualified one.
     */
    @ApplicationContext
    Context context();

    Application application();

    AppApi appApi();

    PreferencesHelper preferencesHelper();

    DataManager dataManager();

    UserSession userSession();
}
