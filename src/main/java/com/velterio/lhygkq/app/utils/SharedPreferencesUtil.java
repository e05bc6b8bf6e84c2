package com.velterio.lhygkq.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.velterio.lhygkq.app.MyApplication;

/**
 * Strings and ints kept in the app's preferences file (the one SPUtil uses), with the value to
 * return when a key is missing.
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "lhygkq";

    private static SharedPreferences sp() {
        return MyApplication.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void setString(String key, String value) {
        sp().edit().putString(key, value).commit();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void setInt(String key, int value) {
        sp().edit().putInt(key, value).commit();
    }
}
