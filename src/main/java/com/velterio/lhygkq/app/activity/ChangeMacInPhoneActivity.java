/*
 * Lets the user replace the device MAC bound to their account. initView retitles the screen, hides
 * the hint text and asks the server whether the stored userId already has a MAC. The old-address
 * views are shown only when the reply message matches the bound text exactly. Saving strips dashes
 * and colons from the input, rejects a result containing dots or an empty one, and posts the new
 * address. On success a message is shown and MainActivity is opened after a two-second delay held
 * on mHandler.
 */
package com.velterio.lhygkq.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.response.BaseMacResponse;
import com.velterio.lhygkq.app.entity.response.BaseResponse;
import com.velterio.lhygkq.app.utils.DeviceUtil;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.SnackBarUtils;
import com.velterio.lhygkq.app.utils.UIHelper;

import java.util.HashMap;
import java.util.Map;

public class ChangeMacInPhoneActivity extends BaseActivity {


    @Bind(R.id.et_mac)
    EditText mEtMac;//MAC地址
    @Bind(R.id.tv_info)
    TextView mTvInfo;//提示信息
    @Bind(R.id.tv_next)
    TextView mTvNext;//保存
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_old_mac)
    TextView mTvOldMac;//旧MAC地址
    @Bind(R.id.tv_mac_info)
    TextView mTvMacInfo;

    /**
     * Holds the delayed navigation scheduled after a successful save. onDestroy clears it, so the
     * posted Runnable is removed once the activity is destroyed.
     */
    private Handler mHandler = new Handler();


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_check_mac_in_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initView() {
        DeviceUtil.getWifiMac();
        mTvTitle.setText("变更MAC");
        mTvNext.setText("保存修改");
        mTvInfo.setVisibility(View.GONE);
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("userId"));
        HttpUtil.post(this, ServerAddress.ISBOUNDMAC, map, new ResultCallback<BaseMacResponse>() {
            @Override
            public void onDataReceived(BaseMacResponse response) {
                // Whether a MAC is bound is decided by exact equality with this message text
                // rather than by a flag. The old address is written only when data is non-null;
                // otherwise the view keeps whatever text it already had.
                if (response.getMsg().equals("该用户Mac地址已绑定")) {
                    mTvMacInfo.setVisibility(View.VISIBLE);
                    mTvOldMac.setVisibility(View.VISIBLE);
                    if (response.getData() != null) {
                        mTvOldMac.setText(response.getData());
                    }
                } else {
                    mTvMacInfo.setVisibility(View.GONE);
                    mTvOldMac.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_next})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                UIHelper.hideInputMethod(mEtMac);
                // Separators are removed before any check, so "AA-BB:CC:DD:EE:FF" becomes
                // "AABBCCDDEEFF". Input like "AA.BB" survives the stripping and is refused by the
                // dot check below.
                String mac = mEtMac.getText().toString().replace("-", "").replace(":", "");
                if (mac.contains(".")) {
                    SnackBarUtils.showSnackBar(mEtMac, "MAC 地址不能包含字符 .", this);
                    return;
                }
                // The empty check runs after stripping, so input made only of dashes or colons,
                // such as "--:", counts as empty.
                if (TextUtils.isEmpty(mac)) {
                    SnackBarUtils.showSnackBar(mEtMac, "请输入 MAC 地址", this);
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("userId", SPUtil.getString("userId"));
                map.put("newMac", mac);
                HttpUtil.post(this, ServerAddress.CHANGMAC, map, new ResultCallback<BaseResponse>() {
                    @Override
                    public void onDataReceived(BaseResponse response) {
                        // A failed change leaves the user on this screen with the server message;
                        // only success schedules the switch to MainActivity.
                        if (response.isFlag()) {
                            SnackBarUtils.showSnackBar(mEtMac, "修改绑定的MAC成功", ChangeMacInPhoneActivity.this);
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startActivity(new Intent(ChangeMacInPhoneActivity.this, MainActivity.class));
                                    finish();
                                }
                            }, 2000);
                        } else {
                            SnackBarUtils.showSnackBar(mEtMac, response.getMessage(), ChangeMacInPhoneActivity.this);
                        }
                    }
                });
                break;
        }
    }
}
