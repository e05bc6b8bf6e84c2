/*
 * Shows one user's attendance for a month within a group and lets them confirm it. onCreate binds
 * the views, then initView reads the group, month and status extras from the launching Intent and
 * styles the header. initData then posts a detail request whose response fills an eight-column day
 * grid and the day count. The submit button calls initDataSure, which posts the confirmation for
 * the same user, month and group; on success it marks the screen confirmed and asks an open
 * MeFourActivity to reload. mZzt and mYf are read without null checks, so the launching Intent
 * must supply them.
 */
package com.velterio.lhygkq.app.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.adapter.WorkTenOneDetailAdapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.RqBean;
import com.velterio.lhygkq.app.entity.response.BaseResponse;
import com.velterio.lhygkq.app.entity.response.WorkTenOneDetailResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考勤明细确认
 */

public class MeFourDetailActivity extends BaseActivity implements WorkTenOneDetailAdapter.onItemClickListener{
    /**
     * Eight-column grid of day cells (RqBean); its data is refilled on every successful detail
     * response.
     */
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_group)
    TextView mTvGroup;
    @Bind(R.id.tv_kqyc)
    TextView mTvKqyc;
    @Bind(R.id.tv_wait)
    TextView mTvWait;
    @Bind(R.id.tv_day)
    TextView mTvDay;
    @Bind(R.id.tv_submit)
    TextView mTvSubmit;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;

    /**
     * Adapter for mRv; it reports item taps back to itemClick on this activity.
     */
    private WorkTenOneDetailAdapter mAdapter;
    /**
     * The same list instance is cleared, refilled and handed to the adapter through setData on
     * each successful response.
     */
    private List<RqBean> mList = new ArrayList<>();
    private String mGroupId;
    private String mGroupName;
    private String mTime;
    private String mSfqq;
    private String mYf;
    private String mZzt;
    private String mQrzt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views must be bound before initView, which writes to them straight away.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mGroupId = getIntent().getStringExtra("groupId");
        mGroupName = getIntent().getStringExtra("groupName");
        mSfqq = getIntent().getStringExtra("sfqq");
        mTime = getIntent().getStringExtra("time");
        mYf = getIntent().getStringExtra("yf");
        mQrzt = getIntent().getStringExtra("qrzt");
        mZzt = getIntent().getStringExtra("zzt");

        // Only when mZzt is "10" is the submit button drawn with shape_btn6 and allowed to submit
        // in onClick; any other value gets shape_btn7, and taps do nothing.
        if (mZzt.equals("10")) {
            mTvSubmit.setBackgroundResource(R.drawable.shape_btn6);
        } else {
            mTvSubmit.setBackgroundResource(R.drawable.shape_btn7);
        }

        mTvName.setText(SPUtil.getString("perName"));
        mTvGroup.setText(mGroupName);
        // An empty or missing sfqq leaves mTvKqyc unchanged; "n" shows the full-attendance text,
        // and any other value shows the abnormal-attendance text.
        if (!TextUtils.isEmpty(mSfqq)) {
            if (mSfqq.equals("n")) {
                mTvKqyc.setText("本月已满勤");
            } else {
                mTvKqyc.setText("本月考勤存在异常");
            }
        }
        mTvTitle.setText(mYf + "月份考勤详情");
        // Both branches show the same labels; only when mZzt is not "10" is the pending label also
        // greyed with color_bdbdbd.
        if (mZzt.equals("10")) {
            if (!TextUtils.isEmpty(mQrzt)) {
                if (mQrzt.equals("y")) {
                    mTvWait.setText("已确认");
                } else {
                    mTvWait.setText("待确认");
                }
            }
        } else {
            if (!TextUtils.isEmpty(mQrzt)) {
                if (mQrzt.equals("y")) {
                    mTvWait.setText("已确认");
                } else {
                    mTvWait.setText("待确认");
                    mTvWait.setTextColor(getResources().getColor(R.color.color_bdbdbd));
                }
            }
        }

        // Eight day cells per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 8);
        mAdapter = new WorkTenOneDetailAdapter(this);
        mAdapter.setListener(this);
        mRv.setLayoutManager(gridLayoutManager);
        mRv.setAdapter(mAdapter);
    }

    /**
     * 请求数据
     * groupId：组别id
     * userId：userid
     * kqYm：考勤年月
     */
    private void initData() {
        showDialog("正在加载...");
        Map<String, String> params = new HashMap<>();
        params.put("userId", SPUtil.getString("realUserId"));
        // Zero-pads a one-digit month: yf "3" gives mTime + "-03", while yf "11" gives mTime +
        // "-11".
        if (Integer.parseInt(mYf) < 10) {
            params.put("kqYm", mTime + "-0" + mYf);
        } else {
            params.put("kqYm", mTime + "-" + mYf);
        }
        params.put("groupId", mGroupId);
        // The callback runs hideDialog on every outcome: success, a false flag (which shows the
        // server message) or a network error.
        HttpUtil.post(this, ServerAddress.WORK_TEN_ONE_DETAIL, params, new ResultCallback<WorkTenOneDetailResponse>() {
            @Override
            public void onDataReceived(WorkTenOneDetailResponse response) {
                if (response.isFlag()) {
                    hideDialog();
                    mTvDay.setText(response.getData().getTs() + "天");
                    mList.clear();
                    mList.addAll(response.getData().getRq());
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setData(mList);

                    // An empty day list shows the no-data layout in place of the grid, and a
                    // non-empty one does the reverse.
                    mLlNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
                    mRv.setVisibility(mList.size() == 0 ? View.GONE : View.VISIBLE);
                } else {
                    ToastUtil.show(MeFourDetailActivity.this, response.getMessage());
                    hideDialog();
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtil.show(MeFourDetailActivity.this, "网络连接失败");
                hideDialog();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Taps when mZzt is not "10" are ignored, matching the shape_btn7 style set in
                // initView.
                if (mZzt.equals("10")) {
                    initDataSure();
                } else {
                    return;
                }
                break;
        }
    }

    /**
     * 确认考勤
     * groupId：部门id,
     * kqYm：考勤年月,
     * kqryName：记录修改人
     * userId:userid
     */
    private void initDataSure() {
        showDialog("正在加载...");
        Map<String, String> params = new HashMap<>();
        // Sends the same userId, kqYm and groupId as initData, plus the stored perName.
        params.put("kqryName", SPUtil.getString("perName"));
        params.put("userId", SPUtil.getString("realUserId"));
        if (Integer.parseInt(mYf) < 10) {
            params.put("kqYm", mTime + "-0" + mYf);
        } else {
            params.put("kqYm", mTime + "-" + mYf);
        }
        params.put("groupId", mGroupId);
        HttpUtil.post(this, ServerAddress.ME_FOUR_DETAIL_QR, params, new ResultCallback<BaseResponse>() {
            @Override
            public void onDataReceived(BaseResponse response) {
                if (response.isFlag()) {
                    hideDialog();
                    ToastUtil.show(MeFourDetailActivity.this, "确认成功");
                    // Only the label is updated here; the day grid is not reloaded.
                    mTvWait.setText("已确认");
                    // Refreshes the list screen, if it is still open, through its static instance.
                    if (MeFourActivity.instance != null) {
                        MeFourActivity.instance.initData();
                    }
                } else {
                    ToastUtil.show(MeFourDetailActivity.this, response.getMessage());
                    hideDialog();
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtil.show(MeFourDetailActivity.this, "网络连接失败");
                hideDialog();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_me_four_detail;
    }

    @Override
    public void itemClick(int position) {

    }
}
