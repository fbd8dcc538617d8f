/*
 * Static helpers for an Android app: a regex email check, logging through android.util.Log
 * (including a chunked logger for long strings), package lookups, HTML wrappers for a WebView that
 * follow the app language's text direction, null-tolerant progress dialog show and hide,
 * pixel-to-dp conversion, and turning a content Uri into a file path through MediaStore. Several
 * methods catch exceptions and return a default such as "", false or 0 instead of throwing. The
 * only shared state is the static counter used by logLargeString, which keeps rising for the life
 * of the process. getAppVersion and isAndroidEmulator are instance methods, so callers need a
 * Utility object for those two.
 */
package com.it.q8padeladmin.util;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.it.q8padeladmin.application.AppClass;
import com.it.q8padeladmin.locale.LanguageHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utility
{



    public Utility() {

    }



    /*------------------------------Is valid email--------------------------------*/
    public static final String TAG="Q8PADEL";
    public static boolean isValidEmail(String email)
    {
        boolean isValid = false;
        try
        {
            String emailPattern="^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
            Pattern pattern=Pattern.compile(emailPattern);
            Matcher matcher=pattern.matcher(email);
            isValid=matcher.matches();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return isValid;
    }
    /*-----------------------Is valid email----------------------------------------*/


    public static void p(String className,String string)
    {
        // Writes at error level under the tag "Q8PADEL..className", with the message wrapped in
        // "--" so empty or whitespace messages are visible.
        Log.e(TAG+".."+className, "--"+string+"--");
    }



    /**
     * The uri argument is used as a package name. A NameNotFoundException means the package is not
     * known to the package manager, so the method quietly returns false; other exceptions are
     * printed and also give false.
     */
    public static boolean isAppInstalled(Context context,String uri)
    {
        PackageManager pm = context.getPackageManager();
        boolean app_installed = false;
        try
        {
            pm.getApplicationInfo(uri, 0);
            app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e)
        {
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return app_installed;
    }


    /**
     * Gives 0 for a null list, so callers can compare sizes without a null check.
     */
    public static int checkNotNullArrayListSize(List tempArray)
    {

        if(tempArray!=null)
        {
            try
            {
                return tempArray.size();
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return 0;
    }


    /**
     * Numbers each chunk that logLargeString writes. It is never reset, so the numbers carry on
     * from one call to the next.
     */
    static int count = 1;
    /**
     * Splits the string recursively into pieces of at most 3000 characters, logging each one at
     * info level with the next counter value. For example, a 7000-character string is logged as
     * 3000, 3000 and 1000 characters under three consecutive numbers. A null string throws before
     * anything is logged.
     */
    public static void logLargeString(String str)
    {
        if(str.length() > 3000)
        {

            log(Utility.class.getName(), count++ + " response : " + str.substring(0, 3000));

            logLargeString(str.substring(3000));
        }
        else
        {

            log(Utility.class.getName(), count++ + " response : " + str);

        }
    }


    /**
     * Logs at info level, unlike p, which logs at error level.
     */
    public static void log(String tag, String msg)
    {
        android.util.Log.i(tag, msg);

    }


    /**
     * Wraps content in a complete HTML page: a single table cell styled with an 18px font loaded
     * from the arabic_bold.ttf asset, with img elements nudged 5px upward to line up with the
     * text. content is inserted without escaping, so any markup in it is rendered, and a null
     * content becomes the text "null". If building the page throws, "" is returned.
     */
    public static String getWebViewTextWithRightAlignment(Context context, String content)
    {

        String text = "";
        try
        {
            // The language comes from AppClass.getAppContext(), not from the context argument.
            // Arabic gives dir="rtl"; any other language gives dir="ltr". Apart from that
            // attribute, the two pages are identical.
            if (!LanguageHelper.isLanguageArabic(AppClass.getAppContext()))
            {
                text = "<html dir=\"ltr\"><Head><style type=\"text/css\">@font-face {font-family: MyFont;" +
                        "src: url(\"file:///android_asset/arabic_bold.ttf\")}" +
                        "body {font-family: MyFont;src: url(\"file:///android_asset/arabic_bold.ttf\");}.question_content_table{ vertical-align: middle; } .question_content_table td{ vertical-align: middle; } .question_content_table img {vertical-align: middle;margin:0;padding:0;outline:0;border:none;position:relative; top:-5px;}.question_content_table td span{font-family: MyFont !important; font-size:18px !important; font-weight:normal !important;}.question_content_table td{font-family: MyFont !important; font-size:18px !important; font-weight:normal !important;}</style> </Head><body><table class='question_content_table'><td>" + content + "</td></table></body></html>";
            }
            else
            {
                text ="<html dir=\"rtl\"><Head><style type=\"text/css\">@font-face {font-family: MyFont;" +
                        "src: url(\"file:///android_asset/arabic_bold.ttf\")}" +
                        "body {font-family: MyFont;src: url(\"file:///android_asset/arabic_bold.ttf\");}.question_content_table{ vertical-align: middle; } .question_content_table td{ vertical-align: middle; } .question_content_table img {vertical-align: middle;margin:0;padding:0;outline:0;border:none;position:relative; top:-5px;}.question_content_table td span{font-family: MyFont !important; font-size:18px !important; font-weight:normal !important;}.question_content_table td{font-family: MyFont !important; font-size:18px !important; font-weight:normal !important;}</style> </Head><body><table class='question_content_table'><td>" + content + "</td></table></body></html>";
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * Same page as getWebViewTextWithRightAlignment, except that the span and td rules also set
     * the text colour to #FF4D70 with !important.
     */
    public static String getWebViewTextWithRightAlignmentRed(Context context, String content)
    {

        String text = "";
        try
        {
            if (!LanguageHelper.isLanguageArabic(AppClass.getAppContext()))
            {
                text = "<html dir=\"ltr\"><Head><style type=\"text/css\">@font-face {font-family: MyFont;" +
                        "src: url(\"file:///android_asset/arabic_bold.ttf\")}" +
                        "body {font-family: MyFont;src: url(\"file:///android_asset/arabic_bold.ttf\");}.question_content_table{ vertical-align: middle; } .question_content_table td{ vertical-align: middle; } .question_content_table img {vertical-align: middle;margin:0;padding:0;outline:0;border:none;position:relative; top:-5px;}.question_content_table td span{font-family: MyFont !important; font-size:18px;color:#FF4D70 !important; font-weight:normal !important;}.question_content_table td{font-family: MyFont !important; font-size:18px;color:#FF4D70 !important; font-weight:normal !important;}</style> </Head><body><table class='question_content_table'><td>" + content + "</td></table></body></html>";
            }
            else
            {
                text ="<html dir=\"rtl\"><Head><style type=\"text/css\">@font-face {font-family: MyFont;" +
                        "src: url(\"file:///android_asset/arabic_bold.ttf\")}" +
                        "body {font-family: MyFont;src: url(\"file:///android_asset/arabic_bold.ttf\");}.question_content_table{ vertical-align: middle; } .question_content_table td{ vertical-align: middle; } .question_content_table img {vertical-align: middle;margin:0;padding:0;outline:0;border:none;position:relative; top:-5px;}.question_content_table td span{font-family: MyFont !important; font-size:18px;color:#FF4D70 !important; font-weight:normal !important;}.question_content_table td{font-family: MyFont !important; font-size:18px;color:#FF4D70 !important; font-weight:normal !important;}</style> </Head><body><table class='question_content_table'><td>" + content + "</td></table></body></html>";
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * Same page again, with the text colour set to #75C091 in the span and td rules.
     */
    public static String getWebViewTextWithRightAlignmentGreen(Context context, String content)
    {

        String text = "";
        try
        {
            if (!LanguageHelper.isLanguageArabic(AppClass.getAppContext()))
            {
                text = "<html dir=\"ltr\"><Head><style type=\"text/css\">@font-face {font-family: MyFont;" +
                        "src: url(\"file:///android_asset/arabic_bold.ttf\")}" +
                        "body {font-family: MyFont;src: url(\"file:///android_asset/arabic_bold.ttf\");}.question_content_table{ vertical-align: middle; } .question_content_table td{ vertical-align: middle; } .question_content_table img {vertical-align: middle;margin:0;padding:0;outline:0;border:none;position:relative; top:-5px;}.question_content_table td span{font-family: MyFont !important; font-size:18px;color:#75C091 !important; font-weight:normal !important;}.question_content_table td{font-family: MyFont !important; font-size:18px;color:#75C091 !important; font-weight:normal !important;}</style> </Head><body><table class='question_content_table'><td>" + content + "</td></table></body></html>";
            }
            else
            {
                text ="<html dir=\"rtl\"><Head><style type=\"text/css\">@font-face {font-family: MyFont;" +
                        "src: url(\"file:///android_asset/arabic_bold.ttf\")}" +
                        "body {font-family: MyFont;src: url(\"file:///android_asset/arabic_bold.ttf\");}.question_content_table{ vertical-align: middle; } .question_content_table td{ vertical-align: middle; } .question_content_table img {vertical-align: middle;margin:0;padding:0;outline:0;border:none;position:relative; top:-5px;}.question_content_table td span{font-family: MyFont !important; font-size:18px;color:#75C091 !important; font-weight:normal !important;}.question_content_table td{font-family: MyFont !important; font-size:18px;color:#75C091 !important; font-weight:normal !important;}</style> </Head><body><table class='question_content_table'><td>" + content + "</td></table></body></html>";
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * Reads versionName from the activity's own package. If the package manager reports
     * NameNotFoundException, the trace is printed and "" is returned.
     */
    public String getAppVersion(Activity activity) {
        String versionName = "";
        try {
            PackageInfo pinfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            versionName = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Treats the device as an emulator when Build.PRODUCT is exactly "sdk" or contains "_sdk" or
     * "sdk_". For example, "sdk_gphone_x86" counts as an emulator. A null PRODUCT gives false.
     */
    public boolean isAndroidEmulator() {
        String product = Build.PRODUCT;
        boolean isEmulator = false;
        if (product != null) {
            isEmulator = product.equals("sdk") || product.contains("_sdk") || product.contains("sdk_");
        }
        return isEmulator;
    }


    /**
     * Dismisses the dialog only when it is currently showing, and ignores a null dialog. Anything
     * thrown by isShowing or dismiss is caught and printed, so callers never see an exception.
     */
    public static void hideProgressDialog(Activity mContext, ProgressDialog mProgressDialog)
    {
        try
        {
            if(mProgressDialog != null)
            {
                if(mProgressDialog.isShowing())
                {
                    mProgressDialog.dismiss();
                }
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The counterpart of hideProgressDialog. Calling it again while the dialog is already showing
     * does nothing. Exceptions thrown by show are caught and printed.
     */
    public static void showProgressDialog(Activity mContext, ProgressDialog mProgressDialog)
    {
        try
        {
            if(mProgressDialog != null)
            {
                if(!mProgressDialog.isShowing())
                {
                    mProgressDialog.show();
                }
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Divides by the density scale relative to 160 dpi. For example, at densityDpi 480 the scale
     * is 3, so 90 px becomes 30 dp.
     */
    public static float convertPixelsToDp(float px, Context context)
    {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }

    /**
     * Returns the current instant as a Date, taken from a Calendar in the default time zone and
     * locale.
     */
    public static Date getCurrentDateTime()
    {
        Calendar cal = Calendar.getInstance();
        return cal.getTime();
    }

    /**
     * Resolves the Uri to the MediaStore DATA column, which is a file system path. When read
     * permission is missing and no rationale is due, it asks for permission and returns null. The
     * grant arrives later through the activity's permission callback, so the caller has to call
     * again to get a path.
     */
    public static String getAbsolutePath(Context context,Uri uri)
    {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // Without read permission the context is cast to Activity below, so a plain Context that
        // is not an Activity fails with a ClassCastException.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.shouldShowRequestPermissionRationale((Activity)context, Manifest.permission.READ_EXTERNAL_STORAGE))
        {
            // A null cursor from the resolver gives a null result.
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null)
            {
                // getColumnIndexOrThrow throws IllegalArgumentException if the query result has no
                // DATA column, and this method does not catch it.
                int column_index = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                // Only the first row is read, and the cursor is closed before the path is
                // returned.
                cursor.moveToFirst();
                String path = cursor.getString(column_index);
                cursor.close();
                return path;
            } else return null;
        }
        else {

            // Request code 101 is the value the activity's onRequestPermissionsResult will
            // receive. Write permission is requested together with read permission.
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
        }

        return null;
    }

    /**
     * Maps null to "" and returns every other string unchanged, so the result can be shown or
     * concatenated without a null check.
     */
    public static String removeNullContent(String content)
    {
        if(content != null)
        {
            return content;
        }
        else
        {
            return "";
        }
    }







}
