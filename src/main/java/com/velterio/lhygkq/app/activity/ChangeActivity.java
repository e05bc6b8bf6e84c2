/*
 * Password-change screen. A tap on tv_btn first checks that the new password and its confirmation
 * match; loadUnGrade then validates the old and new passwords and posts the account, old password
 * and new password to the password endpoint. The server's flag decides whether the screen closes,
 * and its message is shown either way. A network error shows a fixed toast, and iv_back simply
 * finishes the activity.
 */
package com.velterio.lhygkq.app.activity;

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
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class ChangeActivity extends BaseActivity {


    @Bind(R.id.tv_btn)
    TextView mTvBtn;

    @Bind(R.id.et_change)
    EditText mEtChange;
    @Bind(R.id.et_change_one)
    EditText mEtChangeOne;
    @Bind(R.id.et_change_two)
    EditText mEtChangeTwo;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_change;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ViewBinder. onClick and loadUnGrade read
        // those fields, so they are null until this call.
        ButterKnife.bind(this);

    }

    private void loadUnGrade() {
        Map<String, String> paramsMap = new HashMap<>();
        // The old password counts as missing when it is empty or equals the literal prompt text.
        if (mEtChange.getText().toString().equals("请输入原密码")
                || TextUtils.isEmpty(mEtChange.getText().toString())) {
            ToastUtil.show(this, "请填写原密码");
            return;
        }
        if (mEtChangeOne.getText().toString().equals("请输入新密码")
                || TextUtils.isEmpty(mEtChangeOne.getText().toString())) {
            ToastUtil.show(this, "请填写新密码");
            return;
        }
        // The pattern needs at least one lowercase letter, one uppercase letter, one digit and one
        // of #@_!%&. The whole entry must be 8 to 30 characters drawn from letters, digits and
        // #$@_!%&*?.
        if (!mEtChangeOne.getText().toString().matches("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[#@_!%&])[A-Za-z\\d#$@_!%&*?]{8,30}$")) {
            ToastUtil.show(this, "密码至少12个字符（其中至少一个大写字母，一个小写字母，一个数字，一个特殊字符【#$@_!%&*?】）,最多30个字符");
            return;
        }

        if (!mEtChangeTwo.getText().toString().matches("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[#@_!%&])[A-Za-z\\d#$@_!%&*?]{8,30}$")) {
            ToastUtil.show(this, "密码至少12个字符（其中至少一个大写字母，一个小写字母，一个数字，一个特殊字符【#$@_!%&*?】）,最多30个字符");
            return;
        }

        // Length is checked again here against 12 to 30. For example, Abcdef1! matches the pattern
        // at 8 characters but is stopped by this check.
        if (mEtChangeOne.getText().toString().length() > 30 || mEtChangeOne.getText().toString().length() < 12) {
            ToastUtil.show(this, "密码位数为12-30位");
            return;
        }
        if (!mEtChangeOne.getText().toString().equals(mEtChangeTwo.getText().toString())) {
            ToastUtil.show(this, "密码与确认密码不相同");
            return;
        }
        // The account is the value saved under username in SPUtil; both passwords are sent exactly
        // as typed.
        paramsMap.put("account", SPUtil.getString("username"));
        paramsMap.put("oldPassWorld", mEtChange.getText().toString());
        paramsMap.put("newPassword", mEtChangeOne.getText().toString());
        HttpUtil.post(this, ServerAddress.PASSWORD, paramsMap, new ResultCallback<BaseResponse>() {
                    @Override
                    public void onDataReceived(BaseResponse baseResponse) {
                        // Only a true flag closes the screen; otherwise the fields stay filled so
                        // the user can retry.
                        if (baseResponse.isFlag()) {
                            ToastUtil.show(ChangeActivity.this, baseResponse.getMessage());
                            finish();
                        } else {
                            ToastUtil.show(ChangeActivity.this, baseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        ToastUtil.show(ChangeActivity.this, "网络连接失败");
                    }
                }
        );
    }

    @OnClick(value = {R.id.tv_btn, R.id.iv_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_btn:
                // Mismatched entries are rejected here before loadUnGrade runs its own checks.
                // hideKeyboard runs even when those checks stop early with a toast.
                if (mEtChangeOne.getText().toString().equals(mEtChangeTwo.getText().toString())) {
                    loadUnGrade();
                    hideKeyboard();
                } else {
                    ToastUtil.show(this, "密码请一致");
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
