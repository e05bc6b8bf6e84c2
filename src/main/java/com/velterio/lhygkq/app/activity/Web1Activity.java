/*
 * Loads the page named by the intent's url extra into a WebView; the back button finishes the
 * screen.
 */
package com.velterio.lhygkq.app.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velterio.lhygkq.app.R;

/**
 * 详情: shows the page at the "url" extra; links it follows open in the same view.
 */
public class Web1Activity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_web1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = (WebView) findViewById(R.id.wv);
        // Without a WebViewClient, a link the page follows goes to an outside browser. The default
        // client keeps that navigation in this view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
