/*
 * Shows one leave request passed in the starting Intent and lets the user approve or reject it.
 * onCreate binds the views, then initView fills them from the "type" and "leave" extras. Every
 * click goes through onClick: back closes the screen, audit posts status "1" at once, and reject
 * first collects a reason in a dialog, stores it in mReason, then posts status "2". audit shows a
 * progress dialog and sends the request. On success it shows a snackbar and closes the screen two
 * seconds later; on failure it shows the server message.
 */
package com.velterio.lhygkq.app.activity;

import android.os.Bundle;
import android.os.Handler;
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
import com.velterio.lhygkq.app.entity.Leave;
import com.velterio.lhygkq.app.entity.response.BaseResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.SnackBarUtils;
import com.velterio.lhygkq.app.widget.CustomDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述:请假详情界面
 */

public class LeaveDetailActivity extends BaseActivity {

    @Bind(R.id.tv_audit)
    TextView mTvAudit;
    @Bind(R.id.tv_reject)
    TextView mTvReject;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_start_time)
    TextView mTvStartTime;
    @Bind(R.id.tv_end_time)
    TextView mTvEndTime;
    @Bind(R.id.tv_days)
    TextView mTvDays;
    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.tv_reason)
    TextView mTvReason;
    @Bind(R.id.tv_status)
    TextView mTvStatus;
    @Bind(R.id.tv_bh_reason)
    TextView mTvBhReason;
    /**
     * Read once from the Intent; the value "1" hides both action buttons, leaving a read-only
     * view.
     */
    private String mType;
    private Leave mLeave;
    /**
     * Written by the reject dialog just before audit("2") reads it, so the dialog must set it
     * first.
     */
    private String mReason;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_leave_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields stay null until bound, so binding has to come before initView touches any view.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mType = getIntent().getStringExtra("type");
        if (mType.equals("1")) {
            mTvAudit.setVisibility(View.GONE);
            mTvReject.setVisibility(View.GONE);
        }
        mLeave = (Leave) getIntent().getSerializableExtra("leave");
        mTvName.setText("请假人: " + mLeave.getText());
        mTvStartTime.setText("开始日期: " + mLeave.getLeaveStartDate() + " ");
        mTvEndTime.setText("结束日期: " + mLeave.getLeaveEndDate() + " ");
        // A missing or empty total shows as 0 hours rather than a blank or "null" value.
        if (TextUtils.isEmpty(mLeave.getTotalTime())) {
            mTvDays.setText("计划时间:  0" + "小时");
        } else {
            mTvDays.setText("计划时间: " + mLeave.getTotalTime() + " 小时");
        }
        mTvType.setText("请假类型: " + mLeave.getLeaveType());
        mTvReason.setText("请假事由: " + mLeave.getLeaveReason());
        mTvStatus.setText("审批状态：" + mLeave.getStatusName());
        // The empty check comes first so contains is never called on a null status name. The
        // refusal row appears only when the status name contains this marker text.
        if (!TextUtils.isEmpty(mLeave.getStatusName()) && mLeave.getStatusName().contains("驳回")) {
            mTvBhReason.setVisibility(View.VISIBLE);
            mTvBhReason.setText("驳回原因：" + mLeave.getRefuseReason());
        } else {
            mTvBhReason.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the leave id, the status and the current user id, read from preferences under
     * "realUserId". A reason is added only for status "2", so an approval carries no reason field.
     */
    private void audit(String status) {
        showDialog("正在加载");
        Map<String, String> params = new HashMap<>();
        params.put("userId", SPUtil.getString("realUserId"));
        params.put("id", mLeave.getId());
        params.put("status", status);
        if (status.equals("2")) {
            params.put("reason", mReason);
        }
        HttpUtil.post(this, ServerAddress.AUDIT_LEAVE, params, new ResultCallback<BaseResponse>() {

            @Override
            public void onDataReceived(BaseResponse response) {
                // The progress dialog is hidden before the flag is checked, so it closes on both
                // success and failure.
                hideDialog();
                if (response.isFlag()) {
                    SnackBarUtils.showSnackBar(mTvAudit, "操作成功", LeaveDetailActivity.this);
                    // The 2000 ms delay leaves the success snackbar visible before the screen
                    // closes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 2000);
                } else {
                    SnackBarUtils.showSnackBar(mTvAudit, response.getMessage(), LeaveDetailActivity.this);
                }
            }
        });
    }

    /**
     * One handler serves all three ids; each case matches a view that the binder wired to this
     * method.
     */
    @OnClick({R.id.back, R.id.tv_audit, R.id.tv_reject})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_audit:
                audit("1");
                break;
            case R.id.tv_reject:
                // The dialog's child views are looked up only after setContentView, because they
                // do not exist before it.
                final CustomDialog dialog = new CustomDialog(LeaveDetailActivity.this);
                dialog.setContentView(R.layout.dialog_reject_leave);
                dialog.show();
                final EditText etReason = (EditText) dialog.findViewById(R.id.et_reason);
                LinearLayout llOk = (LinearLayout) dialog.findViewById(R.id.ll_ok);
                LinearLayout llCancel = (LinearLayout) dialog.findViewById(R.id.ll_cancel);
                llCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                llOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty reason keeps the dialog open and shows a prompt. Any non-empty
                        // text closes the dialog and submits the rejection with that reason.
                        mReason = etReason.getText().toString();
                        if (TextUtils.isEmpty(mReason)) {
                            SnackBarUtils.showSnackBar(etReason, "请输入驳回理由", LeaveDetailActivity.this);
                        } else {
                            dialog.dismiss();
                            audit("2");
                        }
                    }
                });
                break;
        }
    }
}
