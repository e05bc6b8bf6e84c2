/*
 * Shows the details of one change-leave record, fetched from the server by the id passed in the
 * launching intent. onCreate binds the views and then calls loadData. loadData posts the current
 * user id and the record id, fills the text views from the response, and shows or hides the
 * approver, approval-time and rejection-reason rows depending on what the response contains. A
 * false flag or a request error is reported in a snackbar anchored on the back view, and the
 * loading dialog is hidden on each of these outcomes.
 */
package com.velterio.lhygkq.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.response.MySelfResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.SnackBarUtils;

import java.util.HashMap;
import java.util.Map;

public class MyChangeLeaveDetailyActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView ivBack;
    @Bind(R.id.tv_depart)
    TextView mTvDepart;
    @Bind(R.id.tv_old_start_time)
    TextView mTvOldStartTime;
    @Bind(R.id.tv_old_end_time)
    TextView mTvOldEndTime;
    @Bind(R.id.tv_new_start_time)
    TextView mTvNewStartTime;
    @Bind(R.id.tv_new_end_time)
    TextView mTvNewEndTime;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.tv_bz)
    TextView mTvBz;
    @Bind(R.id.tv_status)
    TextView mTvStatus;
    @Bind(R.id.tv_reason)
    TextView mTvReason;
    @Bind(R.id.tv_person)
    TextView mTvPerson;
    @Bind(R.id.tv_sptime)
    TextView mTvSptime;
    @Bind(R.id.ll_reason)
    LinearLayout mLlReason;
    @Bind(R.id.ll_sptimne)
    LinearLayout mLlSptime;
    @Bind(R.id.ll_spname)
    LinearLayout mLlName;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_change_leave;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields must be bound before loadData runs, because its callback writes into them.
        ButterKnife.bind(this);
        loadData();
    }

    /**
     * The switch acts only on back, which closes the screen with finish.
     */
    @OnClick({R.id.back, R.id.tv_change})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private void loadData() {
        // The dialog is opened before the request and closed in both callbacks, so every path
        // through loadData dismisses it.
        showDialog("正在加载");
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("realUserId"));
        // The record id comes from the launching intent's "id" extra, and userId is read from
        // stored preferences under "realUserId".
        map.put("id",getIntent().getStringExtra("id"));
        HttpUtil.post(this, ServerAddress.BACK_DETAIL, map, new ResultCallback<MySelfResponse>() {
            @Override
            public void onDataReceived(MySelfResponse response) {
                // Hiding the dialog first means it closes whether the flag is true or false.
                hideDialog();
                if (response.isFlag()) {
                    // Prepending the empty string turns each value into text before setText.
                    mTvDepart.setText(""+response.getData().getDeptName());
                    mTvOldStartTime.setText(""+response.getData().getOldStartDate());
                    mTvOldEndTime.setText(""+response.getData().getOldEndDate());
                    mTvNewStartTime.setText(""+response.getData().getNewStartDate());
                    mTvNewEndTime.setText(""+response.getData().getNewEndDate());
                    mTvTime.setText(""+response.getData().getWorkDate());
                    mTvType.setText(""+response.getData().getType());
                    mTvBz.setText(""+response.getData().getRemark());
                    mTvStatus.setText(""+response.getData().getStatusName());
                    // The approver row is hidden when the approver name is null or empty;
                    // otherwise it is shown with an approver-name label prefixed to the name. The
                    // approval-time row below follows the same rule.
                    if (TextUtils.isEmpty(response.getData().getSprName())) {
                                        mLlName.setVisibility(View.GONE);
                                    } else {
                                        mLlName.setVisibility(View.VISIBLE);
                                        mTvPerson.setText("审批姓名：" + response.getData().getSprName());
                                    }
                                    if (TextUtils.isEmpty(response.getData().getSpTime())) {
                                        mLlSptime.setVisibility(View.GONE);
                                    } else {
                                        mLlSptime.setVisibility(View.VISIBLE);
                                        mTvSptime.setText("审批时间：" + response.getData().getSpTime());
                                    }
                    // Only status "100" shows the rejection-reason row, with a rejection-reason
                    // label before the text; any other status value hides it.
                    if (response.getData().getStatus().equals("100")) {
                        mLlReason.setVisibility(View.VISIBLE);
                        mTvReason.setText("驳回原因：" + response.getData().getRefuseReason());
                    } else {
                        mLlReason.setVisibility(View.GONE);
                    }
                } else {
                    // When the flag is false, the server's message is shown and the views keep
                    // their layout defaults.
                    SnackBarUtils.showSnackBar(ivBack, response.getMessage(), MyChangeLeaveDetailyActivity.this);
                }
            }

            @Override
            public void onError(Exception e) {
                // The base class handling runs first, then the dialog is closed and the exception
                // message is shown anchored on the back view.
                super.onError(e);
                hideDialog();
                SnackBarUtils.showSnackBar(ivBack, e.getMessage(), MyChangeLeaveDetailyActivity.this);
            }
        });
    }
}
