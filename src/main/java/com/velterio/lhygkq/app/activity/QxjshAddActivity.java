/*
 * Shows the details of one application to an approver and posts back an approve or reject decision
 * with a written opinion. onCreate binds the views, starts an asynchronous detail request keyed by
 * the intent's "id" and "applyType" extras, and sets the opinion defaults. When the response
 * arrives it fills the bound views and reveals optional sections. The radio group keeps shFlag and
 * the opinion text in step, and the submit button opens a confirmation dialog before submit posts
 * the decision. On success the screen returns result code 222 and closes.
 */
package com.velterio.lhygkq.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.response.BaseResponse;
import com.velterio.lhygkq.app.entity.response.QxjDetailResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.ToastUtil;
import com.velterio.lhygkq.app.widget.CustomDialog;

import java.util.HashMap;
import java.util.Map;

public class QxjshAddActivity extends BaseActivity {

    @Bind(R.id.tv_sqrq)
    TextView tv_sqrq;
    @Bind(R.id.tv_sqms)
    TextView tv_sqms;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_unit)
    TextView tv_unit;
    @Bind(R.id.tv_sjunit)
    TextView tv_sjunit;
    @Bind(R.id.tv_ssunit)
    TextView tv_ssunit;
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.tv_qjsj)
    TextView tv_qjsj;
    @Bind(R.id.tv_result)
    TextView tv_result;
    @Bind(R.id.tv_days)
    TextView tv_days;
    @Bind(R.id.tv_xjsj)
    TextView tv_xjsj;
    @Bind(R.id.tv_xjdays)
    TextView tv_xjdays;
    @Bind(R.id.ll_bj)
    LinearLayout ll_bj;
    @Bind(R.id.tv_bjtype)
    TextView tv_bjtype;
    @Bind(R.id.ll_tqj)
    LinearLayout ll_tqj;
    @Bind(R.id.ll_xjsj)
    LinearLayout ll_xjsj;
    @Bind(R.id.ll_xjdays)
    LinearLayout ll_xjdays;
    @Bind(R.id.tv_ssq)
    TextView tv_ssq;
    @Bind(R.id.tv_xxdz)
    TextView tv_xxdz;
    @Bind(R.id.tv_fqxm)
    TextView tv_fqxm;
    @Bind(R.id.tv_fqnl)
    TextView tv_fqnl;
    @Bind(R.id.tv_mqxm)
    TextView tv_mqxm;
    @Bind(R.id.tv_mqnl)
    TextView tv_mqnl;
    @Bind(R.id.tv_possq)
    TextView tv_possq;
    @Bind(R.id.tv_poxxdz)
    TextView tv_poxxdz;
    @Bind(R.id.tv_poxm)
    TextView tv_poxm;
    @Bind(R.id.tv_ponl)
    TextView tv_ponl;
    @Bind(R.id.tv_pogzdw)
    TextView tv_pogzdw;
    @Bind(R.id.et_result)
    EditText mEtResult;
    @Bind(R.id.rg_bj)
    RadioGroup rg_bj;
    /**
     * Starts empty, is set from the "id" extra in initView, and is replaced by the server's id
     * when the details load successfully.
     */
    private String id = "";
    /**
     * Sent as "flag" on submit. It starts as "Y" to match the preset opinion text and changes only
     * through the radio group listener.
     */
    private String shFlag = "Y";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the two calls below, because both write to bound fields that are null
        // until binding.
        ButterKnife.bind(this);
        // The request is asynchronous, so initView runs first. Its name and unit text stay on
        // screen until a successful response overwrites them.
        initDetailData();
        initView();
    }

    private void initDetailData() {
        // The loading dialog is hidden on all three callback paths: success, a false flag and a
        // network error.
        showDialog("正在加载...");
        Map<String, String> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("id"));
        // Here the "flag" key carries the applyType extra, while in submit the same key carries
        // shFlag.
        map.put("flag", getIntent().getStringExtra("applyType"));
        HttpUtil.post(this, ServerAddress.QXJ_DETAIL, map, new ResultCallback<QxjDetailResponse>() {
            @Override
            public void onDataReceived(QxjDetailResponse response) {
                if (response.isFlag()) {
                    hideDialog();
                    id = response.getData().getId();
                    tv_sqms.setText(response.getData().getPerName() + "提交的" + response.getData().getApplyValue());
                    tv_sqrq.setText(response.getData().getApplyDatetime());
                    tv_name.setText(response.getData().getPerName());
                    tv_unit.setText(response.getData().getDeptName());
                    tv_sjunit.setText(response.getData().getDeptName0());
                    tv_ssunit.setText(response.getData().getDeptName1());
                    tv_type.setText(response.getData().getApplyValue());
                    tv_result.setText(response.getData().getApplyReason());
                    // Joins begin and end with 至, so values A and B display as A至B. Day counts get
                    // 天 appended, so 3 shows as 3天.
                    tv_qjsj.setText(response.getData().getQjBeginDate() + "至" + response.getData().getQjEndDate());
                    tv_days.setText(response.getData().getQjDays()+"天");
                    // The xj rows are made visible only when applyType is "2"; for any other value
                    // they keep their layout visibility.
                    if (getIntent().getStringExtra("applyType").equals("2")){
                        tv_xjsj.setText(response.getData().getXjBeginDate()+"至"+response.getData().getXjEndDate());
                        tv_xjdays.setText(response.getData().getXjDays()+"天");
                        ll_xjsj.setVisibility(View.VISIBLE);
                        ll_xjdays.setVisibility(View.VISIBLE);
                    }
                    if (response.getData().getTqjFlag().equals("Y")){//探亲假
                        ll_tqj.setVisibility(View.VISIBLE);
                        // Province, city and area values are concatenated without separators, so
                        // P, C and A read as PCA; the spouse line below works the same way.
                        tv_ssq.setText(response.getData().getHomeLeave().getParentsLocationProvinceValue()+response.getData().getHomeLeave().getParentsLocationCityValue()+response.getData().getHomeLeave().getParentsLocationAreaValue());
                        tv_xxdz.setText(response.getData().getHomeLeave().getParentsLocationDetail());
                        tv_fqxm.setText(response.getData().getHomeLeave().getFatherName());
                        tv_fqnl.setText(response.getData().getHomeLeave().getFatherAge());
                        tv_mqxm.setText(response.getData().getHomeLeave().getMotherName());
                        tv_mqnl.setText(response.getData().getHomeLeave().getMotherAge());
                        tv_possq.setText(response.getData().getHomeLeave().getSpouseLocationProvinceValue()+response.getData().getHomeLeave().getSpouseLocationCityValue()+response.getData().getHomeLeave().getSpouseLocationAreaValue());
                        tv_poxxdz.setText(response.getData().getHomeLeave().getSpouseLocationDetail());
                        tv_poxm.setText(response.getData().getHomeLeave().getSpouseName());
                        tv_ponl.setText(response.getData().getHomeLeave().getSpouseAge());
                        tv_pogzdw.setText(response.getData().getHomeLeave().getSpouseWorkUnit());
                    }
                    // The bj row is shown, with bjType filled in, only when bjFlag is "Y".
                    if (response.getData().getBjFlag().equals("Y")){
                        ll_bj.setVisibility(View.VISIBLE);
                        tv_bjtype.setText(response.getData().getBjType());
                    }
                } else {
                    hideDialog();
                    ToastUtil.show(QxjshAddActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                hideDialog();
                ToastUtil.show(QxjshAddActivity.this, "网络连接失败");
            }
        });

    }

    private void initView() {
        // Fills the name and unit from values stored locally, so something shows while the detail
        // request is still pending.
        id = getIntent().getStringExtra("id");
        tv_name.setText(SPUtil.getString("perName"));
        tv_unit.setText(SPUtil.getString("per_dep_value0"));
        // The preset opinion goes with the default shFlag "Y", so approving needs no typing.
        mEtResult.setText("同意");
        rg_bj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rb_bj1 restores "Y" and the preset text. rb_bj2 sets "N" and clears the text, so
                // a rejection needs a typed opinion. Any other id leaves both unchanged.
                switch (checkedId) {
                    case R.id.rb_bj1:
                        shFlag = "Y";
                        mEtResult.setText("同意");
                        break;
                    case R.id.rb_bj2:
                        shFlag = "N";
                        mEtResult.setText("");
                        break;

                }
            }
        });
    }

    private void submit() {
        Map<String, String> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("id"));
        map.put("flag", shFlag);
        map.put("applyType", getIntent().getStringExtra("applyType"));
        map.put("approverReason", mEtResult.getText().toString());
        map.put("userId", SPUtil.getString("realUserId"));
        map.put("userName", SPUtil.getString("perName"));
        // The check comes after the map is built but before the post. An empty opinion, for
        // example right after choosing rb_bj2, shows a prompt and sends nothing.
        if (TextUtils.isEmpty(mEtResult.getText().toString())) {
            ToastUtil.show(this, "请输入审批意见");
            return;
        }
        HttpUtil.post(this, ServerAddress.QXJSH_SAVE, map, new ResultCallback<BaseResponse>() {
            @Override
            public void onDataReceived(BaseResponse response) {
                // On success the caller gets result code 222 with an empty intent and this screen
                // finishes. On a false flag or a network error only a toast appears, so the user
                // can submit again.
                if (response.isFlag()) {
                    ToastUtil.show(QxjshAddActivity.this, "操作成功");
                    Intent intent = new Intent();
                    setResult(222, intent);
                    finish();
                } else {
                    ToastUtil.show(QxjshAddActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtil.show(QxjshAddActivity.this, "网络连接失败");
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_qxjsh_add;
    }

    /**
     * Both buttons share this handler through the binder. Back finishes without setting a result;
     * submit asks for confirmation first.
     */
    @OnClick({R.id.iv_back, R.id.tv_submit})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                showDia();
                break;
        }
    }

    /**
     * Builds a new confirmation dialog from dialog_chexiao on every tap and sets its titles and
     * button labels in code. The child views are looked up after show().
     */
    private void showDia() {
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
        tv_title1.setText("是否确定操作？");
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // submit runs before dismiss, and the dialog closes even when submit stops on an
                // empty opinion. The user then has to tap submit again after typing one.
                submit();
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
