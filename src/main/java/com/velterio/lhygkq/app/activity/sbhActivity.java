/*
 * Puts the string from the intent's sbbz extra into a text view; the back button closes the
 * screen.
 */
package com.velterio.lhygkq.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velterio.lhygkq.app.R;

/**
 * 设备号: shows the device id LoginActivity passes as the extra "sbbz".
 */
public class sbhActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sbh;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvSbh = (TextView) findViewById(R.id.tv_sbh);
        // A missing extra gives null, and TextView shows null as empty text.
        tvSbh.setText(getIntent().getStringExtra("sbbz"));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
