/*
 * Every accessor goes through sp(), which opens the file from the application context. Each
 * no-Context form forwards to its Context form with MyApplication.applicationContext, so both
 * forms read and write the same data, and that field must be set before a no-Context call.
 */
package com.velterio.lhygkq.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.velterio.lhygkq.app.MyApplication;

/**
 * The app's settings and signed-in user, in one preferences file for both the Context and the
 * no-Context forms. A missing string reads as "".
 */
public class SPUtil {

    private static final String FILE_NAME = "lhygkq";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return getString(MyApplication.applicationContext, key);
    }

    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void setString(String key, String value) {
        setString(MyApplication.applicationContext, key, value);
    }

    public static void setString(Context context, String key, String value) {
        // commit() writes synchronously on the calling thread, so the value is stored when this
        // returns.
        sp(context).edit().putString(key, value).commit();
    }

    /**
     * A missing boolean reads as false.
     */
    public static boolean getBoolean(String key) {
        return getBoolean(MyApplication.applicationContext, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void setBoolean(String key, boolean value) {
        setBoolean(MyApplication.applicationContext, key, value);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).commit();
    }
}
