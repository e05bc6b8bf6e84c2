package com.velterio.lhygkq.app.activity;

import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.utils.FileUtil;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.widget.JavascriptBridge;
import com.velterio.lhygkq.app.widget.NIWebView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class WebActivity extends BaseActivity {
    /**
     * Request codes that tell onActivityResult whether a result came from the gallery picker (100)
     * or the camera (200).
     */
    private static final int FILECHOOSER_RESULTCODE = 100;
    private static final int TAKEPHOTO_RESULTCODE = 200;

    public final static String IMG_PROTOCOL_SCHEME = "img";

    /**
     * Pending file-input callback for pre-Lollipop openFileChooser calls; once a pending callback
     * is answered it is set back to null.
     */
    private ValueCallback<Uri> mUploadMsg;

    /**
     * Pending callback for onShowFileChooser on Lollipop and later; it takes an array, so a single
     * photo is wrapped as a one-element array.
     */
    private ValueCallback<Uri[]> mUploadMsg5Plus;
    /**
     * Content Uri handed to the camera as its output target and later to the page; pathTakePhoto
     * holds the same file's filesystem path for the gallery insert.
     */
    private Uri uriTakePhoto;

    @Bind(R.id.wv)
    NIWebView webView;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    protected String mUrl;

    private Context mContext;
    public final static String TAG = "WebActivity";

    private String pathTakePhoto;
    private JavascriptBridge jsb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs before the two init steps because setUpViewAndData uses webView and
        // mTvTitle. initJsb must come before setUpViewAndData, which passes jsb to the view.
        ButterKnife.bind(this);
        initJsb();
        setUpViewAndData();
    }

    @OnClick(R.id.iv_back)
    void onClick(View view){
        // Goes back only when the current history index is above 1. At index 1 the activity
        // finishes even though canGoBack is true: with history [A, B] showing B, a tap closes the
        // screen instead of returning to A.
        if (webView.canGoBack()) {// 表示按返回键 时的操作
            if (webView.copyBackForwardList().getCurrentIndex() > 1) {
                webView.goBack();// 后退
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Each branch answers the callback that matches the running API level and then clears it.
        // If that callback is null, no page request is pending and the result is dropped.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (mUploadMsg5Plus == null)
                    return;
                // parseResult converts the result code and Intent into the Uri array the page
                // expects, or null when nothing was chosen.
                mUploadMsg5Plus.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                mUploadMsg5Plus = null;

            } else {
                if (null == mUploadMsg)
                    return;
                Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
                mUploadMsg.onReceiveValue(result);
                mUploadMsg = null;
            }
        } else if (requestCode == TAKEPHOTO_RESULTCODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                if (mUploadMsg5Plus == null)
                    return;
                // A cancelled capture or a missing output Uri is reported as null, so the page's
                // file input is not left waiting.
                if (uriTakePhoto == null || resultCode != RESULT_OK) {
                    mUploadMsg5Plus.onReceiveValue(null);
                    mUploadMsg5Plus = null;
                    return;
                }
                // The photo is registered with the media store before its Uri is passed on. The
                // Uri and path are then cleared so a later result cannot reuse them.
                addImageGallery(pathTakePhoto);
                Uri [] r = new Uri[]{uriTakePhoto};
                mUploadMsg5Plus.onReceiveValue(r);
                mUploadMsg5Plus = null;
                uriTakePhoto = null;
                pathTakePhoto = null;
            }else{
                if(mUploadMsg==null)
                    return;
                if (uriTakePhoto == null || resultCode != RESULT_OK) {
                    mUploadMsg.onReceiveValue(null);
                    mUploadMsg = null;
                    return;
                }
                addImageGallery(pathTakePhoto);
                mUploadMsg.onReceiveValue(uriTakePhoto);
                mUploadMsg = null;
                uriTakePhoto = null;
                pathTakePhoto = null;
            }
        }

        // super still runs for every request code, including the two handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called by the chrome client after it has stored a callback. When the storage check fails,
     * every pending callback is answered with null so the page is not left waiting.
     */
    protected final void selPic() {

        if (!FileUtil.checkSDcard(this)) {
            if (mUploadMsg5Plus != null) {
                mUploadMsg5Plus.onReceiveValue(null);
                mUploadMsg5Plus = null;
            }
            if (mUploadMsg != null) {
                mUploadMsg.onReceiveValue(null);
                mUploadMsg = null;
            }
            return;
        }
        // Item index 0 is take photo and 1 is pick photo, matching the switch below.
        String[] items = new String[]{"拍照","选择照片"};

        new AlertDialog.Builder(this)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which){
                            case 0:
                                chooseTakePhoto();
                                break;
                            case 1:
                                choosePicFile();
                                break;
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    // Dismissing the dialog without a choice answers only the callback for the
                    // running API level, with null.
                    public void onCancel(DialogInterface dialog) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                            if (mUploadMsg5Plus != null) {
                                mUploadMsg5Plus.onReceiveValue(null);
                                mUploadMsg5Plus = null;
                            }
                        }else{
                            if (mUploadMsg != null) {
                                mUploadMsg.onReceiveValue(null);
                                mUploadMsg = null;
                            }
                        }
                    }
                })
                .show();
    }

    /**
     * 拍照
     */
    private void chooseTakePhoto(){
        // Names the file after elapsedRealtime inside the external cache, e.g.
        // <cache>/camera/123456.jpg. A missing directory is created; an existing file of that name
        // is deleted first.
        pathTakePhoto = getExternalCacheDir() + "/camera/" + SystemClock.elapsedRealtime() + ".jpg";
        File file = new File(pathTakePhoto);
        if(!file.exists()){
            file.getParentFile().mkdirs();
        }else{
            if(file.exists()){
                file.delete();
            }
        }


        // The authority is the package name plus .provider. It must match a FileProvider declared
        // for this package, or getUriForFile throws.
        uriTakePhoto = FileProvider.getUriForFile(WebActivity.this, getPackageName() + ".provider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriTakePhoto);
        startActivityForResult(intent, TAKEPHOTO_RESULTCODE);
    }

    /**
     * 选择照片
     */
    private void choosePicFile(){
        // ACTION_GET_CONTENT with CATEGORY_OPENABLE asks for images that can be opened as streams.
        // The result comes back under the file-chooser request code.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "文件选择"), FILECHOOSER_RESULTCODE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Same history rule as the back button, but when it does not go back, the key falls
        // through to default handling instead of calling finish directly.
        if (webView.canGoBack()
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (webView.copyBackForwardList().getCurrentIndex() > 1) {
                webView.goBack();// 后退
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 添加图片到图库
     * @param path 图片路径
     */
    private void addImageGallery(String path){
        // A null or empty path means there is no photo to register, so nothing is inserted.
        if (path == null || "".equals(path))
            return;
        File file = new File(pathTakePhoto);
        ContentValues values = new ContentValues();
        // The inserted row records the file's absolute path and JPEG type in the external images
        // table.
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Both file-chooser entry points store the page's callback in the activity and open the photo
     * source dialog; the activity answers the callback later.
     */
    private class MyWebChromeClient extends WebChromeClient {

        /**
         * Pre-Lollipop entry point; the one- and three-argument overloads forward here, and
         * acceptType is not used.
         */
        public void openFileChooser( ValueCallback<Uri> uploadMsg, String acceptType )
        {
            mUploadMsg = uploadMsg;
            WebActivity.this.selPic();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg)
        {
            this.openFileChooser(uploadMsg, "");
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)
        {
            this.openFileChooser(uploadMsg, acceptType);
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // A still-pending earlier callback is answered with null before it is replaced, so it
            // is not left unanswered. Returning true tells the WebView the activity will deliver
            // the result.
            if (mUploadMsg5Plus!=null){
                mUploadMsg5Plus.onReceiveValue(null);
                mUploadMsg5Plus = null;
            }
            mUploadMsg5Plus = filePathCallback;
            WebActivity.this.selPic();
            return true;
        }
    }
    private class MyWebViewClient extends WebViewClient
    {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webview, String url)
        {
            // URLs starting with wvjbscheme are signals from the JS bridge: instead of navigating,
            // the view fetches the page's queued messages. Every other URL loads in this same
            // view, and returning true stops any outside handling.
            if (url != null && url.startsWith("wvjbscheme")) {
                webView.stringByEvaluatingJavaScript("WebViewJavascriptBridge._fetchQueue();");
            } else {
                webView.loadUrl(url);
            }
            return true;
        }

        /**
         * The bridge script is read from a raw resource and injected after every page load.
         * mContext is set in setUpViewAndData before the first load.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            //注入调用安卓的js代码
            webView.loadUrl("javascript:" + FileUtil.getContentFromRaw(mContext, R.raw.javascriptbridge));
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String s) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                WebResourceResponse res = getResponse(s);
                if (res != null)
                    return res;
            }
            return super.shouldInterceptRequest(view, s);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                String url = request.getUrl().toString();
                WebResourceResponse res = getResponse(url);
                if (res != null)
                    return res;
            }
            return super.shouldInterceptRequest(view, request);
        }
    }

    private WebResourceResponse getResponse(String s){
        if (s != null && s.startsWith(IMG_PROTOCOL_SCHEME + "://")){
            s = s.substring((IMG_PROTOCOL_SCHEME + "://").length());
            FileInputStream fileInputStream = null;
            try {
                File file = new File(s.trim()).getCanonicalFile();
                if (isInsideDataDir(file))
                    return null;
                fileInputStream = new FileInputStream(file);
                WebResourceResponse response=new WebResourceResponse("image/png", "UTF-8", fileInputStream);
                return response;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Compares canonical paths so that a path reaching the data directory through .. or links is
     * still caught. The separator check stops a sibling such as <dataDir>-x from matching by
     * prefix.
     */
    private boolean isInsideDataDir(File file) throws IOException {
        String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
        String path = file.getCanonicalPath();
        return path.equals(dataDir) || path.startsWith(dataDir + File.separator);
    }

    /**
     * With a "url" extra, the stored session cookie is set for that URL before loading; without
     * one, a bundled asset page is shown. Clients and the bridge are attached before any load so
     * the first page already has them.
     */
    private void setUpViewAndData() {
        mContext = this;
        mUrl   = getIntent().getStringExtra("url");
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.setWebViewClient(new MyWebViewClient());
        webView.setJsb(jsb);
        if (mUrl!=null) {
            setCookie(mUrl);
            webView.loadUrl(mUrl);
            mTvTitle.setText("审核");
        }else{
            webView.loadUrl("file:///android_asset/www/news.html");
            mTvTitle.setText("详情");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is detached from its parent before destroy, and its history and cache are
        // cleared first; the field is nulled afterwards.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.clearHistory();
            webView.clearCache(true);
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Protected so a subclass can supply its own bridge; the bridge must be ready before
     * setUpViewAndData passes it to the view.
     */
    protected void initJsb(){
        jsb = new JavascriptBridge();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_web;
    }


    /**
     * Existing session cookies are removed first, with the flush or sync that matches the API
     * level. Then the stored sessionid value is set as a cookie for the given URL. The value is
     * passed as-is, so it must already be a Set-Cookie style string.
     */
    void setCookie(String string){
        String setCookie = SPUtil.getString("sessionid");
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie();
            CookieSyncManager.getInstance().sync();
        }
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(string, setCookie);
    }

}
