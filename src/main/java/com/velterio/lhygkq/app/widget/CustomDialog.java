package com.velterio.lhygkq.app.widget;

import android.app.Dialog;
import android.content.Context;

import com.velterio.lhygkq.app.R;

/**
 * The app's dialog frame: no title and a clear background, so the layout given to
 * setContentView draws the whole dialog.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context, R.style.CustomDialog);
    }
}
