/*
 * Shows a list of attendance statistics for one date, fetched from the server, where each
 * top-level row can expand to show its child rows. onCreate reads the "time" and "unit" extras,
 * builds a date-only picker and calls initData; picking a date stores it in mTime and calls
 * initData again. initData posts kqDate, level and deptId, and on success rebuilds mList (the
 * top-level rows) and mList1 (the flat list the adapter shows). The adapter calls click() through
 * ClickCategoryListener, which inserts or removes a parent's StatisticBean children in mList1
 * right below the tapped row.
 */
package com.velterio.lhygkq.app.activity;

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
import com.velterio.lhygkq.app.adapter.WorkTongjiTwoAdapter;
import com.velterio.lhygkq.app.adapter.observer.ClickCategoryListener;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.StatisticBean;
import com.velterio.lhygkq.app.entity.WorkTongjiTwo;
import com.velterio.lhygkq.app.entity.response.WorkTongjiTwoResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.ToastUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkTongjiTwoActivity extends BaseActivity implements ClickCategoryListener {

    /**
     * Overwritten on every onCreate, so it holds the most recently created instance until that
     * instance is destroyed.
     */
    public static WorkTongjiTwoActivity instance;

    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_unit)
    TextView mTvUnit;
    /**
     * Top-level rows in server order. addChildItems indexes this list with the first argument of
     * click, not with the position in mList1.
     */
    private List<WorkTongjiTwo> mList = new ArrayList<>();
    private WorkTongjiTwoAdapter mAdapter;
    private TimePickerView mPvTime;
    private String mTitle;
    private String url;

    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private String time = "";
    private String mTime;
    /**
     * Flat display list shared with the adapter: WorkTongjiTwo parents with any expanded
     * StatisticBean children between them. Changing it and then calling notifyDataSetChanged is
     * what updates the screen.
     */
    private List<Object> mList1 = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_work_tongji_two;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        instance = this;
        initView();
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
        mTime = getIntent().getStringExtra("time");
        // An empty extra means no date was passed in, so the label shows today.
        if (TextUtils.isEmpty(mTime)) {
            mTvTime.setText(sdf.format(new Date()));
        } else {
            mTvTime.setText(mTime);
        }
        mTvUnit.setText(getIntent().getStringExtra("unit"));

        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        // The picker's upper bound is today, so future dates cannot be chosen.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));
        final DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        final DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        mPvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked date becomes mTime, so the reload and the new adapter both use it
                // instead of today.
                mTvTime.setText(format.format(date));
                time = format1.format(date);
                mTime = time;
                initData();
            }
        }).setTitleText("选择时间")
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)//滚轮文字大小
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间*/
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
    }

    public void initData() {
        // Every branch of the callback hides this dialog, including onError.
        showDialog("正在加载...");
        Map<String, String> map = new HashMap<>();
        // mTime holds the date passed in, or the one picked since; without either, the picker date
        // or today is used.
        if (TextUtils.isEmpty(mTime)) {
            map.put("kqDate", TextUtils.isEmpty(time) ? sdf.format(new Date()) : time);
        } else {
            map.put("kqDate", mTime);
        }
        map.put("level", "2");
        map.put("deptId", "a");
        url = ServerAddress.LDTONGJITWO;
        HttpUtil.post(this, url, map, new ResultCallback<WorkTongjiTwoResponse>() {

            @Override
            public void onDataReceived(WorkTongjiTwoResponse result) {
                if (result.isFlag()) {
                    hideDialog();
                    LinearLayoutManager layoutManager = new LinearLayoutManager(WorkTongjiTwoActivity.this);
                    mRv.setLayoutManager(layoutManager);
                    // Both lists are cleared so that a reload replaces the rows instead of
                    // appending, and any expanded children are dropped too.
                    mList.clear();
                    mList1.clear();
                    mList.addAll(result.getData());
                    // These are the same objects just added to mList, so each parent gets its
                    // mList index and starts collapsed.
                    for (int i = 0; i < mList.size(); i++) {
                        result.getData().get(i).setIndex(i);
                        result.getData().get(i).setShow(false);
                    }
                    mList1.addAll(mList);
                    // The adapter gets an empty string when no date was passed in or picked, and
                    // the chosen date otherwise.
                    if (TextUtils.isEmpty(mTime)) {
                        mAdapter = new WorkTongjiTwoAdapter(mList1, WorkTongjiTwoActivity.this, WorkTongjiTwoActivity.this, "");
                    } else {
                        mAdapter = new WorkTongjiTwoAdapter(mList1, WorkTongjiTwoActivity.this, WorkTongjiTwoActivity.this, mTime);
                    }
                    mRv.setAdapter(mAdapter);
                    // With zero rows the placeholder is shown and the list hidden; otherwise the
                    // reverse.
                    mLlNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
                    mRv.setVisibility(mList.size() == 0 ? View.GONE : View.VISIBLE);
                } else {
                    ToastUtil.show(WorkTongjiTwoActivity.this, result.getMessage());
                    hideDialog();
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtil.show(WorkTongjiTwoActivity.this, "网络连接失败");
                hideDialog();
            }
        });

    }


    @OnClick({R.id.iv_back, R.id.ll_time})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_time:
                mPvTime.show();
                break;
        }
    }

    /**
     * Position in mList1 of the last tapped parent row. click sets it before addChildItems or
     * removeChildItems reads it.
     */
    private int mSelectedPosition;

    private void addChildItems(int position) {
        List<StatisticBean> statistic = mList.get(position).getStatistic();
        // Children go directly after the parent. For example, a parent at position 3 with 2
        // statistics puts them at 4 and 5, and every later row moves down by 2.
        mList1.addAll(mSelectedPosition + 1, statistic);
        mAdapter.notifyDataSetChanged();
    }

    private void removeChildItems() {
        // The row at mSelectedPosition must be a parent, or the cast fails. removeAll drops every
        // element of mList1 equal to any of that parent's children, wherever it sits.
        WorkTongjiTwo parent = (WorkTongjiTwo) mList1.get(mSelectedPosition);
        mList1.removeAll(parent.getStatistic());
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void click(int viewType, int position, boolean isExpand) {
        mSelectedPosition = position;
        // isExpand true means the row is open now, so this tap collapses it.
        if (isExpand) {
            removeChildItems();
        } else {
            addChildItems(viewType);
        }
    }
}
