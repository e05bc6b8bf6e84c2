/*
 * Screen with a static layout and only a back button. onCreate binds views so the iv_back tap
 * reaches onClick, which closes the activity.
 */
package com.velterio.lhygkq.app.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velterio.lhygkq.app.R;

public class WorkKqzcjActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_work_lqzcj;
    }

    /**
     * No view setup is done beyond what the layout itself declares.
     */
    private void initView(){

    }

    @OnClick({R.id.iv_back})
    void onClick(View view){
        if (view.getId()==R.id.iv_back){

            finish();
        }
    }
}
