/*
 * Component scoped with ConfigPersistent that takes its objects from ApplicationComponent and
 * makes a new ActivityComponent for each ActivityModule given.
 */
package com.valrinix.injection.component;

import com.valrinix.injection.ConfigPersistent;
import com.valrinix.injection.module.ActivityModule;

import dagger.Component;

@ConfigPersistent
@Component(dependencies = ApplicationComponent.class)
public interface ConfigPersistentComponent {

    ActivityComponent activityComponent(ActivityModule activityModule);

}
