/*
 * Lets the user confirm the device MAC address before continuing. initView prefills the input from
 * the Wi-Fi MAC when one is available; the next button normalizes the text, checks it, and posts
 * it with the stored user id. A successful reply opens JoinComPanyActivity with type 1 and closes
 * this screen; otherwise the server's message is shown.
 */
package com.velterio.lhygkq.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.response.BaseResponse;
import com.velterio.lhygkq.app.utils.DeviceUtil;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.SnackBarUtils;
import com.velterio.lhygkq.app.utils.UIHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 此类用于签到 校验 手机物理地址
 */
public class CheckInPhoneActivity extends BaseActivity {

    @Bind(R.id.et_mac)
    EditText mEtMac;
    @Bind(R.id.tv_info)
    TextView mTvInfo;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_check_in_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        String wifiMac = DeviceUtil.getWifiMac();//WIFI地址获取
        // With no readable MAC the field stays empty and the info text is shown instead, so the
        // user must type the address.
        if (wifiMac != null) {
            mTvInfo.setVisibility(View.GONE);
            // Example: aa:bb:cc:dd:ee:ff becomes AABBCCDDEEFF.
            mEtMac.setText(wifiMac.replace(":", "").toUpperCase());//物理地址
        } else {
            mTvInfo.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_next})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                UIHelper.hideInputMethod(mEtMac);
                // Dashes and colons are stripped but case is kept, so AA-bb:CC becomes AAbbCC;
                // typed input is not upper-cased the way the prefilled value is.
                final String mac = mEtMac.getText().toString().replace("-", "").replace(":", "");
                // This runs before the emptiness check, so input made only of separators passes
                // here and is caught as empty below.
                if (mac.contains(".")) {//地址里面是不能有 英文 . 的
                    SnackBarUtils.showSnackBar(mEtMac, "MAC 地址不能包含字符 .", CheckInPhoneActivity.this);
                    return;
                }
                if (TextUtils.isEmpty(mac)) {//地址不能为空
                    SnackBarUtils.showSnackBar(mEtMac, "请输入 MAC 地址.", CheckInPhoneActivity.this);
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("userId", SPUtil.getString("userId"));
                params.put("macAddress", mac);
                HttpUtil.post(this, ServerAddress.SAVE_MAC, params, new ResultCallback<BaseResponse>() {
                    @Override
                    public void onDataReceived(BaseResponse response) {
                        if (response.isFlag()) {
                            Intent intent = new Intent(CheckInPhoneActivity.this, JoinComPanyActivity.class);
                            intent.putExtra("type", 1);
                            startActivity(intent);
                            // Finishing after startActivity removes this screen, so going back
                            // from the next screen does not return here.
                            finish();
                        } else {
                            SnackBarUtils.showSnackBar(mEtMac, response.getMessage(), CheckInPhoneActivity.this);
                        }
                    }
                });
                break;
        }
    }
}
