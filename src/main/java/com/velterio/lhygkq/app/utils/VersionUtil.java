package com.velterio.lhygkq.app.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed version, and comparing version names such as "1.2.10".
 */
public class VersionUtil {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * -1 when local is older than server, 1 when newer, 0 when the same; parts compare as numbers.
     */
    public static int compareVersion(String local, String server) {
        String[] a = local.trim().split("\\.");
        String[] b = server.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parse(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
