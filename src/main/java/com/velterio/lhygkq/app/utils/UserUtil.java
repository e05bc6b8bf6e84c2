package com.velterio.lhygkq.app.utils;

import android.content.Context;

/**
 * The signed-in user's session.
 */
public class UserUtil {

    /**
     * Ends the session on this phone: the token and the session cookie.
     */
    public static void clear(Context context) {
        SPUtil.setString(context, "token", "");
        SPUtil.setString(context, "sessionid", "");
    }
}
