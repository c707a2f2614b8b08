// Stand-in for LocalizationActivity's LocalizationApplication
// (com.akexorcist.localizationactivity.ui.LocalizationApplication): the application's context
// uses the chosen language, or getDefaultLanguage() while none has been chosen.
package com.akexorcist.localizationactivity.ui;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public abstract class LocalizationApplication extends Application {

    /** The language used until one is chosen. */
    public Locale getDefaultLanguage() {
        return Locale.getDefault();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LanguageSetting.wrap(base, LanguageSetting.get(base, getDefaultLanguage())));
    }

    /**
     * The host may have set the application's resources to its own configuration after attaching
     * (a test host does), so the language is applied to them once more.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Locale language = LanguageSetting.get(this, getDefaultLanguage());
        Resources resources = getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(language);
        configuration.setLayoutDirection(language);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
