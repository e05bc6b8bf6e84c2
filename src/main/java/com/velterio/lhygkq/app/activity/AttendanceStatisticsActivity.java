/*
 * Shows one of four attendance rankings for an organization, chosen by the "type" intent extra:
 * type 1 uses EarlyStatisticsAdapter and the EARLYRANK endpoint with rows grouped under sticky
 * rank-date headers, while types 2, 3 and 4 share StatisticsAdapter and the ANYRANK endpoint.
 * onCreate binds the views, init reads the extras and installs the matching adapter, and loadData
 * posts a date range plus org code and fills the adapter when a successful response arrives. The
 * search icon opens a dialog with two date pickers whose confirmed range calls loadData again. The
 * type field decides the adapter, the endpoint, the request parameters and how the response is
 * shown.
 */
package com.velterio.lhygkq.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.gavin.com.library.StickyDecoration;
import com.gavin.com.library.listener.GroupListener;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.adapter.EarlyStatisticsAdapter;
import com.velterio.lhygkq.app.adapter.StatisticsAdapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.Statistics;
import com.velterio.lhygkq.app.entity.StatisticsData;
import com.velterio.lhygkq.app.entity.response.StatisticsDataResponse;
import com.velterio.lhygkq.app.entity.response.StatisticsResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SnackBarUtils;
import com.velterio.lhygkq.app.utils.UIHelper;
import com.velterio.lhygkq.app.widget.CustomDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttendanceStatisticsActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.rv)
    public RecyclerView mRv;
    @Bind(R.id.tv_data)
    TextView mTvData;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_search)
    ImageView mIvSearch;
    @Bind(R.id.tv_tip)
    LinearLayout mTvTip;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    private CustomDialog mDialog;
    /**
     * Formats dates picked in the dialog as yyyy-MM-dd, the same pattern the OK button parses back
     * and the server receives.
     */
    private SimpleDateFormat mSdf = new SimpleDateFormat("yyyy-MM-dd");
    private StatisticsAdapter mAdapter;
    private EarlyStatisticsAdapter mEarlyAdapter;
    /**
     * Read once in init: 1 selects the early adapter, 2 to 4 the StatisticsAdapter; any other
     * value, including the default 0, leaves both adapters null, and loadData then sends no
     * request.
     */
    private int type;
    private String url;
    /**
     * Backs the type 2 to 4 list and is cleared and refilled in place on each successful response.
     */
    private List<Statistics> mStatisticsList = new ArrayList<>();
    /**
     * Backs the type 1 list and is also read by the sticky header listener, so both must see the
     * same instance.
     */
    private List<StatisticsData> mStatisticsDataList = new ArrayList<>();
    private String mCompanyCode;
    /**
     * Start and end pickers, rebuilt each time the search dialog opens.
     */
    private TimePickerView mPvTime;
    private TimePickerView mPvTime1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_attendance_statistics;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before init, which dereferences mTvTitle and mRv.
        ButterKnife.bind(this);
        init();
        // Empty strings make loadData fall back to its default range of the last seven days.
        loadData("", "");
    }

    private void init() {
        type = getIntent().getIntExtra("type", 0);
        mTvTitle.setText(getIntent().getStringExtra("title"));
        mCompanyCode = getIntent().getStringExtra("code");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRv.setLayoutManager(manager);
        if (type == 1) {
            mEarlyAdapter = new EarlyStatisticsAdapter(AttendanceStatisticsActivity.this);
            mRv.setAdapter(mEarlyAdapter);
            // Rows whose rankdate values are equal share one sticky header; the name is read from
            // the same list handed to the adapter, so positions line up.
            StickyDecoration decoration = StickyDecoration.Builder
                    .init(new GroupListener() {
                        @Override
                        public String getGroupName(int position) {
                            //获取组名，用于判断是否是同一组
                            if (mStatisticsDataList.size() > position) {
                                return mStatisticsDataList.get(position).getRankdate();
                            }
                            return null;
                        }
                    }).setGroupBackground(ContextCompat.getColor(this, R.color.color_dddddd))
                    .setGroupHeight(UIHelper.dp2px(34))
                    .setDivideColor(ContextCompat.getColor(this, R.color.color_cccccc))
                    .setDivideHeight(UIHelper.dp2px(1))
                    .setGroupTextColor(ContextCompat.getColor(this, R.color.black))
                    .setGroupTextSize(UIHelper.sp2px(15))
                    .setTextSideMargin(UIHelper.dp2px(10))
                    .build();
            mRv.addItemDecoration(decoration);
        } else if (type == 2) {
            // Types 2, 3 and 4 share one adapter class, with the type passed through to it.
            mAdapter = new StatisticsAdapter(this, 2);
            mRv.setAdapter(mAdapter);
        } else if (type == 3) {
            mAdapter = new StatisticsAdapter(this, 3);
            mRv.setAdapter(mAdapter);
        } else if (type == 4) {
            mAdapter = new StatisticsAdapter(this, 4);
            mRv.setAdapter(mAdapter);
        }
    }

    /**
     * Builds a new dialog on every search click. The two pickers are built after show and attached
     * to the dialog's decor view so they appear over it; both start on today and share the same
     * fixed range.
     */
    private void callApplyDialog() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here and 11 below mean the first and last months of
        // the year.
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2040, 11, 28);
        mDialog = new CustomDialog(this);
        mDialog.setContentView(R.layout.dialog_select_time);
        final TextView mTvTime1 = (TextView) mDialog.findViewById(R.id.tv_time1);
        final TextView mTvTime2 = (TextView) mDialog.findViewById(R.id.tv_time2);
        mTvTime1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mPvTime is assigned further down this method, but it is built synchronously
                // right after show, so it exists before any click can be handled.
                mPvTime.show(mTvTime1);
            }
        });
        mTvTime2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPvTime1.show(mTvTime2);
            }
        });
        TextView tvOk = (TextView) mDialog.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                // Only when both dates are filled is the range parsed and checked; if either is
                // empty, the dialog just closes without reloading.
                if (!TextUtils.isEmpty(mTvTime1.getText()) && !TextUtils.isEmpty(mTvTime2.getText())) {
                    Date d1;
                    Date d2;

                    try {
                        d1 = format.parse(mTvTime1.getText().toString());
                        d2 = format.parse(mTvTime2.getText().toString());
                        // Equal dates pass, so a single-day range such as the same day in both
                        // fields is accepted; a start later than the end shows a snackbar and
                        // keeps the dialog open.
                        if (d1.getTime() <= d2.getTime()) {
                            mDialog.dismiss();
                            loadData(mTvTime1.getText().toString(), mTvTime2.getText().toString());
                        } else if (d1.getTime() > d2.getTime()) {
                            SnackBarUtils.showSnackBar(mToolbar, "时间范围有误", AttendanceStatisticsActivity.this);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (TextUtils.isEmpty(mTvTime1.getText()) || TextUtils.isEmpty(mTvTime2.getText())) {
                    mDialog.dismiss();
                }
            }

        });
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        //时间选择器
        mPvTime = new TimePickerView.Builder(AttendanceStatisticsActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The first field holds the start of the range.
                mTvTime1.setText(mSdf.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView((ViewGroup) mDialog.getWindow().getDecorView())
                .build();

        //时间选择器
        mPvTime1 = new TimePickerView.Builder(AttendanceStatisticsActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The second field holds the end of the range.
                mTvTime2.setText(mSdf.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView((ViewGroup) mDialog.getWindow().getDecorView())
                .build();
    }


    /**
     * Shows the loading dialog, builds the parameters and posts them to the endpoint for the
     * current type; the dialog is hidden only inside onDataReceived.
     */
    private void loadData(String startTime, String endTime) {
        showDialog("正在加载");
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String map_endDate = format.format(date);
        Calendar calendar = Calendar.getInstance();
        // Subtracting seven days rolls across month boundaries; for example, on the 3rd of a month
        // that follows a 31-day month, it gives the 27th of that previous month.
        calendar.add(Calendar.DATE, -7);
        String map_date = format.format(calendar.getTime());
        Log.i("map_date", map_date + "  " + map_endDate);
        Map<String, String> map = new HashMap<>();
        // A custom range is used only if both ends are non-empty; if only one end is set, the
        // default seven-day window is used.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            map.put("beginDate", startTime);
            map.put("endDate", endTime);
        } else {
            map.put("beginDate", map_date);
            map.put("endDate", map_endDate);
        }

        map.put("orgCode", mCompanyCode);
        if (type == 1) {
            url = ServerAddress.EARLYRANK;
            HttpUtil.post(this, url, map, new ResultCallback<StatisticsDataResponse>() {
                @Override
                public void onDataReceived(StatisticsDataResponse responses) {
                    hideDialog();
                    // When the flag is false, nothing else changes, and the list keeps showing its
                    // previous rows.
                    if (responses.isFlag()) {
                        // For type 1 the tip row is always hidden, and the no-data panel shows
                        // only when zero rows come back.
                        mTvTip.setVisibility(View.GONE);
                        mLlNoData.setVisibility(responses.getData().size() == 0 ? View.VISIBLE : View.GONE);
                        // The list is cleared and refilled in place rather than replaced, so the
                        // header listener, which reads this field, sees the new rows.
                        mStatisticsDataList.clear();
                        mStatisticsDataList.addAll(responses.getData());
                        mEarlyAdapter.setData(mStatisticsDataList);

                    }
                }
            });
        } else if (type == 2 || type == 3 || type == 4) {
            // All three types call the same endpoint and differ only by the "type" parameter sent
            // with the request.
            if (type == 3) {
                map.put("type", "cd");
                url = ServerAddress.ANYRANK;
            } else if (type == 4) {
                map.put("type", "zt");
                url = ServerAddress.ANYRANK;
            } else if (type == 2) {
                map.put("type", "kg");
                url = ServerAddress.ANYRANK;
            }
            HttpUtil.post(this, url, map, new ResultCallback<StatisticsResponse>() {
                @Override
                public void onDataReceived(StatisticsResponse responses) {
                    hideDialog();
                    if (responses.isFlag()) {
                        mStatisticsList.clear();
                        // Each case sets its own column label; the visibility rules are the same
                        // in all three: zero rows show the no-data panel and hide the tip, and one
                        // or more rows do the reverse.
                        switch (type) {
                            case 2:
                                mTvData.setText("旷工总天数");
                                mStatisticsList.addAll(responses.getData());
                                mLlNoData.setVisibility(mStatisticsList.size() == 0 ? View.VISIBLE : View.GONE);
                                mTvTip.setVisibility(mStatisticsList.size() == 0 ? View.GONE : View.VISIBLE);
                                break;
                            case 3:
                                mTvData.setText("迟到次数");
                                mStatisticsList.addAll(responses.getData());
                                mLlNoData.setVisibility(mStatisticsList.size() == 0 ? View.VISIBLE : View.GONE);
                                mTvTip.setVisibility(mStatisticsList.size() == 0 ? View.GONE : View.VISIBLE);
                                break;
                            case 4:
                                mTvData.setText("早退次数");
                                mStatisticsList.addAll(responses.getData());
                                mLlNoData.setVisibility(mStatisticsList.size() == 0 ? View.VISIBLE : View.GONE);
                                mTvTip.setVisibility(mStatisticsList.size() == 0 ? View.GONE : View.VISIBLE);
                                break;
                        }

                        // The same list instance is passed on every refresh, after being refilled
                        // above.
                        mAdapter.setData(mStatisticsList);

                    }
                }
            });

        }
    }

    /**
     * Both ids are wired by the view binder through a debouncing listener: back closes the screen,
     * and search opens the date range dialog.
     */
    @OnClick({R.id.iv_back, R.id.iv_search})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                callApplyDialog();
                break;
        }

    }
}
