/*
 * Shows attendance statistics by department for one day, with a date picker to change the day.
 * initView shows the date from the intent, or today if there is none, shows the unit name, and
 * builds the picker. initData makes a new adapter for the chosen date, posts the date and
 * department, and fills mList on success. Each pick stores the date in both time and mTime and
 * calls initData again, which rebuilds the adapter and reloads the data. Taps on rows are accepted
 * but do nothing.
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
import com.velterio.lhygkq.app.adapter.WorkTongjiFourAdapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.WorkTongjiFour;
import com.velterio.lhygkq.app.entity.response.WorkTongjiFourResponse;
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

public class WorkTongjiFourActivity extends BaseActivity implements WorkTongjiFourAdapter.onItemClickListener
        {
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_unit)
    TextView mTvUnit;
    private String mTitle;
    private WorkTongjiFourAdapter mAdapter;
    private List<WorkTongjiFour> mList = new ArrayList<>();
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private TimePickerView mPvTime;
    /**
     * time starts empty, so initData falls back to today until a date is picked.
     */
    private String time = "";
    /**
     * mTime holds the date from the intent until a pick replaces it; whenever it is non-empty,
     * initData uses it.
     */
    private String mTime;
    private String url;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mTime = getIntent().getStringExtra("time");
        if (TextUtils.isEmpty(mTime)) {
            mTvTime.setText(sdf.format(new Date()));
        } else {
            mTvTime.setText(mTime);
        }
        mTvUnit.setText(getIntent().getStringExtra("deptName"));
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // This sets the earliest day the picker allows; Calendar counts months from zero.
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        // Setting only the year, month and day leaves the time of day as now, so the allowed range
        // ends today.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        final DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        final DateFormat timeFmt = new SimpleDateFormat("yyyy-MM-dd");
        mPvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override public void onTimeSelect(Date date, View v) {
                mTvTime.setText(fmt.format(date));
                time = timeFmt.format(date);
                // Copying the pick into mTime makes initData prefer it over a date passed in the
                // intent.
                mTime = time;
                initData();
            }
        }).setTitleText("选择时间")
                .setType(new boolean[] { true, true, true, false, false, false })
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xffffff)
                .setDecorView(null)
                .build();
    }

    public void initData() {
        // Every call replaces the layout manager and the adapter. The new adapter gets rows only
        // from setData on a successful reply.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The picked date (which replaces a date passed in), then the passed date, then today. The
        // adapter and the kqDate parameter follow the same rule.
        if (TextUtils.isEmpty(mTime)) {
            mAdapter = new WorkTongjiFourAdapter(this, TextUtils.isEmpty(time) ? sdf.format(new Date()) : time);
        } else {
            mAdapter = new WorkTongjiFourAdapter(this, mTime);
        }
        mAdapter.setListener(this);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);
        showDialog("正在加载...");
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(mTime)) {
            params.put("kqDate", TextUtils.isEmpty(time) ? sdf.format(new Date()) : time);
        } else {
            params.put("kqDate", mTime);
        }
        // The department is the intent's "id" extra when one is present, otherwise the stored
        // "perDepId1" value.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            params.put("deptId1", getIntent().getStringExtra("id"));
        } else {
            params.put("deptId1", SPUtil.getString("perDepId1"));
        }
        url = ServerAddress.LDTONGJIFOUR;
        HttpUtil.post(this, url, params, new ResultCallback<WorkTongjiFourResponse>() {
            @Override
            public void onDataReceived(WorkTongjiFourResponse data) {
                if (data.isFlag()) {
                    hideDialog();
                    mList.clear();
                    mList.addAll(data.getData());
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setData(mList);
                    // If the response has no rows, the no-data panel replaces the list; otherwise
                    // the list is shown.
                    mLlNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
                    mRv.setVisibility(mList.size() == 0 ? View.GONE : View.VISIBLE);
                } else {
                    ToastUtil.show(WorkTongjiFourActivity.this, data.getMessage());
                    hideDialog();
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtil.show(WorkTongjiFourActivity.this, "网络连接失败");
                hideDialog();
            }
        });
    }

    @OnClick({ R.id.iv_back, R.id.ll_time }) void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_back:
            finish();
            break;
        case R.id.ll_time:
            // mPvTime is built in initView, which onCreate calls before any tap can arrive.
            mPvTime.show();
            break;
        }
    }

    @Override protected int getLayoutResId() {
        return R.layout.activity_work_tongji_four;
    }

            /**
             * The handler is empty, so tapping a row has no effect.
             */
            @Override
            public void itemClick(int position) {

            }
        }
