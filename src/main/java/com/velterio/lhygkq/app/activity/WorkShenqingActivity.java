/*
 * Shows one month of entries in a list, with the month chosen on a year-month picker, and opens
 * AttendSqbkActivity for a tapped entry. initView sets up the picker and routes the adapter's item
 * clicks back to itemClick. initData posts the month plus the stored userId, groupId and bcType
 * values, and fills mList on success. Data loads in onCreate, again in every onResume, and after
 * each month pick.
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.adapter.WorkShenqingAdapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.WorkShenqing;
import com.velterio.lhygkq.app.entity.response.WorkShenqingResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkShenqingActivity extends BaseActivity implements WorkShenqingAdapter.onItemClickListener {

    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.scroll_view)
    ScrollView mScr;
    /**
     * mList is the list handed to the adapter and the one itemClick indexes, so it must hold the
     * same entries the adapter shows.
     */
    private List<WorkShenqing> mList = new ArrayList<>();
    private WorkShenqingAdapter mAdapter;
    private TimePickerView mPvTime;
    private String mTitle;
    private String url;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_work_shenqing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Uses a month-level format: time and the label hold only the year and month, and an empty
     * time makes initData send the current month.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
    private String time = "";

    private void initView() {

        mTvTime.setText(sdf.format(new Date()));
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        // Only the year, month and day are reset, so endDate remains the current moment and later
        // months cannot be chosen.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
        final SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM");
        // Only the year and month columns are shown. A selection updates the label, stores the
        // month in time and reloads.
        mPvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mTvTime.setText(dateFormat.format(date));
                time = dateFormat2.format(date);
                initData();
            }
        })
                .setTitleText("选择时间")
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF)
                .setDecorView(null)
                .build();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mAdapter = new WorkShenqingAdapter(WorkShenqingActivity.this);
        // Registers this activity so that a tapped row reaches itemClick with its position.
        mAdapter.setListener(this);
        mRv.setLayoutManager(layoutManager);
        mRv.setAdapter(mAdapter);
    }

    public void initData() {
        showDialog("正在加载...");
        Map<String, String> map = new HashMap<>();
        // Example: before any pick, reqDate is the current month formatted by sdf; after a pick,
        // it is the picked month in the same format.
        map.put("reqDate", TextUtils.isEmpty(time) ? sdf.format(new Date()) : time);
        map.put("userId", SPUtil.getString("realUserId"));
        map.put("groupId", SPUtil.getString("groupId"));
        map.put("bcType", SPUtil.getString("bcType"));


        url = ServerAddress.WOEK_SHENQING;

        HttpUtil.post(WorkShenqingActivity.this, url, map, new ResultCallback<WorkShenqingResponse>() {
            @Override
            public void onDataReceived(WorkShenqingResponse response) {
                if (response.isFlag()) {
                    hideDialog();
                    // The list is cleared before adding, so each successful reply replaces the
                    // previous entries instead of extending them.
                    mList.clear();
                    mList.addAll(response.getData());
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setData(mList);
                    // With zero entries the empty-state view is shown and the list is hidden;
                    // otherwise the reverse.
                    mLlNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
                    mRv.setVisibility(mList.size() == 0 ? View.GONE : View.VISIBLE);
                } else {
                    // When the flag is false, the server message is shown as a toast and mList and
                    // the screen stay unchanged.
                    ToastUtil.show(WorkShenqingActivity.this, response.getMessage());
                    hideDialog();
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtil.show(WorkShenqingActivity.this, "网络连接失败");
                hideDialog();
            }
        });
    }

    @Override
    public void itemClick(int position) {
        // position indexes mList, so it is valid only while mList matches the adapter's rows.
        Intent intent = new Intent(this, AttendSqbkActivity.class);
        intent.putExtra("time", mList.get(position).getKqTime());
        // A stored bcType of "1" sends pblx as "白班"; any other stored value sends "倒班".
        if (SPUtil.getString("bcType").equals("1")) {
            intent.putExtra("pblx", "白班");
        } else {
            intent.putExtra("pblx", "倒班");
        }
        // The remaining extras copy fields of the tapped entry for AttendSqbkActivity to read.
        intent.putExtra("daytimes", mList.get(position).getDaytimes());
        intent.putExtra("ydkcs", mList.get(position).getYbkcs());
        intent.putExtra("bkdate", mList.get(position).getSignDate());
        startActivity(intent);
    }

    @OnClick({R.id.iv_back, R.id.ll_time})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_time:
                // Opens the month picker; its selection handler reloads the list.
                mPvTime.show();
                break;
        }
    }

    @Override
    protected void onResume() {
        // Reloads whenever the activity returns to the foreground, for example after
        // AttendSqbkActivity closes. On first start, this load comes right after the one begun in
        // onCreate.
        super.onResume();
        initData();
    }
}
