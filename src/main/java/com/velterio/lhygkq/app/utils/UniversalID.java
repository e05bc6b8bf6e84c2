package com.velterio.lhygkq.app.utils;

import android.content.Context;

import java.util.UUID;

/**
 * An id for this installation, made once and kept in the settings; the last fallback of the
 * phone id that attendance sends.
 */
public class UniversalID {

    public static String getUniversalID(Context context) {
        String id = SPUtil.getString(context, "universalID");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            SPUtil.setString(context, "universalID", id);
        }
        return id;
    }
}
