// Part of the stand-in for LocalizationActivity (com.akexorcist.localizationactivity): keeps the
// chosen language in SharedPreferences and applies a language to a context's configuration.
package com.akexorcist.localizationactivity.ui;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

final class LanguageSetting {
    private static final String PREFS = "localization_activity";
    private static final String KEY_LANGUAGE = "language";

    private LanguageSetting() {
    }

    /** The chosen language, or defaultLanguage while none has been chosen. */
    static Locale get(Context context, Locale defaultLanguage) {
        String tag = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_LANGUAGE, null);
        return tag == null ? defaultLanguage : Locale.forLanguageTag(tag);
    }

    static void set(Context context, Locale language) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_LANGUAGE, language.toLanguageTag()).commit();
    }

    /** A context whose resources use the language and its layout direction. */
    static Context wrap(Context base, Locale language) {
        // Only the changes: the rest of base's configuration stays as it is.
        Configuration configuration = new Configuration();
        configuration.setLocale(language);
        configuration.setLayoutDirection(language);
        return base.createConfigurationContext(configuration);
    }
}
