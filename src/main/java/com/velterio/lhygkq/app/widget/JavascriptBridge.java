package com.velterio.lhygkq.app.widget;

import android.util.Log;

/**
 * 网页消息的接收方: NIWebView hands it each message the page sends through
 * WebViewJavascriptBridge.callHandler (res/raw/javascriptbridge), by the handler name the page
 * gave. The app registers no handlers of its own, so a message is logged and goes no further.
 */
public class JavascriptBridge {
    private static final String TAG = "JavascriptBridge";

    public JavascriptBridge() {
    }

    /**
     * Takes one message: json is the whole message as the page queued it, e.g.
     * {"handlerName":"pageShown","data":{"title":"详情"},"callbackId":"cb_1"}.
     */
    public void require(String handlerName, String json) {
        Log.i(TAG, handlerName + " " + json);
    }
}
