package com.velterio.lhygkq.app;

import android.app.Application;
import android.content.Context;

import com.tencent.open.utils.Global;
import com.velterio.lhygkq.app.service.LocationService;

/**
 * The application. It keeps a global Context for the helpers that take none (SPUtil, UIHelper).
 */
public class MyApplication extends Application {

    public static Context applicationContext;
    /**
     * Whether the system navigation bar shows; KeyboardControlMnanager keeps it up to date.
     */
    public static boolean isNavigationBarShown;
    /**
     * The Baidu location service; HomeFragment switches to it from AMap.
     */
    public LocationService locationService;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = getApplicationContext();
        locationService = new LocationService(getApplicationContext());
        Global.setContext(this);
    }
}
