/*
 * Runs the admin app's main screen: one fragment container under a five-item bottom bar whose look
 * and layout direction follow the stored language. On creation it sends the user to SplashActivity
 * when the session has no user, applies the stored locale and right-to-left setting, and shows the
 * home fragment unless a non-blank LANGUAGE_CHANGE extra was passed. Bottom-bar taps reach
 * navClickListener, which empties the back stack and swaps the container through showFragment; the
 * isClicked flags stop a tab from reopening and pick which label and icon get the accent colour.
 * The scan tab opens a QR capture screen whose result returns through onActivityResult and opens a
 * booking detail fragment. Fragments can hide or show the bar and register a callback that
 * receives dates picked in a dialog limited to the next week.
 */
package com.it.q8padeladmin.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.it.q8padeladmin.R;
import com.it.q8padeladmin.fragment.MoreFragment;
import com.it.q8padeladmin.fragment.MyBookingScanDetail;
import com.it.q8padeladmin.fragment.MyFieldFragment;
import com.it.q8padeladmin.fragment.MyNotification;
import com.it.q8padeladmin.fragment.TeamEventFragment;
import com.it.q8padeladmin.locale.LanguageHelper;
import com.it.q8padeladmin.util.AppSession;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Implements OnDateSetListener so that the dialog built in showDatePicker reports the picked date
 * to this activity, which passes it on to the registered fragment callback.
 */
public class MainActivity extends AppCompatActivity   implements
        DatePickerDialog.OnDateSetListener{

    /**
     * Holds the same object as context; it is passed where an Activity is needed, such as the
     * session lookup and the scan integrator.
     */
    private Activity mActivity;
    /**
     * Used by the colour methods and LanguageHelper calls to read resources and the current
     * language.
     */
    private Context context;
    /**
     * Session singleton read for the logged-in user, the language code and the right-alignment
     * flag that setNavigation applies.
     */
    private AppSession appSession;

    /**
     * Bottom-bar containers filled in by initView; initView must run before setNavigation or any
     * colour method, or these are still null when used.
     */
    private LinearLayout llTournament, llNotification, llScan, llMore, llHome;
    /**
     * The badge views are looked up in initView but nothing else in this class writes to them.
     */
    private TextView tvSideMenu, tvHome, tvTournament, tvNotification, tvScan, tvBadgeTrainingCount,tvBadgeCartCount;
    private ImageView ivHome, ivSideMenu, ivTournament, ivNotification, ivScan;
    /**
     * Found in onCreate after initView; showMainBottombarHidden and showMainBottombarVisible
     * depend on it being set.
     */
    private ConstraintLayout bottomNavigationView;
    private RelativeLayout llMain;
    private View viewLine;

    /**
     * onActivityResult accepts this code as well as IntentIntegrator.REQUEST_CODE, and shows a
     * toast with the code only when this one matches.
     */
    public final int CUSTOMIZED_REQUEST_CODE = 0x0000ffff;

    /**
     * Starts with home selected because the first screen shown is the home fragment;
     * setClickedBottom leaves at most one flag true.
     */
    private boolean isClickedHome = true, isClickedTournament = false, isClickedNotification = false, isClickedSideMenu = false, isClickedScan = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before initView, because findViewById returns null until
        // setContentView has run.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        mActivity = this;
        // Stored as a field because setLanguage, setNavigation and the language check below all
        // read the same session.
        appSession = AppSession.getInstance(mActivity);

        // Applies the stored language before any text is read from resources, so the colour
        // methods and labels use it.
        LanguageHelper.setLocale(mActivity, LanguageHelper.getLanguage(mActivity));
        initView();
        bottomNavigationView = findViewById(R.id.home_bottom_navigation_view);

        // finish in showLogin does not end onCreate, so the steps below still run before the
        // activity closes.
        if (appSession.getUser()==null){
            showLogin();
        }

        // Updates this activity's resource configuration in place, a second path alongside the
        // context wrapped in attachBaseContext.
        setLanguage();

        // Only the exact code "en" gives left-to-right; any other stored language turns right
        // alignment on.
        if (appSession.getLanguage().equals("en")){
            appSession.setRightAlignment(false);
        }else {
            appSession.setRightAlignment(true);
        }
        // Reads the alignment flag stored just above and sets the root view's direction from it.
        setNavigation();
        setNavigation();

        // A missing extras bundle and a LANGUAGE_CHANGE value that is null, empty or all spaces
        // all lead to the home fragment; for example " " trims to length 0 and shows home.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String language_change = extras.getString("LANGUAGE_CHANGE");
            // With a non-blank value nothing is placed in the container here, which leaves the
            // container empty as the back handler expects.
            if (!TextUtils.isEmpty(language_change)
                    && language_change.trim().length() != 0) {
            } else {
                showHomeFragment();
            }
        } else {
            showHomeFragment();
        }
    }

    /**
     * Takes the language from LanguageHelper rather than from AppSession; the appSession check is
     * the only guard, and the language itself is not checked.
     */
    public void setLanguage(){
        if (appSession!=null){
            String language = LanguageHelper.getLanguage(context);

            setLocale(language);

        }
    }

    /**
     * Changes the configuration of this activity's resources in place, so later getString and
     * getColor calls resolve for the new locale without recreating the activity.
     */
    public void setLocale(String lang) {

        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();


        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);


    }

    /**
     * Sets the direction on the root view llMain so its children take the same right-to-left or
     * left-to-right layout; llMain must already be set by initView. The SDK check chooses between
     * branches that make the same call.
     */
    public void setNavigation(){

        if(appSession!=null){

            // Logs the session language each time the direction is applied.
            Log.i(MainActivity.class.getName(), "========= LANGUAGE: "+appSession.getLanguage());

            if (appSession.isRightAlignment()){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

                    llMain.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                } else {

                    llMain.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                }
            }else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

                    llMain.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                } else {

                    llMain.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                }
            }
        }

    }


    /**
     * Opens the splash screen with the INVALID_TOCKEN extra and finishes this activity, so Back
     * does not return to a screen that has no user.
     */
    public void showLogin(){

        Intent intent =new Intent(this,SplashActivity.class);
        intent.putExtra("INVALID_TOCKEN","INVALID_TOCKEN");
        startActivity(intent);
        finish();
    }

    /**
     * Binds layout ids to fields. Several id names differ from the field names: tvTournament uses
     * tv_activity, tvNotification uses tv_friends and tvScan uses tv_matches, which matters when
     * editing the layout.
     */
    private void initView() {
        llMain = findViewById(R.id.ll_main_view);
        llTournament = findViewById(R.id.nav_tournament);
        llScan = findViewById(R.id.nav_scan);
        llMore = findViewById(R.id.nav_side_menu);
        llNotification = findViewById(R.id.nav_notification);
        llHome = findViewById(R.id.nav_home);

        tvHome = findViewById(R.id.tv_home);
        tvSideMenu = findViewById(R.id.tv_side_menu);
        tvTournament = findViewById(R.id.tv_activity);
        tvNotification = findViewById(R.id.tv_friends);
        tvScan = findViewById(R.id.tv_matches);
        tvBadgeTrainingCount = findViewById(R.id.badge_training);
        tvBadgeCartCount = findViewById(R.id.badge_cart);

        ivHome = findViewById(R.id.nav_iv_home);
        ivSideMenu = findViewById(R.id.nav_iv_menu);
        ivTournament = findViewById(R.id.nav_iv_activity);
        ivNotification = findViewById(R.id.nav_iv_friends);
        ivScan = findViewById(R.id.nav_iv_matches);
    }

    /**
     * Replaces whatever sits in the container and does not add to the back stack, so Back never
     * returns to the previous fragment. The tag is what onBackPressed later reads.
     */
    public void showFragment(Fragment fragment, String tag) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();

        fragmentTransaction.replace(R.id.fragment_container, fragment, tag);
        // Allowing state loss lets this commit run after the activity state is saved, as can
        // happen when onActivityResult opens the scan detail; the trade-off is that such a
        // transaction can be lost if the activity is later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * From the scan detail screen Back returns to home; from anywhere else the default handling
     * runs, and because showFragment never adds back-stack entries that usually closes the
     * activity.
     */
    @Override
    public void onBackPressed() {

        FragmentManager fragmentManager = getSupportFragmentManager();


        // No fragment shows when the activity was started with a LANGUAGE_CHANGE extra.
        Fragment shown = fragmentManager.findFragmentById(R.id.fragment_container);
        // Reads the tag given in showFragment, such as "MyBookingScanDetail" from
        // onActivityResult.
        String tag = shown == null ? null : shown.getTag();

        Log.i(MainActivity.class.getName(), "FFFFFFFFFFFF tag: "+tag);
        // The logged count stays at zero unless a fragment adds its own back-stack entries.
        Log.i(MainActivity.class.getName(), "FFFFFFFFFFFF getBackStackEntryCount: "+fragmentManager.getBackStackEntryCount());
        // Matches only the exact tag used when the scan result opens the detail fragment.
        if (tag != null && tag.equals("MyBookingScanDetail")){
            showHomeFragment();
        }else {
            super.onBackPressed();
        }
    }

    /**
     * GONE rather than INVISIBLE, so the container can take the bar's space.
     */
    public void showMainBottombarHidden(){
       bottomNavigationView.setVisibility(View.GONE);
    }

    /**
     * Called by showHomeFragment and showNotificationFragment, so leaving a screen that hid the
     * bar through those paths brings it back.
     */
    public void showMainBottombarVisible(){
        bottomNavigationView.setVisibility(View.VISIBLE);
    }

    /**
     * Picks an action from the tapped view's id, and each branch runs only when its tab's flag is
     * false, so repeated taps on the current tab do nothing. Tournament and notification set their
     * flags before swapping. Home and the side menu do not change the flags here, and scan only
     * starts the capture screen.
     */
    public void navClickListener(View v) {
        switch (v.getId()) {
            case R.id.nav_home:
                if (!isClickedHome) {
                    // Empties any back stack the previous fragment left before the container is
                    // replaced.
                    clearBackStackLocal();
                    showHomeFragment();
                }
                break;

            case R.id.nav_tournament:
                if (!isClickedTournament){
                    // Marks tournament as current and recolours the bar before the swap.
                    setClickedBottom(false, true, false, false, false);
                    clearBackStackLocal();
                    showFragment(new TeamEventFragment(),"TeamEventFragment");
                }
                break;

            case R.id.nav_scan:
                if (!isClickedScan) {
                    // Built with this activity, so the scan result is delivered to this class's
                    // onActivityResult. It opens QrScannerActivity with rotation allowed.
                    IntentIntegrator integrator = new IntentIntegrator(mActivity);
                    integrator.setOrientationLocked(false);
                    integrator.setCaptureActivity(QrScannerActivity.class);
                    integrator.initiateScan();
                }
                break;

            case R.id.nav_side_menu:
                if (!isClickedSideMenu) {
                    clearBackStackLocal();
                    showFragment(new MoreFragment(),"MoreFragment");
                }
                break;

            case R.id.nav_notification:
                if (!isClickedNotification){
                    // Sets the notification flag and accent colour; showNotificationFragment then
                    // makes the bar visible and swaps the container.
                    setClickedBottom(false, false, false, true, false);
                    clearBackStackLocal();
                    showNotificationFragment();
                }
                break;
        }
    }

    /**
     * Makes the bar visible before the swap because screens such as the scan detail may have
     * hidden it.
     */
    public void showHomeFragment(){
        showMainBottombarVisible();
        showFragment(new MyFieldFragment(),"MyFieldFragment");
    }
    public void showNotificationFragment(){
        showMainBottombarVisible();
        showFragment(new MyNotification(),"MyNotification");
    }



    /**
     * Wraps the base context with the stored locale before onCreate, so the layout inflated in
     * setContentView already uses that language.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageHelper.onAttach(newBase));
    }

    /**
     * Exactly one flag ends true, or none. If several arguments are true, the first in the order
     * side menu, tournament, home, notification, scan wins.
     */
    public void setClickedBottom(boolean isSideMenu, boolean isTournament, boolean isHome, boolean isNotification, boolean isScan){
        // Each branch sets all five flags and then calls one colour method. For example,
        // setClickedBottom(false, false, false, true, false) marks notification current and calls
        // setNotificationTextColor.
        if (isSideMenu){
            isClickedSideMenu = true;
            isClickedHome = false;
            isClickedNotification = false;
            isClickedTournament = false;
            isClickedScan = false;
            setSideTextColor();
        }else if (isTournament){
            isClickedSideMenu = false;
            isClickedHome = false;
            isClickedNotification = false;
            isClickedTournament = true;
            isClickedScan = false;
            setTournamentTextColor();
        }else if (isHome){
            isClickedSideMenu = false;
            isClickedHome = true;
            isClickedNotification = false;
            isClickedTournament = false;
            isClickedScan = false;
            setHomeTextColor();
        }else if (isNotification){
            isClickedSideMenu = false;
            isClickedHome = false;
            isClickedNotification = true;
            isClickedTournament = false;
            isClickedScan = false;
            setNotificationTextColor();
        }else if (isScan){
            isClickedSideMenu = false;
            isClickedHome = false;
            isClickedNotification = false;
            isClickedTournament = false;
            isClickedScan = true;
            setScanTextColor();
        }else {
            // All flags false means no tab is current, so every tab branch in navClickListener
            // will act on its next tap.
            isClickedSideMenu = false;
            isClickedHome = false;
            isClickedNotification = false;
            isClickedTournament = false;
            isClickedScan = false;

            setNoMenuClickedTextColor();
        }
    }

    /**
     * Used when no tab is selected, yet it still gives the home label and icon the btn_color
     * accent, as setHomeTextColor does.
     */
    private void setNoMenuClickedTextColor() {
        tvSideMenu.setTextColor(getResources().getColor(R.color.nav_text_color));
        tvHome.setTextColor(getResources().getColor(R.color.btn_color));
        tvTournament.setTextColor(getResources().getColor(R.color.nav_text_color));
        tvNotification.setTextColor(getResources().getColor(R.color.nav_text_color));
        tvScan.setTextColor(getResources().getColor(R.color.nav_text_color));

        llHome.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        llNotification.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        llTournament.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        llMore.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        llScan.setBackgroundColor(context.getResources().getColor(R.color.transparent));

        // The same regular font family is applied to all five labels: the Arabic face when the
        // language is Arabic, otherwise Nunito.
        if (LanguageHelper.isLanguageArabic(context)) {
            Typeface typeface = ResourcesCompat.getFont(this, R.font.arabic_regular);
            tvSideMenu.setTypeface(typeface);
            tvHome.setTypeface(typeface);
            tvTournament.setTypeface(typeface);
            tvNotification.setTypeface(typeface);
            tvScan.setTypeface(typeface);
        } else {
            Typeface typeface = ResourcesCompat.getFont(this, R.font.nunito_regular);
            tvSideMenu.setTypeface(typeface);
            tvHome.setTypeface(typeface);
            tvTournament.setTypeface(typeface);
            tvNotification.setTypeface(typeface);
            tvScan.setTypeface(typeface);
        }

        // Each icon is loaded, wrapped and tinted: btn_color marks the current tab and
        // nav_text_color marks the others.
        Drawable moreIcon = AppCompatResources.getDrawable(context, R.drawable.nav_more);
        Drawable wrappedMoreIcon = DrawableCompat.wrap(moreIcon);
        DrawableCompat.setTint(wrappedMoreIcon, context.getResources().getColor(R.color.nav_text_color));

        Drawable homeIcon = AppCompatResources.getDrawable(context, R.drawable.nav_booking);
        Drawable wrappedHomeIcon = DrawableCompat.wrap(homeIcon);
        DrawableCompat.setTint(wrappedHomeIcon, context.getResources().getColor(R.color.btn_color));

        Drawable scanIcon = AppCompatResources.getDrawable(context, R.drawable.nav_scan);
        Drawable wrappedScanIcon = DrawableCompat.wrap(scanIcon);
        DrawableCompat.setTint(wrappedScanIcon, context.getResources().getColor(R.color.nav_text_color));

        Drawable tournamentIcon = AppCompatResources.getDrawable(context, R.drawable.nav_tournament);
        Drawable wrappedTournamentIcon = DrawableCompat.wrap(tournamentIcon);
        DrawableCompat.setTint(wrappedTournamentIcon, context.getResources().getColor(R.color.nav_text_color));

        Drawable notificationIcon = AppCompatResources.getDrawable(context, R.drawable.nav_notfication);
        Drawable wrappedNotificationIcon = DrawableCompat.wrap(notificationIcon);
        DrawableCompat.setTint(wrappedNotificationIcon, context.getResources().getColor(R.color.nav_text_color));


        // The loaded icons are then assigned to the five image views in one block.
        ivSideMenu.setImageDrawable(moreIcon);
        ivHome.setImageDrawable(homeIcon);
        ivScan.setImageDrawable(scanIcon);
        ivNotification.setImageDrawable(notificationIcon);
        ivTournament.setImageDrawable(tournamentIcon);
    }

    /**
     * The only colour method that is public and the only one that also reloads the five label
     * texts from string resources, so calling it after a locale change refreshes the labels too.
     */
    public void setSideTextColor() {
        tvSideMenu.setTextColor(getResources().getColor(R.color.btn_color));
        tvHome.setTextColor(getResources().getColor(R.color.nav_text_color));
        tvTournament.setTextColor(getResources().getColor(R.color.nav_text_color));
        tvNotification.setTextColor(getResources().getColor(R.color.nav_text_color));
        tvScan.setTextColor(getResources().getColor(R.color.nav_text_color));

        if (LanguageHelper.isLanguageArabic(context)) {
            Typeface typeface = ResourcesCompat.getFont(this, R.font.arabic_regular);
            tvSideMenu.setTypeface(typeface);
            tvHome.setTypeface(typeface);
            tvTournament.setTypeface(typeface);
            tvNotification.setTypeface(typeface);
            tvScan.setTypeface(typeface);
        } else {
            Typeface typeface = ResourcesCompat.getFont(this, R.font.nunito_regular);
            tvSideMenu.setTypeface(typeface);
            tvHome.setTypeface(typeface);
            tvTournament.setTypeface(typeface);
            tvNotification.setTypeface(typeface);
            tvScan.setTypeface(typeface);
        }

        // Strings are read from the current resources, so they follow the locale set by setLocale.
        tvSideMenu.setText(context.getResources().getString(R.string.nav_more));
        tvHome.setText(context.getResources().getString(R.string.nav_booking));
        tvTournament.setText(context.getResources().getString(R.string.nav_tournament));
        tvNotification.setText(context.getResources().getString(R.string.nav_notification));
        tvScan.setText(context.getResources().getString(R.string.nav_scan));

        // All five containers get a transparent background; the highlight comes only from text and
        // icon colour.
        llHome.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        llNotification.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        llTournament.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        llMore.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        llScan.setBackgroundColor(context.getResources().getColor(R.color.transparent));

        Drawable moreIcon = AppCompatResources.getDrawable(context, R.drawable.nav_more);
        Drawable wrappedMoreIcon = DrawableCompat.wrap(moreIcon);
        // The side-menu icon gets the accent because this method marks the side menu as current.
        DrawableCompat.setTint(wrappedMoreIcon, context.getResources().getColor(R.color.btn_color));

        Drawable homeIcon = AppCompatResources.getDrawable(context, R.drawable.nav_booking);
        Drawable wrappedHomeIcon = DrawableCompat.wrap(homeIcon);
        DrawableCompat.setTint(wrappedHomeIcon, context.getResources().getColor(R.color.nav_text_color));

        Drawable scanIcon = AppCompatResources.getDrawable(context, R.drawable.nav_scan);
        Drawable wrappedScanIcon = DrawableCompat.wrap(scanIcon);
        DrawableCompat.setTint(wrappedScanIcon, context.getResources().getColor(R.color.nav_text_color));

        Drawable tournamentIcon = AppCompatResources.getDrawable(context, R.drawable.nav_tournament);
        Drawable wrappedTournamentIcon = DrawableCompat.wrap(tournamentIcon);
        DrawableCompat.setTint(wrappedTournamentIcon, context.getResources().getColor(R.color.nav_text_color));

        Drawable notificationIcon = AppCompatResources.getDrawable(context, R.drawable.nav_notfication);
        Drawable wrappedNotificationIcon = DrawableCompat.wrap(notificationIcon);
        DrawableCompat.setTint(wrappedNotificationIcon, context.getResources().getColor(R.color.nav_text_color));


        ivSideMenu.setImageDrawable(moreIcon);
        ivHome.setImageDrawable(homeIcon);
        ivScan.setImageDrawable(scanIcon);
        ivNotification.setImageDrawable(notificationIcon);
        ivTournament.setImageDrawable(tournamentIcon);
    }

    /**
     * Highlights home: its label and icon get btn_color, and the other four get nav_text_color.
     */
    private void setHomeTextColor() {
        tvSideMenu.setTextColor(getResources().getColor(R.color.nav_text_color));
        tvHome.setTextColor(getResources().getColor(R.color.btn_color));
        tvTournament.setTextColor(getResources().getColor(R.color.nav_text_color));
        tvNotification.setTextColor(getResources().getColor(R.color.nav_text_color));
        tvScan.setTextColor(getResources().getColor(R.color.nav_text_color));

        llHome.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        llNotification.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        llTournament.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        llMore.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        llScan.setBackgroundColor(context.getResources().getColor(R.color.transparent));

        if (LanguageHelper.isLanguageArabic(context)) {
            Typeface typeface = ResourcesCompat.getFont(this, R.font.arabic_regular);
            tvSideMenu.setTypeface(typeface);
            tvHome.setTypeface(typeface);
            tvTournament.setTypeface(typeface);
            tvNotification.setTypeface(typeface);
            tvScan.setTypeface(typeface);
        } else {
            Typeface typeface = ResourcesCompat.getFont(this, R.font.nunito_regular);
            tvSideMenu.setTypeface(typeface);
            tvHome.setTypeface(typeface);
            tvTournament.setTypeface(typeface);
            tvNotification.setTypeface(typeface);
            tvScan.setTypeface(typeface);
        }

        Drawable moreIcon = AppCompatResources.getDrawable(context, R.drawable.nav_more);
        Drawable wrappedMoreIcon = DrawableCompat.wrap(moreIcon);
        DrawableCompat.setTint(wrappedMoreIcon, context.getResources().getColor(R.color.nav_text_color));

        Drawable homeIcon = AppCompatResources.getDrawable(context, R.drawable.nav_booking);
        Drawable wrappedHomeIcon = DrawableCompat.wrap(homeIcon);
        // Home gets the accent tint; the other icons keep nav_text_color.
        DrawableCompat.setTint(wrappedHomeIcon, context.getResources().getColor(R.color.btn_color));

        Drawable scanIcon = AppCompatResources.getDrawable(context, R.drawable.nav_scan);
        Drawable wrappedScanIcon = DrawableCompat.wrap(scanIcon);
        DrawableCompat.setTint(wrappedScanIcon, context.getResources().getColor(R.color.nav_text_color));

        Drawable tournamentIcon = AppCompatResources.getDrawable(context, R.drawable.nav_tournament);
        Drawable wrappedTournamentIcon = DrawableCompat.wrap(tournamentIcon);
        DrawableCompat.setTint(wrappedTournamentIcon, context.getResources().getColor(R.color.nav_text_color));

        Drawable notificationIcon = AppCompatResources.getDrawable(context, R.drawable.nav_notfication);
        Drawable wrappedNotificationIcon = DrawableCompat.wrap(notificationIcon);
        DrawableCompat.setTint(wrappedNotificationIcon, context.getResources().getColor(R.color.nav_text_color));


        ivSideMenu.setImageDrawable(moreIcon);
        ivHome.setImageDrawable(homeIcon);
        ivScan.setImageDrawable(scanIcon);
        ivNotification.setImageDrawable(notificationIcon);
        ivTournament.setImageDrawable(tournamentIcon);
    }

    /**
     * Highlights the tournament tab. The label is the view bound to tv_activity, and its icon gets
     * btn_color.
     */
    private void setTournamentTextColor() {
        tvSideMenu.setTextColor(getResources().getColor(R.color.nav_text_color));
        tvHome.setTextColor(getResources().getColor(R.color.nav_text_color));
        tvTournament.setTextColor(getResources().getColor(R.color.btn_color));
        tvNotification.setTextColor(getResources().getColor(R.color.nav_text_color));
        tvScan.setTextColor(getResources().getColor(R.color.nav_text_color));

        llTournament.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        llNotification.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        llHome.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        llMore.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        llScan.setBackgroundColor(context.getResources().getColor(R.color.transparent));

        if (LanguageHelper.isLanguageArabic(context)) {
            Typeface typeface = ResourcesCompat.getFont(this, R.font.arabic_regular);
            tvSideMenu.setTypeface(typeface);
            tvHome.setTypeface(typeface);
            tvTournament.setTypeface(typeface);
            tvNotification.setTypeface(typeface);
            tvScan.setTypeface(typeface);
        } else {
            Typeface typeface = ResourcesCompat.getFont(this, R.font.nunito_regular);
            tvSideMenu.setTypeface(typeface);
            tvHome.setTypeface(typeface);
            tvTournament.setTypeface(typeface);
            tvNotification.setTypeface(typeface);
            tvScan.setTypeface(typeface);
        }

        Drawable moreIcon = AppCompatResources.getDrawable(context, R.drawable.nav_more);
        Drawable wrappedMoreIcon = DrawableCompat.wrap(moreIcon);
        DrawableCompat.setTint(wrappedMoreIcon, context.getResources().getColor(R.color.nav_text_color));

        Drawable homeIcon = AppCompatResources.getDrawable(context, R.drawable.nav_booking);
        Drawable wrappedHomeIcon = DrawableCompat.wrap(homeIcon);
        DrawableCompat.setTint(wrappedHomeIcon, context.getResources().getColor(R.color.nav_text_color));

        Drawable scanIcon = AppCompatResources.getDrawable(context, R.drawable.nav_scan);
        Drawable wrappedScanIcon = DrawableCompat.wrap(scanIcon);
        DrawableCompat.setTint(wrappedScanIcon, context.getResources().getColor(R.color.nav_text_color));

        Drawable tournamentIcon = AppCompatResources.getDrawable(context, R.drawable.nav_tournament);
        Drawable wrappedTournamentIcon = DrawableCompat.wrap(tournamentIcon);
        // Tournament is the only icon tinted with the accent in this method.
        DrawableCompat.setTint(wrappedTournamentIcon, context.getResources().getColor(R.color.btn_color));

        Drawable notificationIcon = AppCompatResources.getDrawable(context, R.drawable.nav_notfication);
        Drawable wrappedNotificationIcon = DrawableCompat.wrap(notificationIcon);
        DrawableCompat.setTint(wrappedNotificationIcon, context.getResources().getColor(R.color.nav_text_color));


        ivSideMenu.setImageDrawable(moreIcon);
        ivHome.setImageDrawable(homeIcon);
        ivScan.setImageDrawable(scanIcon);
        ivNotification.setImageDrawable(notificationIcon);
        ivTournament.setImageDrawable(tournamentIcon);
    }

    /**
     * Highlights the notification tab, bound to tv_friends, with btn_color on its label and icon.
     */
    private void setNotificationTextColor() {
        tvSideMenu.setTextColor(getResources().getColor(R.color.nav_text_color));
        tvHome.setTextColor(getResources().getColor(R.color.nav_text_color));
        tvTournament.setTextColor(getResources().getColor(R.color.nav_text_color));
        tvNotification.setTextColor(getResources().getColor(R.color.btn_color));
        tvScan.setTextColor(getResources().getColor(R.color.nav_text_color));

        llNotification.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        llHome.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        llTournament.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        llMore.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        llScan.setBackgroundColor(context.getResources().getColor(R.color.transparent));

        if (LanguageHelper.isLanguageArabic(context)) {
            Typeface typeface = ResourcesCompat.getFont(this, R.font.arabic_regular);
            tvSideMenu.setTypeface(typeface);
            tvHome.setTypeface(typeface);
            tvTournament.setTypeface(typeface);
            tvNotification.setTypeface(typeface);
            tvScan.setTypeface(typeface);
        } else {
            Typeface typeface = ResourcesCompat.getFont(this, R.font.nunito_regular);
            tvSideMenu.setTypeface(typeface);
            tvHome.setTypeface(typeface);
            tvTournament.setTypeface(typeface);
            tvNotification.setTypeface(typeface);
            tvScan.setTypeface(typeface);
        }

        Drawable moreIcon = AppCompatResources.getDrawable(context, R.drawable.nav_more);
        Drawable wrappedMoreIcon = DrawableCompat.wrap(moreIcon);
        DrawableCompat.setTint(wrappedMoreIcon, context.getResources().getColor(R.color.nav_text_color));

        Drawable homeIcon = AppCompatResources.getDrawable(context, R.drawable.nav_booking);
        Drawable wrappedHomeIcon = DrawableCompat.wrap(homeIcon);
        DrawableCompat.setTint(wrappedHomeIcon, context.getResources().getColor(R.color.nav_text_color));

        Drawable scanIcon = AppCompatResources.getDrawable(context, R.drawable.nav_scan);
        Drawable wrappedScanIcon = DrawableCompat.wrap(scanIcon);
        DrawableCompat.setTint(wrappedScanIcon, context.getResources().getColor(R.color.nav_text_color));

        Drawable tournamentIcon = AppCompatResources.getDrawable(context, R.drawable.nav_tournament);
        Drawable wrappedTournamentIcon = DrawableCompat.wrap(tournamentIcon);
        DrawableCompat.setTint(wrappedTournamentIcon, context.getResources().getColor(R.color.nav_text_color));

        Drawable notificationIcon = AppCompatResources.getDrawable(context, R.drawable.nav_notfication);
        Drawable wrappedNotificationIcon = DrawableCompat.wrap(notificationIcon);
        // Notification is the only icon tinted with the accent in this method.
        DrawableCompat.setTint(wrappedNotificationIcon, context.getResources().getColor(R.color.btn_color));


        ivSideMenu.setImageDrawable(moreIcon);
        ivHome.setImageDrawable(homeIcon);
        ivScan.setImageDrawable(scanIcon);
        ivNotification.setImageDrawable(notificationIcon);
        ivTournament.setImageDrawable(tournamentIcon);
    }

    /**
     * Highlights the scan tab, bound to tv_matches, with btn_color. No call path in this class
     * reaches it except setClickedBottom with isScan true.
     */
    private void setScanTextColor() {
        tvSideMenu.setTextColor(getResources().getColor(R.color.nav_text_color));
        tvHome.setTextColor(getResources().getColor(R.color.nav_text_color));
        tvTournament.setTextColor(getResources().getColor(R.color.nav_text_color));
        tvNotification.setTextColor(getResources().getColor(R.color.nav_text_color));
        tvScan.setTextColor(getResources().getColor(R.color.btn_color));

        llScan.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        llNotification.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        llTournament.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        llMore.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        llHome.setBackgroundColor(context.getResources().getColor(R.color.transparent));

        if (LanguageHelper.isLanguageArabic(context)) {
            Typeface typeface = ResourcesCompat.getFont(this, R.font.arabic_regular);
            tvSideMenu.setTypeface(typeface);
            tvHome.setTypeface(typeface);
            tvTournament.setTypeface(typeface);
            tvNotification.setTypeface(typeface);
            tvScan.setTypeface(typeface);
        } else {
            Typeface typeface = ResourcesCompat.getFont(this, R.font.nunito_regular);
            tvSideMenu.setTypeface(typeface);
            tvHome.setTypeface(typeface);
            tvTournament.setTypeface(typeface);
            tvNotification.setTypeface(typeface);
            tvScan.setTypeface(typeface);
        }

        Drawable moreIcon = AppCompatResources.getDrawable(context, R.drawable.nav_more);
        Drawable wrappedMoreIcon = DrawableCompat.wrap(moreIcon);
        DrawableCompat.setTint(wrappedMoreIcon, context.getResources().getColor(R.color.nav_text_color));

        Drawable homeIcon = AppCompatResources.getDrawable(context, R.drawable.nav_booking);
        Drawable wrappedHomeIcon = DrawableCompat.wrap(homeIcon);
        DrawableCompat.setTint(wrappedHomeIcon, context.getResources().getColor(R.color.nav_text_color));

        Drawable scanIcon = AppCompatResources.getDrawable(context, R.drawable.nav_scan);
        Drawable wrappedScanIcon = DrawableCompat.wrap(scanIcon);
        // Scan is the only icon tinted with the accent in this method.
        DrawableCompat.setTint(wrappedScanIcon, context.getResources().getColor(R.color.btn_color));

        Drawable tournamentIcon = AppCompatResources.getDrawable(context, R.drawable.nav_tournament);
        Drawable wrappedTournamentIcon = DrawableCompat.wrap(tournamentIcon);
        DrawableCompat.setTint(wrappedTournamentIcon, context.getResources().getColor(R.color.nav_text_color));

        Drawable notificationIcon = AppCompatResources.getDrawable(context, R.drawable.nav_notfication);
        Drawable wrappedNotificationIcon = DrawableCompat.wrap(notificationIcon);
        DrawableCompat.setTint(wrappedNotificationIcon, context.getResources().getColor(R.color.nav_text_color));


        ivSideMenu.setImageDrawable(moreIcon);
        ivHome.setImageDrawable(homeIcon);
        ivScan.setImageDrawable(scanIcon);
        ivNotification.setImageDrawable(notificationIcon);
        ivTournament.setImageDrawable(tournamentIcon);
    }

    /**
     * Popping the first entry inclusively removes it and every entry above it. For example, with
     * three entries the id of entry 0 is popped and the count drops to 0; with no entries nothing
     * happens.
     */
    public void clearBackStackLocal() {
        //before any fragment transaction,check of backstack clear up is needed or not
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(0);
            fragmentManager.popBackStack(entry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);

        }
    }


    /**
     * Handles both the default scan request code and the custom one. Any other code goes to super
     * so that other result handling still runs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CUSTOMIZED_REQUEST_CODE || requestCode == IntentIntegrator.REQUEST_CODE) {
            if (requestCode == CUSTOMIZED_REQUEST_CODE) {
                Toast.makeText(this, "REQUEST_CODE = " + requestCode, Toast.LENGTH_LONG).show();
            }

            // Reads the scanned text from the returned intent; null contents means the user left
            // the scanner without a result.
            IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);

            if(result.getContents() == null) {
                Log.d("MainActivity", "Cancelled scan");
                Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();

            } else {
                Log.d("MainActivity", "Scanned");
                // The scanned text is used as the booking id, after one known prefix is removed
                // below.
                String id = result.getContents();

                System.out.println("AP:---srting->>>>"+result.getContents().toString());

                // If the scan is the booking site's view-booking link, removing that prefix leaves
                // only the trailing id; for example, the prefix followed by "123" becomes "123".
                // Any text without the prefix passes through unchanged.
                if(id.contains("https://www.booking-site.example/beta/home/view_booking/")){
                    id=id.replace("https://www.booking-site.example/beta/home/view_booking/", "");
                }
                // The id is handed to the detail fragment before it is shown. The tag matches the
                // one onBackPressed checks so that Back returns home.
                MyBookingScanDetail scanDetailsFragment = new MyBookingScanDetail();
                scanDetailsFragment.setId(""+id);
                showFragment(scanDetailsFragment,"MyBookingScanDetail");
            }

        } else {
            // Hands every other request code to the framework.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /* **************************************************************************************/
    /* Date Picker*/
    /* **************************************************************************************/

    int Month , Day, Year, Hour, Minute;

    /**
     * Declared for the date-picker section; showDatePicker builds its own Calendar objects
     * instead.
     */
    Calendar calendar;
    /**
     * Holds the dialog most recently created by showDatePicker.
     */
    DatePickerDialog datePickerDialog;

    /**
     * Opens a date dialog whose first selection comes from the Year, Month and Day fields. Picks
     * are limited to a window from one second before now to one week ahead, and each pick arrives
     * in onDateSet.
     */
    public void showDatePicker(){

        datePickerDialog = DatePickerDialog.newInstance(
                this,
                Year,
                Month,
                Day
        );
        datePickerDialog.setThemeDark(false);
        datePickerDialog.showYearPickerFirst(false);
        datePickerDialog.setTitle("Date Picker");

        Calendar now = Calendar.getInstance();
        // The lower bound is one second before the current time.
        final long currentTime = System.currentTimeMillis() - 1000;
        Date date = new Date();
        date.setTime(currentTime);
        now.setTime(date);
        datePickerDialog.setMinDate(now);

        Calendar now_after_one_week = Calendar.getInstance();
        Calendar now_after_eight_days = Calendar.getInstance();

        final long currentTime_for_range = System.currentTimeMillis() - 1000;
        Date one_week_date = new Date();
        Date eight_days_date = new Date();

        // 7 × 24 × 60 × 60 × 1000 gives 604,800,000 ms, one week. The L suffix keeps the product
        // in long arithmetic.
        long one_week_ms = 1 * 7 * 24 * 60 * 60 * 1000L;
        // 86,400,000 ms for one day plus 604,800,000 gives 691,200,000 ms, eight days; only the
        // one-week value is passed to setMaxDate below.
        long eight_days_ms = 1 * 24 * 60 * 60 * 1000L + one_week_ms ;

        // Counts from the same base time, one second before now, so the upper bound is exactly one
        // week after the lower one.
        one_week_date.setTime(currentTime_for_range + one_week_ms);

        now_after_one_week.setTime(one_week_date);

        eight_days_date.setTime(currentTime_for_range + eight_days_ms);
        now_after_eight_days.setTime(eight_days_date);

        // The upper limit is the one-week calendar, which ends the selectable range seven days
        // ahead.
        datePickerDialog.setMaxDate(now_after_one_week);

        // Cancelling only closes the dialog; onDateSet is not called, so the callback receives
        // nothing.
        datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }

        });

        // Shown through the support fragment manager under the tag "DatePickerDialog".
        datePickerDialog.show(getSupportFragmentManager(), "DatePickerDialog");
    }

    /**
     * Set by a fragment through setDatePickerCallback; while it is null, picked dates are dropped.
     */
    private MyFieldFragment.DatePickerCallback datePickerCallBack;
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear+1 is added as ints before the first "/" turns the expression into a
        // String, so month index 11 gives "12", not "111". The result is month/day/year with no
        // zero padding. For example, month index 2 and day 7 give "3/7/" followed by the year.
        String pickedDate = monthOfYear+1 +"/"+ dayOfMonth+"/" +year ;
        // Delivers the formatted string only when a fragment has registered a callback.
        if(datePickerCallBack!=null) {
            datePickerCallBack.doProcess(pickedDate);
        }
    }

    /**
     * Keeps a single callback, so each call replaces the previous one, and passing null stops
     * delivery.
     */
    public void setDatePickerCallback(MyFieldFragment.DatePickerCallback callback){
        datePickerCallBack = callback;
    }
}
