/*
 * Shows a help page bundled with the app in a WebView; the back button closes the screen.
 */
package com.velterio.lhygkq.app.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.velterio.lhygkq.app.R;

/**
 * 帮助 (HomeFragment iv_help): the clock-in help page shipped as assets/help.html.
 */
public class HelpWebActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_help_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = (WebView) findViewById(R.id.wv);
        webView.loadUrl("file:///android_asset/help.html");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
