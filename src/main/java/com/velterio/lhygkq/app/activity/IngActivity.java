/*
 * Screen showing the activity_ing layout with only a back action: ButterKnife attaches the back
 * icon to onClick, which closes the activity, and any other id falls to the no-op default.
 */
package com.velterio.lhygkq.app.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velterio.lhygkq.app.R;

public class IngActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ing;
    }
}
