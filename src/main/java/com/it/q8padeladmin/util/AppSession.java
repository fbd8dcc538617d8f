/*
 * Keeps app session values in one private SharedPreferences file named after the package plus
 * .AppSession, behind a lazily created singleton. getInstance must run first, since it opens the
 * file and the shared editor that every other method uses. Each setter writes one key and commits
 * at once, and each getter reads one key with a fixed default. The logged-in user is also cached
 * in memory after setUser and served from there before the stored JSON.
 */
package com.it.q8padeladmin.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.it.q8padeladmin.network.response.UserLoginInfo;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class AppSession {

    private static final String APP_DEFAULT_LANGUAGE = "en";
    /**
     * The instance, preferences and editor are static, so after the first getInstance every caller
     * shares them whatever Context it passes later.
     */
    private static AppSession appSession;
    private static SharedPreferences sharedPref;
    private static SharedPreferences.Editor editor;
    private UserLoginInfo userDTO;

    public static AppSession getInstance(Context context) {
        if (appSession == null) {
            appSession = new AppSession();
            try {
                sharedPref = context.getSharedPreferences(context.getPackageName() + ".AppSession", Context.MODE_PRIVATE);
                editor = sharedPref.edit();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return appSession;
    }

    public void setTempId(String tempId) {
        editor.putString("getTempId", tempId);
        // commit writes synchronously and returns whether it succeeded; no setter here uses that
        // result.
        editor.commit();
    }

    public String getTempId() {
        return sharedPref.getString("getTempId", "");
    }

    public void setFcmToken(String fcmToken) {
        // This pair and setFCMToken/getFCMToken below use the same getFCMToken key, so a value
        // written by either pair is read by both.
        editor.putString("getFCMToken", fcmToken);
        editor.commit();
    }

    public String getFcmToken() {
        return sharedPref.getString("getFCMToken", "");
    }

    public void setCouponCode(String couponCode) {
        editor.putString("coupon", couponCode);
        editor.commit();
    }

    public String getCouponCode() {
        return sharedPref.getString("coupon", "");
    }

    public void setPassword(String password) {
        editor.putString("getPassword", password);
        editor.commit();
    }

    public String getPassword() {
        return sharedPref.getString("getPassword", "");
    }

    public void setRememberMe(boolean rememberMe) {
        editor.putBoolean("isRememberMe", rememberMe);
        editor.commit();
    }

    public boolean isRememberMe() {
        return sharedPref.getBoolean("isRememberMe", false);
    }

    public void setLogin(boolean login) {
        editor.putBoolean("isLogin", login);
        editor.commit();
    }

    public boolean getLogin() {
        return sharedPref.getBoolean("isLogin", false);
    }

    public Uri getFileUri() {
        String pathUri = sharedPref.getString("getFileUri", "");
        // An empty stored string, which is also the default when the key was never written, yields
        // null instead of a Uri.
        if (pathUri == null || pathUri.equals(""))
            return null;
        return Uri.parse(pathUri);
    }

    public void setFileUri(Uri fileUri) {
        editor = sharedPref.edit();
        // fileUri must not be null, since toString is called on it.
        editor.putString("getFileUri", fileUri.toString());
        editor.commit();
    }

    public String getFilePath() {
        return sharedPref.getString("getFilePath", "");
    }

    public void setFilePath(String filePath) {
        editor = sharedPref.edit();
        editor.putString("getFilePath", filePath);
        editor.commit();
    }

    public String getCropImagePath() {
        return sharedPref.getString("getCropImagePath", "");
    }

    public void setCropImagePath(String filePath) {
        editor = sharedPref.edit();
        editor.putString("getCropImagePath", filePath);
        editor.commit();
    }

    public String getFCMToken() {
        return sharedPref.getString("getFCMToken", "");
    }

    public void setFCMToken(String fcmToken) {
        editor = sharedPref.edit();
        editor.putString("getFCMToken", fcmToken);
        editor.commit();
    }

    public void setUser(UserLoginInfo user) {
        // Caches the user in memory before saving it as Gson JSON, so getUser in this process
        // returns this same object without reparsing.
        this.userDTO = user;
        Gson gson = new Gson();
        String json = gson.toJson(user);
        editor.putString("getUser", json);
        editor.commit();
    }

    public UserLoginInfo getUser() {
        try {// get from session if not null
            if (userDTO != null) {
                return userDTO;
            }
            // load from sharedpref if session is null
            String json = sharedPref.getString("getUser", null);
            // null here means no user was ever saved. A stored user is reparsed on every call,
            // because the result is not put back into userDTO.
            if (json == null) {
                return null;
            }
            Type type = new TypeToken<UserLoginInfo>() {
            }.getType();
            Gson gson = new Gson();
            return gson.fromJson(json, type);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Unparseable JSON gives an empty UserLoginInfo, not null, so a null result from this
            // method means only that nothing was stored.
            return new UserLoginInfo();
        }
    }

    public void setLastActiveTime() {
        Calendar calendar = Calendar.getInstance();
        // Stores the current wall-clock time in milliseconds since the epoch.
        editor.putLong("getLastActiveTime", calendar.getTimeInMillis()).commit();
        editor.commit();
    }

    public long getLastActiveTime() {
        try {
            Calendar calendar = Calendar.getInstance();
            long lastActive = sharedPref.getLong("getLastActiveTime", 0);
            // Returns whole seconds since the stored time, truncated: saved at T and read at T
            // plus 90,500 ms gives 90. With no stored time, the 0 default makes this the number of
            // seconds since the epoch.
            return TimeUnit.MILLISECONDS.toSeconds(calendar.getTimeInMillis() - lastActive);
        } catch (Exception ex) {
            ex.printStackTrace();
            return 1;
        }
    }

    public void setLoginType(String type) {
        editor.putString("LoginType", type);
        editor.commit();
    }

    public String getLoginType() {
        return sharedPref.getString("LoginType", "");
    }

    public void setWelcomeStatus(boolean type) {
        editor.putBoolean("WelcomeStatus", type);
        editor.commit();
    }

    public boolean isWelcomeOpen() {
        return sharedPref.getBoolean("WelcomeStatus", false);
    }

    public void setFirstTimeHomeLaunch(boolean isFirstTimeLaunch) {
        editor.putBoolean("isFirstTimeHomeLaunch", isFirstTimeLaunch);
        editor.commit();
    }

    public boolean isFirstTimeHomeLaunch() {
        // The first-launch flags default to true until set; the other booleans here default to
        // false.
        return sharedPref.getBoolean("isFirstTimeHomeLaunch", true);
    }

    public void setFirstTimeSubjectLaunch(boolean isFirstTimeLaunch) {
        editor.putBoolean("isFirstTimeSubjectLaunch", isFirstTimeLaunch);
        editor.commit();
    }

    public boolean isFirstTimeSubjectLaunch() {
        return sharedPref.getBoolean("isFirstTimeSubjectLaunch", true);
    }

    public void setFirstTimeRequestLaunch(boolean isFirstTimeLaunch) {
        editor.putBoolean("isFirstTimeRequestLaunch", isFirstTimeLaunch);
        editor.commit();
    }

    public boolean isFirstTimeRequestLaunch() {
        return sharedPref.getBoolean("isFirstTimeRequestLaunch", true);
    }

    public void setFirstTimeLiveLaunch(boolean isFirstTimeLaunch) {
        editor.putBoolean("isFirstTimeLiveLaunch", isFirstTimeLaunch);
        editor.commit();
    }

    public boolean isFirstTimeLiveLaunch() {
        return sharedPref.getBoolean("isFirstTimeLiveLaunch", true);
    }

    public String getLanguage() {
        // Falls back to en when no language was saved.
        return sharedPref.getString("language", APP_DEFAULT_LANGUAGE);
    }

    public void setLanguage(String language) {
        editor = sharedPref.edit();
        editor.putString("language", language);
        editor.commit();
    }

    public boolean isRightAlignment() {
        return sharedPref.getBoolean("alignment", false);
    }

    public void setRightAlignment(boolean rtl) {
        editor = sharedPref.edit();
        editor.putBoolean("alignment", rtl);
        editor.commit();
    }

}
