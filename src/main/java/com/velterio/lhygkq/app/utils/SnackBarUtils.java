package com.velterio.lhygkq.app.utils;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * A short Snackbar under the given view; the Context is not needed by Snackbar itself.
 */
public class SnackBarUtils {

    public static void showSnackBar(View anchor, String msg, Context context) {
        Snackbar.make(anchor, msg, Snackbar.LENGTH_SHORT).show();
    }
}
