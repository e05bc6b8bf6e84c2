/*
 * Starts WebActivity with an empty intent, checks that the bundled asset page loads, then runs the
 * JavaScript bridge handshake by hand. First the page-finished callback makes the client load a
 * javascript: URL that installs WebViewJavascriptBridge. Next the bridge's scheme URL is
 * intercepted and answered with a queue fetch. Finally the fetched message is handed back through
 * NISyncInterface until JavascriptBridge logs it. The steps must run in this order because each
 * assertion reads the last URL the shadow WebView recorded.
 */
package com.velterio.lhygkq.app.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

/** WebActivity without a url: the bundled page loads, the bridge joins it, and a page message reaches JavascriptBridge. */
public class WebPageTest extends MoreBase {

    /**
     * Depth-first search that returns the first WebView in the tree, checking children in index
     * order, or null when there is none. The view found by id may itself be a WebView or may only
     * contain one.
     */
    private static WebView inner(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // The ViewGroup test is part of the loop condition, so a plain non-WebView leaf ends the
        // loop at once and yields null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = inner(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theBundledPageLoadsAndItsBridgeMessageIsHandled() throws Exception {
        WebActivity screen = start(WebActivity.class, new Intent());
        // X5's NIWebView falls back to a system WebView inside it, which loads and calls back
        WebView web = inner(screen.findViewById(R.id.wv));
        ShadowWebView shadow = shadowOf(web);
        assertEquals("file:///android_asset/www/news.html", shadow.getLastLoadedUrl());
        assertEquals("详情", text(screen.getWindow().getDecorView(), R.id.tv_title));

        WebViewClient client = shadow.getWebViewClient();
        // The page never actually runs under Robolectric, so the finish callback is called
        // directly. The client answers it by loading the bridge's javascript: URL, which the next
        // line checks.
        client.onPageFinished(web, "file:///android_asset/www/news.html");
        assertTrue(shadow.getLastLoadedUrl().startsWith("javascript:") && shadow.getLastLoadedUrl().contains("WebViewJavascriptBridge"));
        // the page's callHandler('pageShown') navigates to the bridge's scheme; the app fetches the queue
        assertTrue(client.shouldOverrideUrlLoading(web, "wvjbscheme://__QUEUE_MESSAGE__"));
        String fetch = shadow.getLastLoadedUrl();
        // The fetch URL has the page evaluate _fetchQueue and pass the result to
        // NISyncInterface.setReturnValue, which the test then calls itself with a ready-made
        // queue.
        assertTrue(fetch, fetch.contains("NISyncInterface.setReturnValue(eval(") && fetch.contains("WebViewJavascriptBridge._fetchQueue()"));

        Object sync = shadow.getJavascriptInterface("NISyncInterface");
        Method setReturnValue = sync.getClass().getMethod("setReturnValue", String.class);
        // setAccessible lets reflection call the method even when its declaring class is not
        // public.
        setReturnValue.setAccessible(true);
        // A JSON array holding one queued message, shaped as handlerName plus data.
        setReturnValue.invoke(sync, "[{\"handlerName\":\"pageShown\",\"data\":{\"title\":\"详情\"}}]");
        // The message is handled on the main looper, so the looper is idled before the
        // JavascriptBridge log is read.
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowLog.getLogsForTag("JavascriptBridge").stream().anyMatch(log -> log.msg.startsWith("pageShown ")));
    }
}
