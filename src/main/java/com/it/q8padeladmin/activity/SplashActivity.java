/*
 * Starts the app by applying the saved language, setting the right-alignment flag and layout
 * direction from it, and then placing one fragment in the fragment container. The login fragment
 * is chosen only when the launching intent carries a non-empty INVALID_TOCKEN extra. Otherwise the
 * splash fragment is shown, with the intent extras as its arguments. A non-blank LANGUAGE_CHANGE
 * extra ends setup before either fragment is chosen.
 */
package com.it.q8padeladmin.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.it.q8padeladmin.R;
import com.it.q8padeladmin.application.AppClass;
import com.it.q8padeladmin.fragment.LoginFragment;
import com.it.q8padeladmin.fragment.SplashFragment;
import com.it.q8padeladmin.locale.LanguageHelper;
import com.it.q8padeladmin.util.AppSession;
import com.it.q8padeladmin.util.Constants;

import java.util.Locale;

public class SplashActivity extends AppCompatActivity implements Constants {
    private AppSession appSession;
    Bundle bundle;
    private Context context;
    String fromInvalid = "";
    private FrameLayout frameLayout;
    private RelativeLayout llMain;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        this.context = this;
        this.appSession = AppSession.getInstance(this);
        // Applies the language read from the application context first; setLanguage below then
        // applies the one read from this activity.
        LanguageHelper.setLocale(this.context, LanguageHelper.getLanguage(AppClass.appContext));
        this.bundle = getIntent().getExtras();
        this.llMain = findViewById(R.id.ll_main);
        setLanguage();
        // Any language other than "en" turns right alignment on, and setNavigation reads that
        // flag, so this must run before it.
        if (this.appSession.getLanguage().equals("en")) {
            this.appSession.setRightAlignment(false);
        } else {
            this.appSession.setRightAlignment(true);
        }
        setNavigation();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String languageChange = extras.getString("LANGUAGE_CHANGE");
            // The trim check means a value made only of spaces counts as missing, and setup goes
            // on to choose a fragment.
            if (languageChange != null && !TextUtils.isEmpty(languageChange) && languageChange.trim().length() != 0) {
                handleIntent(getIntent());
                return;
            }
        }
        if (this.bundle != null) {
            // getString can return null here, and the check below treats null the same as an empty
            // string.
            this.fromInvalid = this.bundle.getString("INVALID_TOCKEN");
        }
        if (this.fromInvalid == null || this.fromInvalid.isEmpty()) {
            Intent intent = getIntent();
            // Reloads bundle from the current intent; the result, which may be null, becomes the
            // splash fragment's arguments.
            if (!(intent == null || (this.bundle = intent.getExtras()) == null)) {
                System.out.println("AP splash Actv bundle not null");
            }
            SplashFragment splashFragment = new SplashFragment();
            splashFragment.setArguments(this.bundle);
            showFragment(splashFragment, "SplashFragment");
            return;
        }
        showFragment(new LoginFragment(), "LoginFragment");
    }

    public void handleIntent(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            String languageChange = intent.getExtras().getString("LANGUAGE_CHANGE");
            languageChange.equalsIgnoreCase("PROFILE_FRAGMENT");
        }
    }

    private void showFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment the container already holds, so only one screen is
        // ever shown there.
        transaction.replace(R.id.fragment_container, fragment, tag);
        // commitAllowingStateLoss lets the transaction run even after the activity state has been
        // saved, at the cost of losing it if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LanguageHelper.onAttach(base));
    }

    /**
     * Changes the locale of this activity's Resources configuration in place, so later lookups
     * through these Resources use the new language.
     */
    public void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
    }

    /**
     * Takes the language LanguageHelper reports for this activity and does nothing while
     * appSession is still null.
     */
    public void setLanguage() {
        if (this.appSession != null) {
            setLocale(LanguageHelper.getLanguage(this.context));
        }
    }

    /**
     * Needs llMain, so onCreate calls it only after that view is looked up; on older versions
     * neither branch changes the layout.
     */
    public void setNavigation() {
        if (this.appSession != null) {
            Log.i(SplashActivity.class.getName(), "========= LANGUAGE: " + this.appSession.getLanguage());
            if (this.appSession.isRightAlignment()) {
                // setLayoutDirection exists from API 17.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    this.llMain.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                this.llMain.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // Only the first grant result is read; an empty array, as when the request is
            // interrupted, raises an index error that the catch prints.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                System.out.println("AP:---->>>activty  granted permisssion---");
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 100 needs RESULT_OK, while 101 runs for any result code.
        if (requestCode != 100) {
            if (requestCode == 101) {
                try {
                    System.out.println("AP:--success->>>");
                    intent.getData();
                    System.out.println("AP:--success->>>");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (resultCode == RESULT_OK) {
            intent.getData();
            System.out.println("AP:--success->>>");
        }
    }
}
