/*
 * A static screen whose layout carries the message. The only behaviour is the back button, which
 * finishes the activity.
 */
package com.velterio.lhygkq.app.activity;

import android.os.Bundle;
import android.view.View;

import com.velterio.lhygkq.app.R;

/**
 * 薪酬查询 (WorkFragment tile): not offered in this version, the page says so.
 */
public class WorkXinchouActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_work_xinchou;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
