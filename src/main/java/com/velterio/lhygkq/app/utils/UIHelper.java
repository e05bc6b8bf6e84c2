/*
 * The unit conversions use the system display metrics rather than an Activity's, and they round
 * half up by adding 0.5 before truncating.
 */
package com.velterio.lhygkq.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Screen unit conversions and the soft keyboard.
 */
public class UIHelper {

    public static int dp2px(float dp) {
        // E.g. 10dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(int sp) {
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static void hideInputMethod(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        // Looks up the platform dimen by name; it gives 0 when the dimen is not defined.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
