package com.velterio.lhygkq.app.widget;

import android.content.Context;

/**
 * The app's CustomDialog under the name the sign-on-behalf reason dialog (AreaItem) uses.
 */
public class CustomDialogContent extends CustomDialog {

    public CustomDialogContent(Context context) {
        super(context);
    }
}
