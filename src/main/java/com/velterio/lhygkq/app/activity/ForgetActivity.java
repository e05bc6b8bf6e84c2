/*
 * Lets a user recover a password. The employee code, name and identity number typed into three
 * fields are posted to the server. On success the reply's message, the new password, is shown in a
 * dialog; on failure it is toasted. ButterKnife fills the view fields in onCreate and wires the
 * back icon and submit button to onClick, which must not run before that because the request reads
 * the fields.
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
import com.velterio.lhygkq.app.utils.ToastUtil;
import com.velterio.lhygkq.app.widget.CustomDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码
 */
public class ForgetActivity extends BaseActivity {


    @Bind(R.id.tv_btn)
    TextView mTvBtn;
    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_id)
    EditText et_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this bind the four view fields stay null and the submit path would fail when it
        // reads them.
        ButterKnife.bind(this);
    }

    /**
     * Checks the fields in the order code, name, identity number and returns with a toast at the
     * first empty one, so a tap shows at most one prompt. TextUtils.isEmpty does not trim, so a
     * field holding only spaces passes.
     */
    private void loadUnGrade() {
        Map<String, String> map = new HashMap<>();

        if (TextUtils.isEmpty(et_code.getText().toString())) {
            ToastUtil.show(ForgetActivity.this, "请填写员工编号");
            return;
        }

        if (TextUtils.isEmpty(et_name.getText().toString())) {
            ToastUtil.show(ForgetActivity.this, "请填写姓名");
            return;
        }

        if (TextUtils.isEmpty(et_id.getText().toString())) {
            ToastUtil.show(ForgetActivity.this, "请填写身份证号");
            return;
        }


        map.put("perCode", et_code.getText().toString());
        map.put("perName", et_name.getText().toString());
        map.put("perCertificateNo", et_id.getText().toString());

        HttpUtil.post(this, ServerAddress.FORGET, map, new ResultCallback<BaseResponse>() {
            @Override
            public void onDataReceived(BaseResponse response) {
                // On success the message is taken as the new password and passed to showDia;
                // otherwise it is the server's reason and is toasted.
                if (response.isFlag()) {

                    showDia(response.getMessage());

                } else {
                    ToastUtil.show(ForgetActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtil.show(ForgetActivity.this, "网络连接失败");
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_btn:
                // The keyboard is hidden even when validation stopped the request, since
                // loadUnGrade reports nothing back to its caller.
                loadUnGrade();
                hideKeyboard();
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forget;
    }

    /**
     * setContentView has to come before the findViewById calls, which search inside the dialog's
     * layout. Confirm finishes the activity as well as dismissing the dialog, so the user leaves
     * the recovery screen; cancel only dismisses, so the filled form stays.
     */
    private void showDia(String password) {
        final CustomDialog dialog = new CustomDialog(this);
        dialog.setContentView(R.layout.dialog_chexiao);
        dialog.show();
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tv_title1 = (TextView) dialog.findViewById(R.id.tv_title1);
        TextView tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);

        tv_cancel.setText("取消");
        tv_ok.setText("确定");
        tv_title.setText("温馨提示:");
        tv_title1.setText("您的新密码是:" + password);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();
            }
        });


        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
