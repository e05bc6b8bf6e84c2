package com.velterio.lhygkq.app;

import android.app.Application;
import android.content.Context;

/**
 * The application. It keeps a global Context for the helpers that take none (SPUtil, UIHelper).
 */
public class MyApplication extends Application {

    public static Context applicationContext;
    /**
     * Whether the system navigation bar shows; KeyboardControlMnanager keeps it up to date.
     */
    public static boolean isNavigationBarShown;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = getApplicationContext();
    }
}
