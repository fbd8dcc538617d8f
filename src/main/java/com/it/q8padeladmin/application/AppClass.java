/*
 * Application class that applies the app language at startup. attachBaseContext first wraps the
 * base context with LanguageHelper using "en" as the default. onCreate then stores this instance
 * in a static field and sets the locale from LanguageHelper's saved language. After that, it
 * applies the session language as well, but only if the static appSession has been set.
 */
package com.it.q8padeladmin.application;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.it.q8padeladmin.locale.LanguageHelper;
import com.it.q8padeladmin.util.AppSession;

import java.util.Locale;

public class AppClass extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
           // Any exception during locale setup is printed, not rethrown, so app startup continues.
           try {
               appContext = this;
               LanguageHelper.setLocale(this, LanguageHelper.getLanguage(this));


               // appSession is static and never assigned in this class, so this branch runs only
               // if other code set it earlier.
               if (appSession != null) {
                   setLocale(appSession.getLanguage());
               }
           } catch (Exception e) {
               e.printStackTrace();
           }
    }
    public static AppSession appSession;

    public static AppClass appContext;

    public static AppClass getAppContext() {
        return appContext;
    }

    public static void setAppContext(AppClass appContext) {
        AppClass.appContext = appContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LanguageHelper.onAttachDefault(base, "en"));
    }

    public boolean isTablet(Context context) {
        // Large or xlarge counts as a tablet.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        // Masking screenLayout keeps only the size bits, so small or normal screens make both
        // checks false.
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    // Change Locale
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // Changes the configuration held by this application's Resources, so a value of "ar" gives
        // new Locale("ar").
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }
}
