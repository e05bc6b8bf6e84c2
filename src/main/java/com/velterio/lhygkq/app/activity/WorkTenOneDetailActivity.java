/*
 * Shows one person's attendance for one month in one group, and lets the viewer confirm it.
 * initView reads the person, group, month and status flags from the intent extras, fills the
 * header and sets up an eight-column day grid. initData then posts the same user, month and group
 * to fetch the days. Tapping confirm posts those three values to one of two confirmation
 * endpoints, chosen by the stored role. On success it posts a sticky RefreshDataEvent.
 */
package com.velterio.lhygkq.app.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.velterio.lhygkq.app.event.RefreshDataEvent;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 考勤明细
 */

public class WorkTenOneDetailActivity extends BaseActivity implements WorkTenOneDetailAdapter.onItemClickListener {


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
    @Bind(R.id.iv_sure)
    ImageView mIvSure;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;

    /**
     * These are filled once from the intent in initView. mId, mTime and mGroupId are also the
     * parameters of both the detail request and the confirmation request.
     */
    private String mId;
    private String mName;
    private String mGroupId;
    private String mGroupName;
    private String mSfqq;
    private String mTime;
    private String mYf;
    /**
     * Holds the days from the last successful load. It is cleared and refilled in place rather
     * than replaced, so the adapter keeps seeing the same instance.
     */
    private List<RqBean> mList = new ArrayList<>();
    private WorkTenOneDetailAdapter mAdapter;
    private String mQrzt;
    /**
     * A type of 1 hides the confirm image. Any other value, including the default 0 when the extra
     * is absent, leaves it visible.
     */
    private int type;
    /**
     * Set anew on each confirmation in initDataSure, according to the stored role.
     */
    private String url;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_work_ten_one_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initView and initData, since both use the bound views at
        // once.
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
        type=getIntent().getIntExtra("type",0);
        if(type==1){
            mIvSure.setVisibility(View.GONE);
        }

        mTvName.setText(mName);
        mTvGroup.setText(mGroupName);
        // The status line is written only when sfqq is non-empty. "n" gives the full-attendance
        // text, and any other value gives the abnormal text. If sfqq is empty, the layout's own
        // text stays.
        if (!TextUtils.isEmpty(mSfqq)){
            if(mSfqq.equals("n")){
                mTvKqyc.setText("本月已满勤");
            }else {
                mTvKqyc.setText("本月考勤存在异常");
            }
        }
        // mYf is concatenated as it is, so a missing extra puts "null" in front of the title text.
        mTvTitle.setText(mYf+"月份考勤详情");
        // "y" shows the confirmed label and any other non-empty value shows pending. If qrzt is
        // empty, the label is left untouched.
        if (!TextUtils.isEmpty(mQrzt)){
            if(mQrzt.equals("y")){
                mTvWait.setText("已确认");
            }else {
                mTvWait.setText("待确认");
            }
        }
        // Eight spans per row with no span lookup gives each day one cell. For example, 30 days
        // fill three rows of 8 and a fourth row of 6.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 8);
        mAdapter = new WorkTenOneDetailAdapter(this);
        mAdapter.setListener(this);
        mRv.setLayoutManager(gridLayoutManager);
        mRv.setAdapter(mAdapter);
    }

    private void initData() {
        // The dialog is hidden on each outcome: success, a false flag, or a network error.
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
                    // The count from getTs gets 天 appended, so 22 is shown as 22天.
                    mTvDay.setText(workKqzyqrResponse.getData().getTs()+"天");
                    mList.clear();
                    mList.addAll(workKqzyqrResponse.getData().getRq());
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setData(mList);
                    // An empty day list shows the no-data panel and hides the grid. Otherwise the
                    // grid is shown and the panel hidden.
                    mLlNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
                    mRv.setVisibility(mList.size() == 0 ? View.GONE : View.VISIBLE);
                } else {
                    ToastUtil.show(WorkTenOneDetailActivity.this, workKqzyqrResponse.getMessage());
                    hideDialog();
                }
            }

            @Override
            public void onError(Exception ex) {
                ToastUtil.show(WorkTenOneDetailActivity.this, "网络连接失败");
                hideDialog();
            }
        });
    }


    /**
     * Dispatches on the id: back closes the screen, and confirm sends the confirmation.
     */
    @OnClick({R.id.iv_back,R.id.iv_sure})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_sure:
                initDataSure();
                break;
        }
    }

    /**
     * Confirms the same user, month and group whose detail initData loaded.
     */
    private void initDataSure() {
        showDialog("正在加载...");
        Map<String, String> map = new HashMap<>();
        map.put("userId", mId);
        map.put("kqYm", mTime);
        map.put("groupId", mGroupId);
        // A role string containing "kqy" anywhere sends the name as kqyName to
        // WORK_TEN_ONE_DETAIL_QR. Any other role sends it as ldName to WORK_TEN_ONE_DETAIL_QR_LD.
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
                    ToastUtil.show(WorkTenOneDetailActivity.this, "确认成功");
                    // Only the status label changes here; the day grid is not reloaded.
                    mTvWait.setText("已确认");
                    // Because the event is sticky, a subscriber that registers after it is posted,
                    // such as a list screen that resumes later, still receives it.
                    EventBus.getDefault().postSticky(new RefreshDataEvent());
                } else {
                    ToastUtil.show(WorkTenOneDetailActivity.this, workKqzyqrResponse.getMessage());
                    hideDialog();
                }
            }

            @Override
            public void onError(Exception ex) {
                ToastUtil.show(WorkTenOneDetailActivity.this, "网络连接失败");
                hideDialog();
            }
        });
    }

    /**
     * Required by the adapter's listener interface. Tapping a day does nothing on this screen.
     */
    @Override
    public void itemClick(int position) {

    }



}
