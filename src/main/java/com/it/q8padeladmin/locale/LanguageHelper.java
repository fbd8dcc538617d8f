package com.it.q8padeladmin.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.it.q8padeladmin.util.AppSession;

import java.util.Locale;

/**
 * Applies the language that AppSession keeps under "language" ("en" unless set; "ar" is Arabic).
 */
public class LanguageHelper {

    public static Context onAttach(Context context) {
        return setLocale(context, getLanguage(context));
    }

    /**
     * The stored language, or defaultLanguage when an empty one is stored.
     */
    public static Context onAttachDefault(Context context, String defaultLanguage) {
        String language = getLanguage(context);
        return setLocale(context, language.isEmpty() ? defaultLanguage : language);
    }

    public static String getLanguage(Context context) {
        return AppSession.getInstance(context).getLanguage();
    }

    public static boolean isLanguageArabic(Context context) {
        return getLanguage(context).equals("ar");
    }

    /**
     * Updates the context's Resources in place, so its strings and layout direction follow the
     * language, and returns the same context.
     */
    public static Context setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
}
