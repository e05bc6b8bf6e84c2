/*
 * Shows one person's attendance for a chosen day and lets an adjuster change a clock time.
 * onCreate reads the person and department ids from the intent, builds a month calendar, then
 * posts two requests: HOME_DATE fills per-day status marks on the calendar, and ATTEND_STATUS
 * fills either the list of clock records or an empty panel. Picking a day sets the shared time
 * string and reruns initData, and swiping to another month refetches that month's marks. initData
 * also reruns after a successful adjustment from the list, a "pass" broadcast, or an OK result for
 * request 100. A handler pushes the current clock time into the list adapter every second until
 * onDestroy.
 */
package com.velterio.lhygkq.app.activity;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.adapter.WorkTiaozhengAdapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.AttendStatus;
import com.velterio.lhygkq.app.entity.HomeDate;
import com.velterio.lhygkq.app.entity.response.AttendStatusResponse;
import com.velterio.lhygkq.app.entity.response.BaseResponse;
import com.velterio.lhygkq.app.entity.response.HomeDateResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.ToastUtil;
import com.velterio.lhygkq.app.widget.CustomDayView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import lombok.SneakyThrows;

public class WorkTiaozhengActivity extends BaseActivity {

    @Bind(R.id.tv_year)
    TextView tvYear;
    @Bind(R.id.tv_month)
    TextView tvMonth;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @Bind(R.id.tv_empty)
    TextView mTvEmpty;
    @Bind(R.id.tv_unit)
    TextView mTvUnit;
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.calendar_view)
    MonthPager monthPager;
    /**
     * Index of the month page last selected; it starts at the pager's current-day index and is
     * updated in onPageSelected.
     */
    private int mCurrentPage = MonthPager.CURRENT_DAY_INDEX;

    private CalendarViewAdapter calendarAdapter;
    private OnSelectDateListener onSelectDateListener;
    private WorkTiaozhengAdapter adapter;
    private Timer timer = new Timer();
    private CalendarDate currentDate;
    /**
     * Zero-padded day pattern: it parses server sign dates and formats the request day, so month 3
     * day 5 becomes ...-03-05.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Unpadded pattern used for calendar mark keys, so the same day becomes ...-3-5.
     */
    private SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-M-d");
    /**
     * Month pattern for the first HOME_DATE request when no day has been picked.
     */
    private SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM");
    /**
     * Picked day as yyyy-MM-dd, or empty for today; initView, initData and the adjust request all
     * read it.
     */
    private String time = "";
    private String time1 = "";
    private String isOut = "";
    /**
     * Clock time sent with an adjustment, chosen in onBkClick from the tapped row.
     */
    private String timeCs = "";
    private String groupId = "";
    /**
     * Person id, name, group name and department ids come once from the launching intent in
     * onCreate; the ids go into requests and the names into the header.
     */
    private String perId;
    private String perName;
    private String GName;
    private String deptId;
    private String deptId2;
    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";
    private NotificationManager notificationManager = null;
    private boolean isCreateChannel = false;
    /**
     * Address and coordinates handed to the list adapter when setClockData builds it.
     */
    private String address;
    private double mLon;
    private double mLat;
    private String mTime;
    private String[] split;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_work_tiaozheng;
    }

    /**
     * Calendar pages from the adapter, refreshed on every page change and indexed modulo their
     * count.
     */
    private ArrayList<Calendar> currentCalendars = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first, because the init methods below write to tvYear, tvMonth and
        // monthPager.
        ButterKnife.bind(this);
        perId = getIntent().getStringExtra("perId");
        perName = getIntent().getStringExtra("perName");
        GName = getIntent().getStringExtra("GName");
        deptId = getIntent().getStringExtra("deptId");
        deptId2 = getIntent().getStringExtra("deptId2");
        // initCalendarView must run before initMonthPager, since the pager is given
        // calendarAdapter, which only exists after that call.
        initCurrentDate();
        initCalendarView();
        initMonthPager();
        // The receiver registered here is unregistered in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.Receiver");
        registerReceiver(mBroadcastReceiver, filter);
        initView();
        initData();
    }

    private void initView() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", perId);
        map.put("deptId", deptId);
        map.put("deptId2", deptId2);
        // Before a day is picked this asks for the current month as yyyy-MM; afterwards it sends
        // the full yyyy-MM-dd string held in time.
        map.put("reqDate", TextUtils.isEmpty(time) ? sdf1.format(new Date()) : time);
        HttpUtil.post(this, ServerAddress.HOME_DATE, map, new ResultCallback<HomeDateResponse>() {
            @Override
            public void onDataReceived(HomeDateResponse response) {
                HashMap<String, String> stateMarkData = new HashMap<>();
                if (response.isFlag()) {
                    for (int i = 0; i < response.getData().size(); i++) {
                        try {
                            // Server dates are re-keyed from padded to unpadded form, and a date
                            // that fails to parse is logged and skipped while the loop continues.
                            Date date = sdf.parse(response.getData().get(i).getSign_date());
                            stateMarkData.put(sdf2.format(date), response.getData().get(i).getSignStatusCode());
                            Log.i("stateMarkData", response.getData().get(i).getSign_date() + "  " + response.getData().get(i).getSignStatusCode());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // The new marks replace the adapter's marks, and notifyDataChanged redraws the
                    // pages with them.
                    calendarAdapter.setMarkData(stateMarkData);
                    calendarAdapter.notifyDataChanged();
                } else {
                    ToastUtil.show(WorkTiaozhengActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                ToastUtil.show(WorkTiaozhengActivity.this, e.getMessage());
            }
        });
    }


    /**
     * Fetches one day's attendance for the person and chooses between the empty panel and the
     * clock list.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", perId);
        // Uses today as yyyy-MM-dd until a day is picked in the calendar or returned through
        // onActivityResult.
        map.put("reqDate", TextUtils.isEmpty(time) ? sdf.format(new Date()) : time);
        HttpUtil.post(this, ServerAddress.ATTEND_STATUS, map, new ResultCallback<AttendStatusResponse>() {
            @Override
            public void onDataReceived(AttendStatusResponse response) {
                // With no data or no shift type (pblx), the empty panel shows the server message
                // together with the person's name and group.
                if (response.getData() == null || response.getData().getPblx() == null) {
                    mLlNoData.setVisibility(View.VISIBLE);
                    mRv.setVisibility(View.GONE);
                    mTvEmpty.setText(response.getMessage());
                    mTvName.setText(perName);
                    mTvUnit.setText(GName);
                } else {
                    // Values are compared literally. 出差 shows the empty panel, while 否 goes on to
                    // check the shift type. Any other isChuchai value, including null, leaves the
                    // views unchanged.
                    if (response.getData().getIsChuchai() != null && !TextUtils.isEmpty(response.getData().getIsChuchai()) && response.getData().getIsChuchai().equals("出差")) {
                        mLlNoData.setVisibility(View.VISIBLE);
                        mRv.setVisibility(View.GONE);
                        mTvEmpty.setText("" + response.getMessage());
                        mTvName.setText(perName);
                        mTvUnit.setText(GName);
                    } else if (response.getData().getIsChuchai() != null && !TextUtils.isEmpty(response.getData().getIsChuchai()) && response.getData().getIsChuchai().equals("否")) {
                        // Only two shift types are handled. For 白班值班, isKq N shows the empty panel
                        // and Y loads the list; any other isKq value changes nothing. Plain 白班
                        // always loads the list, and other shift types change nothing.
                        if (response.getData().getPblx().equals("白班值班")) {
                            if (response.getData().getIsKq().equals("N")) {
                                mLlNoData.setVisibility(View.VISIBLE);
                                mRv.setVisibility(View.GONE);
                                mTvEmpty.setText("" + response.getMessage());
                                mTvName.setText(perName);
                                mTvUnit.setText(GName);
                            } else if (response.getData().getIsKq().equals("Y")) {
                                // With flag bbzb no adapter is built, so only the header, groupId
                                // and visibility change.
                                setClockData(response, "bbzb");
                            }
                        } else if (response.getData().getPblx().equals("白班")) {
                            setClockData(response, "bb");

                        }

                    }
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                ToastUtil.show(WorkTiaozhengActivity.this, e.getMessage());
            }
        });
    }

    /**
     * Fills the header and list from one day's attendance response. Only flag bb builds a new
     * adapter and starts the clock ticker. Both flags then switch between the list and the empty
     * panel depending on whether listSign has entries.
     */
    private void setClockData(AttendStatusResponse data, String flag) {
        if (data.isFlag()) {
            AttendStatus data1 = data.getData();
            mTvName.setText(perName);
            mTvUnit.setText(GName);
            // groupId is replaced on each successful load.
            groupId = data1.getGroupId();
            LinearLayoutManager layoutManager = new LinearLayoutManager(WorkTiaozhengActivity.this);
            if (flag.equals("bb")) {
                adapter = new WorkTiaozhengAdapter(WorkTiaozhengActivity.this, mLat, mLon, address);
                adapter.setListener(new WorkTiaozhengAdapter.onItemClickListener() {
                    @Override
                    public void onDkClick(final int position) {
                    }

                    @Override
                    public void onChangeClick(int time) {}

                    @Override
                    public void onBkClick(int position) {
                        // Maps the tapped row to that row's time field: 0 uses time12, 1 uses
                        // time21, 2 uses time32, 3 uses time41. Any other index keeps the previous
                        // timeCs.
                        switch (position) {
                            case 0:
                                timeCs = data.getData().getTime12();
                                break;
                            case 1:
                                timeCs = data.getData().getTime21();
                                break;
                            case 2:
                                timeCs = data.getData().getTime32();
                                break;
                            case 3:
                                timeCs = data.getData().getTime41();
                                break;
                            default:
                                break;
                        }
                        // The dialog stays up until the request answers, and every response path
                        // below calls hideDialog.
                        showDialog("正在调整...");


                        Map<String, String> map = new HashMap<>();
                        map.put("userId", perId);
                        map.put("signDate", TextUtils.isEmpty(time) ? sdf.format(new Date()) : time);
                        // kqNum is 1-based, so row 0 is sent as 1 and row 3 as 4.
                        map.put("kqNum", "" + (position + 1));
                        map.put("adjustorName", perName);
                        // The adjuster id comes from preferences under realUserId, while userId is
                        // the person passed in the intent.
                        map.put("adjustorId", SPUtil.getString("realUserId"));
                        map.put("kqTime", timeCs);
                        HttpUtil.post(this, ServerAddress.TIAOZHENGKQ, map, new ResultCallback<BaseResponse>() {
                            @Override
                            public void onDataReceived(BaseResponse response) {
                                if (response.isFlag()) {
                                    hideDialog();
                                    ToastUtil.show(WorkTiaozhengActivity.this, "调整成功");
                                    // Reloads the day so the list shows the adjusted record.
                                    initData();
                                } else {
                                    hideDialog();
                                    ToastUtil.show(WorkTiaozhengActivity.this, response.getMessage());
                                }
                            }

                            @Override
                            public void onError(Exception e) {
                                super.onError(e);
                                hideDialog();
                                ToastUtil.show(WorkTiaozhengActivity.this, e.getMessage());
                            }
                        });
                    }

                    @Override
                    public void onResetClick(int position) {
                    }
                });

                mRv.setNestedScrollingEnabled(false);
                mRv.setHasFixedSize(true);
                mRv.setLayoutManager(layoutManager);
                mRv.setAdapter(adapter);
                // Gives the adapter the whole attendance object, then starts the once-a-second
                // time feed into it.
                adapter.setData(data1);
                mHandler.post(mRunnable);
            }
            // An empty listSign shows the empty panel with a fixed no-records text for either
            // flag, and the name falls back to perName from preferences.
            if (data.getData()==null||data.getData().getListSign().size() == 0) {
                mRv.setVisibility(View.GONE);
                mLlNoData.setVisibility(View.VISIBLE);
                mTvEmpty.setText(data.getMessage());
                mTvEmpty.setText("当天没有打卡记录！");
                mTvName.setText(SPUtil.getString("perName"));
            } else {
                mRv.setVisibility(View.VISIBLE);
                mLlNoData.setVisibility(View.GONE);
            }
        } else {
            // On a false flag the same visibility rule applies, and the server message is shown as
            // a toast.
            if (data.getData()==null||data.getData().getListSign().size() == 0) {
                mRv.setVisibility(View.GONE);
                mLlNoData.setVisibility(View.VISIBLE);
                mTvName.setText(SPUtil.getString("perName"));
            } else {
                mRv.setVisibility(View.VISIBLE);
                mLlNoData.setVisibility(View.GONE);
            }
            ToastUtil.show(this, data.getMessage());
        }
    }

    private Handler mHandler = new Handler();

    /**
     * The header shows the year with a 年 suffix and the month as a bare number, so month 3 shows
     * as 3.
     */
    private void initCurrentDate() {
        currentDate = new CalendarDate();
        tvYear.setText(currentDate.getYear() + "年");
        tvMonth.setText(currentDate.getMonth() + "");
    }

    private void initCalendarView() {
        // The listener must exist before the adapter is built, because the adapter receives it as
        // an argument.
        initListener();
        //设置日历属性
        CustomDayView dayView = new CustomDayView(this, R.layout.custom_day);
        // dayView supplies the custom_day layout for each cell, and the calendar shows whole
        // months with weeks starting on Monday.
        calendarAdapter = new CalendarViewAdapter(
                this,
                onSelectDateListener,
                CalendarAttr.CalendarType.MONTH,
                CalendarAttr.WeekArrayType.Monday,
                dayView);

    }

    private void initListener() {
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                // Builds a zero-padded yyyy-MM-dd string, so month 3 day 5 gives ...-03-05,
                // matching sdf and the ATTEND_STATUS request.
                time = date.getYear() + "-" + (date.getMonth() < 10 ? ("0" + date.getMonth()) : date.getMonth()) + "-" + (date.getDay()<10?("0"+date.getDay()):date.getDay());
                initData();
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                //偏移量 -1表示刷新成上一个月数据 ， 1表示刷新成下一个月数据
                monthPager.selectOtherMonth(offset);
            }
        };
    }

    private void initMonthPager() {
        monthPager.setAdapter(calendarAdapter);
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Alpha is sqrt(1 - |position|): the centred page (0) is opaque, a page half off
                // screen (0.5) is about 0.71, and a page fully off (1) is invisible.
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });
        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pages are reused, so the position is reduced modulo the page count to find the
                // Calendar now shown, and its seed date becomes currentDate.
                mCurrentPage = position;
                currentCalendars = calendarAdapter.getPagers();
                if (currentCalendars.get(position % currentCalendars.size()) instanceof Calendar) {
                    CalendarDate date = currentCalendars.get(position % currentCalendars.size()).getSeedDate();
                    currentDate = date;
                    tvYear.setText(date.getYear() + "年");
                    tvMonth.setText(date.getMonth() + "");

                    Map<String, String> map = new HashMap<>();
                    map.put("userId", perId);
                    map.put("deptId", deptId);
                    map.put("deptId2", deptId2);
                    // The month key is yyyy-MM with a zero-padded month, so month 3 sends ...-03.
                    map.put("reqDate", currentDate.getYear() + "" + "-" + (currentDate.getMonth() < 10 ? ("0" + currentDate.getMonth()) : currentDate.getMonth()));
                    HttpUtil.post(this, ServerAddress.HOME_DATE, map, new ResultCallback<HomeDateResponse>() {
                        @Override
                        public void onDataReceived(HomeDateResponse response) {
                            HashMap<String, String> stateMarkData = new HashMap<>();
                            if (response.isFlag()) {
                                for (int i = 0; i < response.getData().size(); i++) {
                                    try {
                                        Date date = sdf.parse(response.getData().get(i).getSign_date());
                                        stateMarkData.put(sdf2.format(date), response.getData().get(i).getSignStatusCode());
                                        Log.i("stateMarkData", response.getData().get(i).getSign_date() + "  " + response.getData().get(i).getSignStatusCode());
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                ToastUtil.show(WorkTiaozhengActivity.this, response.getMessage());
                            }
                            // Marks are set even after a false flag, so a failed request leaves
                            // the month with an empty mark map.
                            calendarAdapter.setMarkData(stateMarkData);
                        }

                        @Override
                        public void onError(Exception e) {
                            super.onError(e);
                            ToastUtil.show(WorkTiaozhengActivity.this, e.getMessage());
                        }
                    });
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * dayView 返回到当天
     */
    public void onClickBackToDayBtn() {
        refreshMonthPager();
    }

    /**
     * Moves the calendar back to today's month and resets the year and month header to today.
     */
    private void refreshMonthPager() {
        CalendarDate today = new CalendarDate();
        calendarAdapter.notifyDataChanged(today);
        tvYear.setText(today.getYear() + "年");
        tvMonth.setText(today.getMonth() + "");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK are ignored whatever the request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 100:
                // Request 100 returns a day under "date"; it becomes the shared time and that
                // day's attendance reloads.
                String mTime = data.getStringExtra("date");
                time = mTime;
                initData();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_back})
    void onClick(View view) {
        int i = view.getId();
        // Only the back button is bound to this handler, and it closes the activity.
        if (i == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Parses both times as HH:mm and returns 1 only when endTime is strictly later than startTime,
     * otherwise 0. For example, 08:30 then 09:00 gives 1, and equal times give 0. A parse failure
     * is rethrown undeclared through SneakyThrows.
     */
    @SneakyThrows
    public static int getTimeCompareSize(String startTime, String endTime) {
        int i = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        Date now = simpleDateFormat.parse(startTime);
        Date date = simpleDateFormat.parse(endTime);
        if ((date.getTime() - now.getTime()) > 0 && (date.getTime() - now.getTime()) > 0) {
            i = 1;
        }
        return i;
    }

    /**
     * Mirror of getTimeCompareSize: it returns 1 only when endTime is strictly earlier than
     * startTime, so 09:00 then 08:30 gives 1 and equal times give 0.
     */
    @SneakyThrows
    public static int getTimeCompareSize1(String startTime, String endTime) {
        int i = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        Date now = simpleDateFormat.parse(startTime);
        Date date = simpleDateFormat.parse(endTime);
        if ((date.getTime() - now.getTime()) < 0 && (date.getTime() - now.getTime()) < 0) {
            i = 1;
        }
        return i;
    }

    /**
     * Pushes the wall time as HH:mm:ss into the adapter when one exists, then reschedules itself a
     * second later; it keeps running until onDestroy removes it.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
            if (adapter != null) {
                adapter.setTimeData(format.format(new Date()));
            }
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Reloads the day when an action.Receiver broadcast carries msg "pass"; it only acts between
     * registration in onCreate and unregistration in onDestroy.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("scott", "on receive action=" + intent.getAction());
            String action = intent.getAction();
            if (action.equals("action.Receiver")) {
                if (intent.getStringExtra("msg").equals("pass")) {
                    initData();
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        // Removing the callback first stops the ticker from touching the adapter after teardown.
        // The timer is cancelled and the receiver released before the base class finishes.
        mHandler.removeCallbacks(mRunnable);
        timer.cancel();
        unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }

    /**
     * Adds nothing to the base; data reloads come from the listeners and callbacks, not from
     * resuming.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
