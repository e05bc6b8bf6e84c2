package com.velterio.lhygkq.app.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * System settings that clocking in depends on.
 */
public class SystemUtil {

    /**
     * Whether GPS positioning is switched on.
     */
    public static boolean isLocationProviderEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
