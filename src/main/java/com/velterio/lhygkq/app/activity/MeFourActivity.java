/*
 * Lists WorkTenOne rows for one year, fetched from ServerAddress.ME_FOUR for the stored user and
 * departments. initView shows the current year in tv_time, builds a year-only TimePickerView and
 * sets a MeFourAdapter keyed to the current year, and initData then posts the request. Picking a
 * year stores it in time, replaces the adapter with one for that year and calls initData again, so
 * kqY follows the pick. Tapping a row opens MeFourDetailActivity with that row's fields and the
 * year text shown in tv_time.
 */
package com.velterio.lhygkq.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.adapter.MeFourAdapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.WorkTenOne;
import com.velterio.lhygkq.app.entity.response.WorkTenOneResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.ToastUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考勤管理四
 */

public class MeFourActivity extends BaseActivity implements MeFourAdapter.onItemClickListener{
    /**
     * Holds the latest created instance; it is set in onCreate and cleared in onDestroy only while
     * it still points at this activity.
     */
    public static MeFourActivity instance;
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    private MeFourAdapter mAdapter;
    /**
     * itemClick indexes into this list by adapter position, so it must hold the same rows the
     * adapter shows.
     */
    private List<WorkTenOne> mList = new ArrayList<>();
    private String mTitle;
    private TimePickerView mPvTime;
    /**
     * Stays empty until a year is picked; after that, initData sends this year instead of the
     * current one.
     */
    private String time = "";
    //年份格式
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy");

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_me_four;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        instance = this;
        initView();
        // initView must come first because it creates mAdapter, which the initData callback fills.
        initData();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initView() {
        mTvTime.setText(sdf.format(new Date()));
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is January; this fixed day is the earliest
        // the picker allows.
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        int year = endDate.get(Calendar.YEAR);
        int month = endDate.get(Calendar.MONTH);
        int day = endDate.get(Calendar.DAY_OF_MONTH);
        // Setting endDate to its own year, month and day leaves it at today, so the latest
        // pickable year is the current one.
        endDate.set(year, month, day);
        final DateFormat dateFormat = new SimpleDateFormat("yyyy");
        final DateFormat sdf = new SimpleDateFormat("yyyy");
        //时间选择器
        mPvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked date is formatted to its year twice: once for the label and once into
                // time, which later drives kqY.
                mTvTime.setText(dateFormat.format(date));
                time = sdf.format(date);
                // The year is passed to the adapter's constructor, so a new adapter is built for
                // each pick and set before initData, whose callback fills whatever mAdapter holds
                // at that moment.
                mAdapter = new MeFourAdapter(MeFourActivity.this, time);
                mAdapter.setListener(MeFourActivity.this);
                mRv.setAdapter(mAdapter);
                initData();
            }
        }).setTitleText("选择时间")
                .setType(new boolean[]{true, false, false, false, false, false})// 只显示年
                .setLabel("年", "", "", "", "", "")//年份标签
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)//设置分割线的颜色
                .setContentSize(21)//滚轮文字大小
                .setDate(selectedDate)//默认选中当前时间
                .setRangDate(startDate, endDate)//可选时间范围
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
        mTitle = getIntent().getStringExtra("title");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The adapter gets the current year here, and the picked year when a year is picked.
        mAdapter = new MeFourAdapter(this, sdf.format(new Date()));
        mAdapter.setListener(this);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);
    }

    public void initData() {
        showDialog("正在加载...");
        Map<String, String> map = new HashMap<>();
        // kqY falls back to the current year while time is empty, so the first load, and any load
        // before a pick, uses this year.
        map.put("kqY", TextUtils.isEmpty(time) ? sdf.format(new Date()) : time);
        map.put("userId", SPUtil.getString("realUserId"));
        // deptId and deptId2 are taken from the stored perDepId and perDepId1 values.
        map.put("deptId", SPUtil.getString("perDepId"));
        map.put("deptId2", SPUtil.getString("perDepId1"));
        HttpUtil.post(this, ServerAddress.ME_FOUR, map, new ResultCallback<WorkTenOneResponse>() {
            @Override
            public void onDataReceived(WorkTenOneResponse response) {
                if (response.isFlag()) {
                    hideDialog();
                    mList.clear();
                    mList.addAll(response.getData());
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setData(mList);
                    // ll_no_data is shown only when the list is empty; otherwise rv is shown, for
                    // example with 2 rows the panel is gone and the list is visible.
                    mLlNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
                    mRv.setVisibility(mList.size() == 0 ? View.GONE : View.VISIBLE);
                } else {
                    // A flagged failure shows the server message and leaves mList and the current
                    // visibility unchanged.
                    ToastUtil.show(MeFourActivity.this, response.getMessage());
                    hideDialog();
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtil.show(MeFourActivity.this, "网络连接失败");
                hideDialog();
            }
        });
    }

    @Override
    public void itemClick(int position) {
        Intent intent = new Intent(this, MeFourDetailActivity.class);
        // Each extra is read from mList at the tapped position, so the position must lie within
        // mList's current size.
        intent.putExtra("groupId", mList.get(position).getGid());
        intent.putExtra("groupName", mList.get(position).getGroupName());
        intent.putExtra("sfqq", mList.get(position).getSfqq());
        // This passes the text shown in tv_time, which is the current year or the last picked one,
        // not the time field.
        intent.putExtra("time", mTvTime.getText().toString());
        intent.putExtra("yf", mList.get(position).getYf());
        intent.putExtra("qrzt", mList.get(position).getQrzt());
        intent.putExtra("zzt", mList.get(position).getZzt());
        startActivity(intent);
    }

    @OnClick({R.id.iv_back, R.id.ll_time})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_time:
                // Opens the year picker; its selection callback swaps the adapter and reloads the
                // data.
                mPvTime.show();
                break;
        }
    }
}
