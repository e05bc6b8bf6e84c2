/*
 * Shows one leave request, filled entirely from the extras of the Intent that opened the screen,
 * with no request of its own. onCreate binds the view fields and then fills them in loadData. Back
 * closes the screen, while tv_change hands the id and times to CancellationLeaveActivity and
 * closes this one. The status and isBack extras decide which optional parts appear.
 */
package com.velterio.lhygkq.app.activity;

import android.content.Intent;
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

/**
 * 请假详情
 *
 */
public class MyLeaveDetailyActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView ivBack;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.tv_start_time)
    TextView mTvStartTime;
    @Bind(R.id.tv_end_time)
    TextView mTvEndTime;
    @Bind(R.id.tv_sum_day)
    TextView mTvSumDay;
    @Bind(R.id.tv_result)
    TextView mTvResult;
    @Bind(R.id.ll_status)
    LinearLayout mLlStatus;
    @Bind(R.id.ll_bh_reason)
    LinearLayout mLlBhReason;
    @Bind(R.id.tv_status)
    TextView mTvStatus;
    @Bind(R.id.tv_bh_reason)
    TextView mTvBhReason;
    @Bind(R.id.v_bh_reason)
    View mVBhReason;
    @Bind(R.id.v_status)
    View mVStatus;
    @Bind(R.id.tv_change)
    TextView mTvChange;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_leave_detaily;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fields must be bound before loadData, which writes to them at once; otherwise those
        // calls would hit null views.
        ButterKnife.bind(this);


        loadData();

    }

    @OnClick({R.id.back, R.id.tv_change})
    void onClick(View view) {

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_change:
                Intent intent = new Intent(this, CancellationLeaveActivity.class);
                // Concatenating with an empty string turns a missing extra into the text "null".
                // The keys change here from start_time/end_time to startTime/endTime for the next
                // screen.
                intent.putExtra("id", "" + getIntent().getStringExtra("id"));
                intent.putExtra("startTime", "" + getIntent().getStringExtra("start_time"));
                intent.putExtra("endTime", "" + getIntent().getStringExtra("end_time"));
                intent.putExtra("type", "请假");
                startActivity(intent);
                // Closing after starting the next screen means pressing back there does not return
                // to this detail.
                finish();
                break;
        }
    }

    private void loadData() {
        mTvName.setText(getIntent().getStringExtra("name"));
        mTvType.setText(getIntent().getStringExtra("type"));

        //开始时间
        mTvStartTime.setText(getIntent().getStringExtra("start_time") + " ");
        //结束时间
        mTvEndTime.setText(getIntent().getStringExtra("end_time") + " ");
        //总时长

        if (TextUtils.isEmpty(getIntent().getStringExtra("total"))) {
            mTvSumDay.setText("0小时");
        } else {
            mTvSumDay.setText(getIntent().getStringExtra("total") + "小时");
        }

        mTvStatus.setText(getIntent().getStringExtra("statusName"));

        //被退回
        if (!TextUtils.isEmpty(getIntent().getStringExtra("status")) && (getIntent().getStringExtra("status").contains("11")
                || getIntent().getStringExtra("status").contains("21") || getIntent().getStringExtra("status").contains("31"))) {
            mTvBhReason.setVisibility(View.VISIBLE);
            mLlBhReason.setVisibility(View.VISIBLE);
            mTvBhReason.setText(getIntent().getStringExtra("reason") + "");

        } else {
            mLlBhReason.setVisibility(View.GONE);
            mTvBhReason.setVisibility(View.GONE);
        }

        // The change action appears only when status is exactly 30 and isBack is exactly 0; a
        // missing extra makes equals return false and hides it.
        if ("30".equals(getIntent().getStringExtra("status"))) {
            if ("0".equals(getIntent().getStringExtra("isBack"))) {
                mTvChange.setVisibility(View.VISIBLE);
            } else {
                mTvChange.setVisibility(View.GONE);
            }

        } else {
            mTvChange.setVisibility(View.GONE);
        }


        mTvResult.setText(getIntent().getStringExtra("result"));
    }
}
