/*
 * Screen with a toolbar, a back icon and a company entry. Back closes it. The company entry posts
 * the stored user id to the bound-MAC check endpoint. The server's reply message then picks the
 * next screen: the company-join screen when the MAC is already bound, or the phone check-in screen
 * when it is not.
 */
package com.velterio.lhygkq.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.response.BaseResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;

import java.util.HashMap;
import java.util.Map;

public class AttendanceActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_attendance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Both bound ids reach this one method, and the switch on the clicked view's id picks the
     * action.
     */
    @OnClick({R.id.iv_back, R.id.tv_company})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_company:
                Map<String, String> map = new HashMap<>();
                // The user id is read through SPUtil at click time rather than cached in the
                // activity.
                map.put("userId", SPUtil.getString("userId"));
                HttpUtil.post(this, ServerAddress.ISBOUNDMAC, map, new ResultCallback<BaseResponse>() {
                    @Override
                    public void onDataReceived(BaseResponse response) {
                        // The branch depends on the exact message text, not on a status code. The
                        // bound message opens JoinComPanyActivity with type 1, and the unbound
                        // message opens CheckInPhoneActivity. Any other message opens nothing and
                        // leaves the user on this screen.
                        if (response.getMessage().equals("该用户Mac地址已绑定")) {
                            Intent intent = new Intent(AttendanceActivity.this, JoinComPanyActivity.class);
                            intent.putExtra("type", 1);
                            startActivity(intent);
                        } else if (response.getMessage().equals("该用户Mac地址未绑定")) {
                            Intent intent = new Intent(AttendanceActivity.this, CheckInPhoneActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                break;
        }
    }
}
