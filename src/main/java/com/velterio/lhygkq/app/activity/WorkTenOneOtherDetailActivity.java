/*
 * Shows another person's attendance for one month in one group, and lets the viewer confirm it
 * when the zzt status allows. initView reads the person, group, month and status flags from the
 * intent, fills the header, styles the submit button from zzt and sets up an eight-column day
 * grid. initData posts user, month and group to load the days. Submit sends the same three values
 * to a role-dependent confirmation endpoint. On success it reloads the list screen directly.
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
 * 他人考勤明细
 */

public class WorkTenOneOtherDetailActivity extends BaseActivity implements WorkTenOneDetailAdapter.onItemClickListener {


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
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @Bind(R.id.tv_submit)
    TextView mTvSubmit;

    /**
     * Filled once from the intent in initView. mId, mTime and mGroupId also make up the parameters
     * of both the detail request and the confirmation request.
     */
    private String mId;
    private String mName;
    private String mGroupId;
    private String mGroupName;
    private String mSfqq;
    private String mTime;
    private String mYf;
    /**
     * Days from the last successful load. It is cleared and refilled in place, so the adapter's
     * reference stays valid.
     */
    private List<RqBean> mList = new ArrayList<>();
    private WorkTenOneDetailAdapter mAdapter;
    private String mQrzt;
    /**
     * Controls both the submit button's background and whether a tap on it sends anything. Only
     * the exact value "20" allows confirmation.
     */
    private String mZzt;
    /**
     * Chosen again on every confirmation, by the stored role.
     */
    private String url;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_work_kqzyb_other_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to precede initView, which writes to the bound views immediately.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {

        mId=getIntent().getStringExtra("id");
        mName=getIntent().getStringExtra("name");
        mGroupId=getIntent().getStringExtra("groupId");
        mGroupName=getIntent().getStringExtra("groupName");
        mSfqq=getIntent().getStringExtra("sfqq");
        mTime=getIntent().getStringExtra("time");
        mYf=getIntent().getStringExtra("yf");
        mQrzt=getIntent().getStringExtra("qrzt");
        mZzt=getIntent().getStringExtra("zzt");
        // The "20" case uses shape_btn6, and every other value uses shape_btn7. This matches the
        // single case that onClick lets through.
        if(mZzt.equals("20")){
            mTvSubmit.setBackgroundResource(R.drawable.shape_btn6);
        }else {
            mTvSubmit.setBackgroundResource(R.drawable.shape_btn7);
        }
        mTvName.setText(mName);
        mTvGroup.setText(mGroupName);
        // The status line is set only for a non-empty sfqq. "n" shows the full-attendance text and
        // any other value the abnormal text. An empty value leaves the layout text.
        if (!TextUtils.isEmpty(mSfqq)){
            if(mSfqq.equals("n")){
                mTvKqyc.setText("本月已满勤");
            }else {
                mTvKqyc.setText("本月考勤存在异常");
            }
        }
        // mYf is concatenated directly, so a missing extra puts "null" into the title.
        mTvTitle.setText(mYf+"月份考勤详情");
        // "y" shows the confirmed label and other non-empty values show pending. An empty qrzt
        // leaves the label as it was.
        if (!TextUtils.isEmpty(mQrzt)){
            if(mQrzt.equals("y")){
                mTvWait.setText("已确认");
            }else {
                mTvWait.setText("待确认");
            }
        }
        // With eight spans and no span lookup, each day takes one cell. For example, 31 days make
        // three rows of 8 and a fourth row of 7.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 8);
        mAdapter = new WorkTenOneDetailAdapter(this);
        mAdapter.setListener(this);
        mRv.setLayoutManager(gridLayoutManager);
        mRv.setAdapter(mAdapter);
    }

    private void initData() {
        // The dialog is dismissed in each branch below: success, a false flag, or a network error.
        showDialog("正在加载...");
        Map<String, String> map = new HashMap<>();
        map.put("userId", mId);
        map.put("kqYm", mTime);
        map.put("groupId", mGroupId);
        HttpUtil.post(this, ServerAddress.WORK_TEN_ONE_DETAIL, map, new ResultCallback<WorkTenOneDetailResponse>() {
            @Override
            public void onDataReceived(WorkTenOneDetailResponse workKqzyqrResponse) {
                if (workKqzyqrResponse.isFlag()) {
                    hideDialog();
                    // The getTs count is shown with 天 appended, so 20 is shown as 20天.
                    mTvDay.setText(workKqzyqrResponse.getData().getTs()+"天");
                    mList.clear();
                    mList.addAll(workKqzyqrResponse.getData().getRq());
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setData(mList);
                    // An empty list swaps the grid for the no-data panel; a non-empty list shows
                    // the grid instead.
                    mLlNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
                    mRv.setVisibility(mList.size() == 0 ? View.GONE : View.VISIBLE);
                } else {
                    ToastUtil.show(WorkTenOneOtherDetailActivity.this, workKqzyqrResponse.getMessage());
                    hideDialog();
                }
            }

            @Override
            public void onError(Exception ex) {
                ToastUtil.show(WorkTenOneOtherDetailActivity.this, "网络连接失败");
                hideDialog();
            }
        });
    }


    /**
     * Back closes the screen. Submit confirms, but only when the status check below passes.
     */
    @OnClick({R.id.iv_back,R.id.tv_submit})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Any status other than "20" returns before the dialog or the request, so the tap
                // sends nothing.
                if(!mZzt.equals("20")){
                    return;
                }
                initDataSure();
                break;
        }
    }

    /**
     * Confirms the same user, month and group that initData loaded.
     */
    private void initDataSure() {
        showDialog("正在加载...");
        Map<String, String> map = new HashMap<>();
        map.put("userId", mId);
        map.put("kqYm", mTime);
        map.put("groupId", mGroupId);
        // A role containing "kqy" sends the name as kqyName to WORK_TEN_ONE_DETAIL_QR. Every other
        // role sends it as ldName to WORK_TEN_ONE_DETAIL_QR_LD.
        if (SPUtil.getString("role").contains("kqy")) {
            map.put("kqyName", SPUtil.getString("perName"));
            url = ServerAddress.WORK_TEN_ONE_DETAIL_QR;
        } else {
            map.put("ldName", SPUtil.getString("perName"));
            url = ServerAddress.WORK_TEN_ONE_DETAIL_QR_LD;
        }
        HttpUtil.post(this, url, map, new ResultCallback<BaseResponse>() {
            @Override
            public void onDataReceived(BaseResponse workKqzyqrResponse) {
                if (workKqzyqrResponse.isFlag()) {
                    hideDialog();
                    ToastUtil.show(WorkTenOneOtherDetailActivity.this, "确认成功");
                    // Only the status label changes locally. The day grid is left as it was
                    // loaded.
                    mTvWait.setText("已确认");
                    // Reloads the list screen, if it is still open, by calling initData on the
                    // static WorkKqzybqrOtherActivity.instance.
                    if (WorkKqzybqrOtherActivity.instance != null) {
                        WorkKqzybqrOtherActivity.instance.initData();
                    }
                } else {
                    ToastUtil.show(WorkTenOneOtherDetailActivity.this, workKqzyqrResponse.getMessage());
                    hideDialog();
                }
            }

            @Override
            public void onError(Exception ex) {
                ToastUtil.show(WorkTenOneOtherDetailActivity.this, "网络连接失败");
                hideDialog();
            }
        });
    }

    /**
     * Needed by the adapter's listener interface; tapping a day has no effect here.
     */
    @Override
    public void itemClick(int position) {

    }


}
