package com.velterio.lhygkq.app.utils;

/**
 * The token that login stored, which HttpUtil.post sends as X-Access-Token.
 */
public class TokenUtil {

    public static void getToken(OnTokenListener listener) {
        listener.onResult(SPUtil.getString("token"));
    }

    public interface OnTokenListener {
        void onResult(String token);
    }
}
