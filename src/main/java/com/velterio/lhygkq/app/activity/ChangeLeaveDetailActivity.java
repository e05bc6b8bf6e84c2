/*
 * Shows one leave-change record and lets the viewer approve or reject it. initView reads the
 * record id from the intent extra "id" and posts it, with the stored real user id, to the detail
 * endpoint. It fills the text views from the reply and hides approver name, approval time and
 * rejection reason when the server leaves them empty. The audit and reject buttons both end in
 * audit, which posts the same id with status 1 or 2 and, on success, calls initView again to
 * refresh the shown status. Rejecting first opens a dialog whose text is kept in mReason for audit
 * to send.
 */
package com.velterio.lhygkq.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.response.BaseResponse;
import com.velterio.lhygkq.app.entity.response.MySelfResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.SnackBarUtils;
import com.velterio.lhygkq.app.widget.CustomDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 类名： ChangeLeaveDetailActivity
 * 描述：变更请假详细页面
 */
public class ChangeLeaveDetailActivity extends BaseActivity {
    @Bind(R.id.tv_depart)
    TextView mTvDepart;//部门
    @Bind(R.id.tv_old_start_time)
    TextView mTvOldStartTime;//原开始时间
    @Bind(R.id.tv_old_end_time)
    TextView mTvOldEndTime;//原结束时间
    @Bind(R.id.tv_new_start_time)
    TextView mTvNewStartTime;//新开始时间
    @Bind(R.id.tv_new_end_time)
    TextView mTvNewEndTime;//新结束时间
    @Bind(R.id.tv_time)
    TextView mTvTime;//上班日期
    @Bind(R.id.tv_zt)
    TextView mTvStatus;//状态
    @Bind(R.id.tv_jjyy)
    TextView mTvJjyy;//驳回理由
    @Bind(R.id.tv_ccsm)
    TextView mTvCcsm;//出差说明
    @Bind(R.id.tv_spxm)
    TextView mTvSpxm;//审批姓名
    @Bind(R.id.tv_spsj)
    TextView mTvSpsj;//审批时间
    @Bind(R.id.tv_type)
    TextView mTvType;//原记录类型

    /**
     * Set in initView from the launching intent and reused by audit as the record key.
     */
    private String mId;//详情ID
    /**
     * Written by the reject dialog's confirm button just before audit("2") reads it; approvals
     * never use it.
     */
    private String mReason;//驳回原因

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_change_leave_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView runs, because its callbacks write to them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mId = getIntent().getStringExtra("id");
        // The loading dialog is hidden in both the data callback and the error callback, so each
        // request pairs one showDialog with one hideDialog.
        showDialog("正在加载");
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("realUserId"));
        map.put("id", mId);
        HttpUtil.post(this, ServerAddress.BACK_DETAIL, map, new ResultCallback<MySelfResponse>() {
            @Override
            public void onDataReceived(MySelfResponse response) {
                hideDialog();
                // When flag is false, the previous text stays on screen and only the server
                // message is shown, anchored to the department view.
                if (response.isFlag()) {
                    mTvDepart.setText("部门名称：" + response.getData().getDeptName());
                    mTvOldStartTime.setText("原开始时间：" + response.getData().getOldStartDate());
                    mTvOldEndTime.setText("原结束时间：" + response.getData().getOldEndDate());
                    mTvNewEndTime.setText("新结束时间：" + response.getData().getNewEndDate());
                    mTvNewStartTime.setText("新开始时间：" + response.getData().getNewStartDate());

                    mTvTime.setText("上班日期：" + response.getData().getWorkDate());
                    mTvStatus.setText("当前状态：" + response.getData().getStatusName());
                    mTvType.setText("原记录类型：" + response.getData().getType());
                    mTvCcsm.setText("出差说明：" + response.getData().getRemark());
                    // Each optional approval field is shown only when it is non-empty. Setting
                    // VISIBLE again matters because the same views are refilled after an audit and
                    // may have been hidden by an earlier load.
                    if (TextUtils.isEmpty(response.getData().getSprName())) {
                        mTvSpxm.setVisibility(View.GONE);
                    } else {
                        mTvSpxm.setVisibility(View.VISIBLE);
                        mTvSpxm.setText("审批姓名：" + response.getData().getSprName());
                    }
                    if (TextUtils.isEmpty(response.getData().getSpTime())) {
                        mTvSpsj.setVisibility(View.GONE);
                    } else {
                        mTvSpsj.setVisibility(View.VISIBLE);
                        mTvSpsj.setText("审批时间：" + response.getData().getSpTime());
                    }
                    if (TextUtils.isEmpty(response.getData().getRefuseReason())) {
                        mTvJjyy.setVisibility(View.GONE);
                    } else {
                        mTvJjyy.setVisibility(View.VISIBLE);
                        mTvJjyy.setText("驳回原因：" + response.getData().getRefuseReason());
                    }
                } else {
                    SnackBarUtils.showSnackBar(mTvDepart, response.getMessage(), ChangeLeaveDetailActivity.this);
                }
            }

            @Override
            public void onError(Exception error) {
                super.onError(error);
                hideDialog();
                SnackBarUtils.showSnackBar(mTvDepart, error.getMessage(), ChangeLeaveDetailActivity.this);
            }
        });
    }

    /**
     * 请求审核请假数据
     *
     * @param status 1 审核通过 2 驳回
     */
    private void audit(String status) {
        showDialog("正在加载");
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("realUserId"));
        map.put("id", mId + "");
        map.put("status", status);
        // Only rejections carry a reason; status "1" sends userId, id and status alone.
        if (status.equals("2")) {
            map.put("reason", mReason);
        }
        HttpUtil.post(this, ServerAddress.CHECK_BACK, map, new ResultCallback<BaseResponse>() {
            @Override
            public void onDataReceived(BaseResponse response) {
                hideDialog();
                if (response.isFlag()) {
                    SnackBarUtils.showSnackBar(mTvDepart, "操作成功", ChangeLeaveDetailActivity.this);
                    // Reloading the detail after success shows the record's new status; on failure
                    // the screen is left as it was.
                    initView();
                } else {
                    SnackBarUtils.showSnackBar(mTvDepart, response.getMessage(), ChangeLeaveDetailActivity.this);
                }
            }

            @Override
            public void onError(Exception error) {
                super.onError(error);
                hideDialog();
                SnackBarUtils.showSnackBar(mTvDepart, error.getMessage(), ChangeLeaveDetailActivity.this);
            }
        });
    }


    @OnClick({R.id.tv_audit, R.id.tv_reject, R.id.back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_audit:
                audit("1");
                break;
            case R.id.tv_reject:
                // A fresh dialog is built on every reject tap, and its child views are looked up
                // only after the content view has been set and shown.
                final CustomDialog dialogReject = new CustomDialog(ChangeLeaveDetailActivity.this);
                dialogReject.setContentView(R.layout.dialog_reject_leave);
                dialogReject.show();
                final EditText etReason = (EditText) dialogReject.findViewById(R.id.et_reason);
                final LinearLayout llOk = (LinearLayout) dialogReject.findViewById(R.id.ll_ok);
                LinearLayout llCancel = (LinearLayout) dialogReject.findViewById(R.id.ll_cancel);
                llCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogReject.dismiss();
                    }
                });
                llOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mReason = etReason.getText().toString();
                        // An empty reason keeps the dialog open and shows a prompt on the edit
                        // field. Only a non-empty reason dismisses the dialog and submits status
                        // 2.
                        if (TextUtils.isEmpty(mReason)) {
                            SnackBarUtils.showSnackBar(etReason, "请输入驳回理由", ChangeLeaveDetailActivity.this);
                        } else {
                            dialogReject.dismiss();
                            audit("2");
                        }
                    }
                });
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}
