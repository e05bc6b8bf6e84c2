// Stand-in for com.tencent.open.utils.Global (Tencent's QQ open SDK), written from the app's callers.
package com.tencent.open.utils;

import android.content.Context;

/** Holds the context the app registers, for its package name. */
public class Global {
    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context;
    }

    /** The package of the registered context, or "" when none is registered. */
    public static String getPackageName() {
        return sContext == null ? "" : sContext.getPackageName();
    }
}
