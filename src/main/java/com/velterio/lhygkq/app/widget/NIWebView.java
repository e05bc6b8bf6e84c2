/*
 * Connects page script and Java through a message bridge. Java runs script by loading a
 * javascript: URL that passes the result of eval to the injected NISyncInterface object. That
 * value is posted to MyHandler as FETCH_QUEUE, read as a JSON array of messages, and each message
 * goes to jsb.require with its callbackId recorded. sendData later posts CALL_METHOD, which
 * replies to a recorded id and drops it, and callJs posts CALL_JS to push a handler call into the
 * page. setJsb must be called before any queue arrives. Scroll changes also go to an optional
 * callback, with the top and bottom edges reported separately.
 */
package com.velterio.lhygkq.app.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.velterio.lhygkq.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NIWebView extends WebView {
    private static final String TAG = "NIWebView";
    public static final int CALL_JS = 2;

    /**
     * Bound to the looper of the thread that builds the view, so every message code below is
     * handled there in the order posted.
     */
    private MyHandler handler;
    private NIWebViewSyncInterface syncInterface;
    private JavascriptBridge jsb;
    /**
     * Callback ids from page messages that still need a reply; FETCH_QUEUE adds them and
     * CALL_METHOD removes them, both on the handler.
     */
    private List<String> callbackIdList=new ArrayList<String>();

    public NIWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    private void setup() {
        handler = new MyHandler();
        syncInterface = new NIWebViewSyncInterface();
        // Page script reaches setReturnValue under the name NISyncInterface, which is the name the
        // wrapper in stringByEvaluatingJavaScript calls.
        this.addJavascriptInterface(syncInterface, "NISyncInterface");

        WebSettings webSettings = this.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        // File URLs still load, but their scripts cannot read other file or cross-origin content.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // Cached copies are used whenever present, even if stale; the network is used only on a
        // miss.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
    }

    public void stringByEvaluatingJavaScript(String js) {
        // The script is escaped into a double-quoted string for eval; a thrown error reports an
        // empty string, which FETCH_QUEUE cannot parse as an array and only logs.
        this.loadUrl("javascript:try { NISyncInterface.setReturnValue(eval(\"" + StringUtil.escape(js) + "\"));} catch(err) {NISyncInterface.setReturnValue('');}");
    }

    private class NIWebViewSyncInterface {
        @JavascriptInterface
        public void setReturnValue(final String result) {
            // The literal text undefined is dropped; any other value is posted, so parsing and
            // dispatch run on the handler's looper rather than the calling thread.
            if (!result.equals("undefined")) {
                Message msg = handler.obtainMessage(FETCH_QUEUE,result);
                handler.sendMessage(msg);
            }
        }
    }

    public  final static int CALL_METHOD=1;
    public  final static int FETCH_QUEUE=3;
    public static final String CUSTOM_PROTOCOL_SCHEME = "wvjbscheme";
    public void setJsb(JavascriptBridge jsb){
        this.jsb=jsb;
    }


    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CALL_METHOD:
                    try {
                        JSONObject obj=new JSONObject(msg.obj.toString());
                        // Only ids recorded by FETCH_QUEUE get a reply; removing the id afterwards
                        // drops a repeat sendData for it unless the page queues that id again.
                        if(obj.has("callbackId") && callbackIdList.contains(obj.getString("callbackId"))){
                            JSONObject returnJson=new JSONObject();
                            returnJson.put("responseId",obj.getString("callbackId"));
                            returnJson.put("responseData", StringUtil.escape(obj.getString("result")));
                            // The reply JSON is placed inside single quotes as one string
                            // argument, and the whole call is escaped again by
                            // stringByEvaluatingJavaScript.
                            String s="WebViewJavascriptBridge._handleMessageFromJava('"+returnJson.toString()+"');";
                            stringByEvaluatingJavaScript(s);
                            callbackIdList.remove(obj.getString("callbackId"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case CALL_JS: {
                    StringBuilder sb = new StringBuilder();
                    Bundle bundle=(Bundle)msg.obj;
                    String handlerName=bundle.getString("handlerName");
                    String data=bundle.getString("data");
                    // data is inserted raw, so it must already be JSON text; for handlerName share
                    // and data {"a":1} the object is {"handlerName":"share","data":{"a":1}}, which
                    // JSONObject.quote turns into a script string literal.
                    if (!TextUtils.isEmpty(handlerName)) {
                        sb.append("\"handlerName\":");
                        sb.append("\"" + handlerName + "\"");
                    }
                    if (!TextUtils.isEmpty(data)) {
                        sb.append(",\"data\":");
                        sb.append(data);
                    }
                    String js = "WebViewJavascriptBridge._handleMessageFromJava(" + JSONObject.quote("{" + sb.toString() + "}") + ");";
                    stringByEvaluatingJavaScript(js);
                    break;
                }
                case FETCH_QUEUE:
                    try {
                        // Each entry must carry handlerName; an entry without it throws and ends
                        // the loop, after the earlier entries have already gone to jsb.
                        JSONArray jsonArray=new JSONArray(msg.obj.toString());
                        for(int i=0;i<jsonArray.length();i++){
                            JSONObject obj=jsonArray.getJSONObject(i);
                            String handlerName=obj.getString("handlerName");
                            jsb.require(handlerName,obj.toString());
                            if(obj.has("callbackId"))
                            callbackIdList.add(obj.getString("callbackId"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    }

    public void sendData(String callbackId, String data) {
        // callbackId is inserted unescaped, so it must contain no double quote; data is escaped to
        // sit inside the result string.
        String json = "{\"callbackId\":\"" + callbackId + "\",\"result\":\"" + StringUtil.escape(data) + "\"}";
        Message msg=handler.obtainMessage(CALL_METHOD,json);
        handler.sendMessage(msg);
    }

    public void callJs(String handlerName,String data){
        Bundle b=new Bundle();
        b.putString("handlerName",handlerName);
        b.putString("data",data);
        Message msg=handler.obtainMessage(CALL_JS,b);
        // The call reaches the page no sooner than 500 ms after callJs returns.
        handler.sendMessageDelayed(msg,500);
    }

    /**
     * Set once an edge callback fires, so onPageEnd or onPageTop runs once per arrival; any
     * position away from both edges clears it.
     */
    private boolean isTopAndBottom;
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedCallback == null)
            return;

        float contentHeight;
        // Content height is in page units, so scaling converts it to pixels; with 1000 at scale 2,
        // a view 800 high at scrollY 1200 leaves a gap of 0, under 1, so the bottom case fires.
        contentHeight = NIWebView.this.getContentHeight() * NIWebView.this.getScale();
        if (Math.abs(contentHeight - (NIWebView.this.getHeight() + NIWebView.this.getScrollY())) < 1) {
            //到达底部
            if(!isTopAndBottom){
                mOnScrollChangedCallback.onPageEnd(l, t, oldl, oldt);
                isTopAndBottom=true;
            }
        } else if (NIWebView.this.getScrollY() == 0) {
            //到达顶部
            if(!isTopAndBottom){
                mOnScrollChangedCallback.onPageTop(l, t, oldl, oldt);
                isTopAndBottom=true;
            }

        } else {
            isTopAndBottom=false;
            mOnScrollChangedCallback.onScrollChanged(l, t, oldl, oldt);

        }
    }

    public void setOnScrollChangedCallback(final OnScrollChangedCallback onScrollChangedCallback) {
        mOnScrollChangedCallback = onScrollChangedCallback;
    }

    private OnScrollChangedCallback mOnScrollChangedCallback;


    public static interface OnScrollChangedCallback {
        public void onScrollChanged(int l, int t, int oldl, int oldt);
        //加载到底部时调用
        public void onPageEnd(int l, int t, int oldl, int oldt);
        //加载到顶部时调用
        public void onPageTop(int l, int t, int oldl, int oldt);
    }

}
