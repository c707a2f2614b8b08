// Stand-in for LocalizationActivity (com.akexorcist.localizationactivity.ui.LocalizationActivity):
// an activity shown in the chosen language. setLanguage(..) keeps the choice and recreates the
// activity; an activity that comes back after the language changed elsewhere recreates itself.
package com.akexorcist.localizationactivity.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public abstract class LocalizationActivity extends AppCompatActivity {
    private Locale createdLanguage;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageSetting.wrap(newBase, LanguageSetting.get(newBase, defaultLanguage(newBase))));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createdLanguage = getCurrentLanguage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!createdLanguage.equals(getCurrentLanguage())) recreate();
    }

    public Locale getCurrentLanguage() {
        return LanguageSetting.get(this, defaultLanguage(this));
    }

    /** Keeps the language and shows this activity again in it; nothing happens if it is current. */
    public void setLanguage(Locale language) {
        if (language.equals(getCurrentLanguage())) return;
        LanguageSetting.set(this, language);
        onAfterLocaleChanged();
        createdLanguage = language;
        recreate();
    }

    /** Called once a new language has been kept, before the activity is shown again in it. */
    public void onAfterLocaleChanged() {
    }

    private static Locale defaultLanguage(Context context) {
        Context app = context.getApplicationContext();
        return app instanceof LocalizationApplication
                ? ((LocalizationApplication) app).getDefaultLanguage() : Locale.getDefault();
    }
}
