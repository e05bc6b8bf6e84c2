/*
 * Shows the signed-in user's profile, six values read from SPUtil under fixed keys, with no
 * network call; the back button closes the screen.
 */
package com.velterio.lhygkq.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.utils.SPUtil;

/**
 * 个人信息
 */

public class MessageActivity extends BaseActivity {
    @Bind(R.id.tv_dw)
    TextView mTvDw;
    @Bind(R.id.tv_bm)
    TextView mTvBm;
    @Bind(R.id.tv_xm)
    TextView mTvXm;
    @Bind(R.id.tv_ygbh)
    TextView mTvYgbh;
    @Bind(R.id.tv_xb)
    TextView mTvXb;
    @Bind(R.id.tv_sjhm)
    TextView mTvSjhm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Values are read once in onCreate, so changes saved to SPUtil while the screen is open appear
     * only after it is reopened.
     */
    private void initView() {
        mTvDw.setText(SPUtil.getString("userdepmail"));//分公司
        mTvBm.setText(SPUtil.getString("userdep"));//部门
        mTvXm.setText(SPUtil.getString("perName"));//员工姓名
        mTvYgbh.setText(SPUtil.getString("usercode"));//员工编码
        mTvXb.setText(SPUtil.getString("usersex"));//性别
        mTvSjhm.setText(SPUtil.getString("userphone"));//手机号码
    }

    @OnClick(R.id.back)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_message;
    }
}
