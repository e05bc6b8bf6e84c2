/*
 * Shows one person's attendance for a chosen day under a swipeable month calendar, using the
 * person, department ids and display names from the launching Intent. onCreate builds the calendar
 * adapter before the month pager that needs it. It then asks the HOME_DATE service for per-day
 * status codes, which become calendar marks, and asks ATTEND_STATUS for the chosen day's records.
 * The shared time field holds the chosen day. A tap on a day, a picker result, a broadcast or a
 * successful adjustment all reload the day through initData.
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
import com.velterio.lhygkq.app.adapter.WorkTongjiSevenAdapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.AttendStatus;
import com.velterio.lhygkq.app.entity.response.AttendStatusResponse;
import com.velterio.lhygkq.app.entity.response.BaseResponse;
import com.velterio.lhygkq.app.entity.response.HomeDateResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.MacOrImei;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.ToastUtil;
import com.velterio.lhygkq.app.utils.UniversalID;
import com.velterio.lhygkq.app.widget.CustomDayView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class WorkTongjiSevenActivity extends BaseActivity {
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
     * Starts at the pager's current-day index and is overwritten with the page index on every
     * swipe.
     */
    private int mCurrentPage = MonthPager.CURRENT_DAY_INDEX;
    private CalendarDate currentDate;
    private String perId;
    private String perName;
    private String GName;
    private String deptId;
    private String deptId2;
    private Timer timer = new Timer();
    private CalendarViewAdapter calendarAdapter;
    /**
     * sdf parses the server's zero-padded sign_date values, and sdf2 rewrites them without padding
     * as calendar mark keys, so month 03 and day 05 become keys ending in -3-5.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-M-d");
    /**
     * Formats the month-only reqDate sent to HOME_DATE when no day has been chosen yet.
     */
    private SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM");
    /**
     * Empty means today in every request. onSelectDate fills it as yyyy-MM-dd, and
     * onActivityResult copies the picker's date extra into it unchanged.
     */
    private String time = "";
    private String time1 = "";
    private String isOut = "";
    /**
     * Holds the scheduled time of the entry being adjusted in onBkClick, and is sent as kqTime.
     */
    private String timeCs = "";
    /**
     * Copied from the last successful attendance response in setClockData and sent with each save
     * in updateDkClick.
     */
    private String groupId = "";
    private WorkTongjiSevenAdapter adapter;
    private double mLat;
    private double mLon;
    private String address;
    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";
    private NotificationManager notificationManager = null;
    private boolean isCreateChannel = false;
    private OnSelectDateListener onSelectDateListener;//日期点击事件
    private ArrayList<Calendar> currentCalendars = new ArrayList<>(); //当前校历页面集合

    /**
     * Reloads the chosen day's attendance when another component sends action.Receiver with msg
     * set to pass. Other messages are ignored.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("dana", "on receive action=" + intent.getAction());
            if (intent.getAction().equals("action.Receiver")) {
                if (intent.getStringExtra("msg").equals("pass")) {
                    initData();
                }
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_work_tongji_seven;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initCurrentDate writes the year and month labels.
        ButterKnife.bind(this);
        perId = getIntent().getStringExtra("perId");
        perName = getIntent().getStringExtra("perName");
        GName = getIntent().getStringExtra("GName");
        deptId = getIntent().getStringExtra("deptId");
        deptId2 = getIntent().getStringExtra("deptId2");
        // Order matters: initCalendarView creates calendarAdapter, and initMonthPager hands it to
        // the pager.
        initCurrentDate();
        initCalendarView();
        initMonthPager();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.Receiver");
        // Registered here and unregistered in onDestroy, so broadcasts only reach a live activity.
        registerReceiver(mBroadcastReceiver, intentFilter);
        initView();
        initData();
    }

    private void initView() {
        final Map<String, String> params = new HashMap<>();
        params.put("userId", perId);
        params.put("deptId", deptId);
        params.put("deptId2", deptId2);
        // With no day chosen, this asks for the current month as yyyy-MM. After a day is chosen,
        // the full yyyy-MM-dd string is sent instead.
        params.put("reqDate", TextUtils.isEmpty(time) ? sdf1.format(new Date()) : time);
        HttpUtil.post(this,
                ServerAddress.HOME_DATE, params, new ResultCallback<HomeDateResponse>() {

                    @Override
                    public void onDataReceived(HomeDateResponse data) {
                        // Maps each unpadded day key to its status code. A record whose sign_date
                        // fails to parse is logged and skipped, so the other days still get marks.
                        HashMap<String, String> stateMarkData = new HashMap<>();
                        if (data.isFlag()) {
                            for (int k = 0; k < data.getData().size(); k++) {
                                Date time = null;
                                try {
                                    time = sdf.parse(data.getData().get(k).getSign_date());
                                    stateMarkData.put(sdf2.format(time), data.getData().get(k).getSignStatusCode());
                                    Log.i("stateMarkData", data.getData().get(k).getSign_date() + "  " + data.getData().get(k).getSignStatusCode());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                            // The new marks only appear after notifyDataChanged redraws the
                            // calendar pages.
                            calendarAdapter.setMarkData(stateMarkData);
                            calendarAdapter.notifyDataChanged();
                        } else {
                            ToastUtil.show(WorkTongjiSevenActivity.this, data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        ToastUtil.show(WorkTongjiSevenActivity.this, e.getMessage());
                    }
                });
    }

    private void initData() {
        final Map<String, String> params = new HashMap<>();
        params.put("userId", perId);
        // Sends the chosen day, or today as yyyy-MM-dd, so the service returns that single day's
        // schedule and sign records.
        params.put("reqDate", TextUtils.isEmpty(time) ? sdf.format(new Date()) : time);
        HttpUtil.post(this, ServerAddress.ATTEND_STATUS, params, new ResultCallback<AttendStatusResponse>() {
            @Override
            public void onDataReceived(AttendStatusResponse data) {
                // Without a data object or a shift type (pblx), the empty panel shows the server
                // message with the person's name and unit.
                if (data.getData() != null && data.getData().getPblx() != null) {
                    // An isChuchai value of 出差 (on a business trip) shows the empty panel with the
                    // server message, and no sign list is built.
                    if (data.getData().getIsChuchai()!=null&&!TextUtils.isEmpty(data.getData().getIsChuchai())&&data.getData().getIsChuchai().equals("出差")) {
                        mLlNoData.setVisibility(View.VISIBLE);
                        mRv.setVisibility(View.GONE);
                        mTvEmpty.setText("" + data.getMessage());
                        mTvName.setText(perName);
                        mTvUnit.setText(GName);
                        return;
                    }
                    // Only the value 否 (no) goes on to the shift checks. Any other isChuchai value
                    // leaves the views as they were.
                    if (data.getData().getIsChuchai()!=null&&!TextUtils.isEmpty(data.getData().getIsChuchai())&&data.getData().getIsChuchai().equals("否")){
                        // For a day shift with duty, isKq N means no attendance is taken, so the
                        // empty panel is shown. Y builds the list in bbzb mode.
                        if (data.getData().getPblx().equals("白班值班")) {//白班值班类型
                            if (data.getData().getIsKq().equals("N")) {
                                mLlNoData.setVisibility(View.VISIBLE);
                                mRv.setVisibility(View.GONE);
                                mTvEmpty.setText("" + data.getMessage());
                                mTvName.setText(perName);
                                mTvUnit.setText(GName);
                                return;
                            }
                            if (data.getData().getIsKq().equals("Y")) {
                                setClockData(data, "bbzb");
                            }
                        } else if (data.getData().getPblx().equals("白班")) {//非值班人员
                            setClockData(data, "bb");
                        }
                    }

                } else {
                    mLlNoData.setVisibility(View.VISIBLE);
                    mRv.setVisibility(View.GONE);
                    mTvEmpty.setText(data.getMessage());
                    mTvName.setText(perName);
                    mTvUnit.setText(GName);
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                ToastUtil.show(WorkTongjiSevenActivity.this, e.getMessage());
            }
        });
    }

    private void setClockData(final AttendStatusResponse data, String flag) {
        if (data.isFlag()) {
            final AttendStatus attendStatus = data.getData();
            mTvName.setText(perName);
            mTvUnit.setText(GName);
            // Kept for updateDkClick, which sends it as groupId when saving a sign record.
            groupId = attendStatus.getGroupId();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            // In bbzb mode no adapter is created or attached. Only the visibility checks below
            // run, so the list keeps whatever adapter it already had.
            if (flag.equals("bb")) {
                adapter = new WorkTongjiSevenAdapter(this, mLat, mLon, address);
                //打卡点击事件
                adapter.setListener(new WorkTongjiSevenAdapter.onItemClickListener() {
                    @Override
                    public void onChangeClick(int position) {

                    }

                    @Override
                    public void onResetClick(int position) {

                    }

                    @Override
                    public void onDkClick(int position) {

                    }

                    @Override
                    public void onBkClick(int position) {
                        // Maps the tapped row to its scheduled time: rows 0 to 3 take time12,
                        // time21, time32 and time41. Any other position keeps the previous timeCs.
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
                        }
                        //调用调整考勤接口
                        Map<String, String> params = new HashMap();
                        params.put("userId", perId);
                        params.put("signDate", TextUtils.isEmpty(time) ? sdf.format(new Date()) : time);
                        // Attendance numbers are 1-based, so row 2 is sent as kqNum 3 together
                        // with time32.
                        params.put("kqNum", position + 1 + "");
                        params.put("adjustorName", perName);
                        // The adjustor id comes from the stored realUserId, while the adjustor
                        // name is the viewed person's perName from the Intent.
                        params.put("adjustorId", SPUtil.getString("realUserId"));
                        params.put("kqTime", timeCs);
                        HttpUtil.post(this, ServerAddress.TIAOZHENGKQ, params, new ResultCallback<BaseResponse>() {
                            @Override
                            public void onDataReceived(BaseResponse data) {
                                if (data.isFlag()) {
                                    ToastUtil.show(WorkTongjiSevenActivity.this, "调整成功");
                                    // Reloading the day refreshes the list with the adjusted time.
                                    initData();
                                } else {
                                    ToastUtil.show(WorkTongjiSevenActivity.this, data.getMessage());
                                }
                            }

                            @Override
                            public void onError(Exception e) {
                                super.onError(e);
                                ToastUtil.show(WorkTongjiSevenActivity.this, e.getMessage());
                            }
                        });
                    }
                });
                mRv.setNestedScrollingEnabled(false);
                mRv.setHasFixedSize(true);
                mRv.setLayoutManager(linearLayoutManager);
                mRv.setAdapter(adapter);
                adapter.setData(attendStatus);
                // Starts the once-per-second clock that pushes the current time into the adapter.
                mHandler.post(mRunnable);
            }

            // The list is shown only when the day has at least one sign record. Otherwise the
            // empty panel takes the server message and the stored perName.
            if (data.getData() != null && data.getData().getListSign().size() != 0) {
                mRv.setVisibility(View.VISIBLE);
                mLlNoData.setVisibility(View.GONE);
            } else {
                mRv.setVisibility(View.GONE);
                mLlNoData.setVisibility(View.VISIBLE);
                mTvEmpty.setText(data.getMessage());
                mTvName.setText(SPUtil.getString("perName"));
            }
        } else {
            // When flag is false, the same visibility rule applies but the empty text is not
            // changed, and the server message is toasted instead.
            if (data.getData() != null && data.getData().getListSign().size() != 0) {
                mRv.setVisibility(View.VISIBLE);
                mLlNoData.setVisibility(View.GONE);
            } else {
                mRv.setVisibility(View.GONE);
                mLlNoData.setVisibility(View.VISIBLE);
                mTvName.setText(SPUtil.getString("perName"));
            }
            ToastUtil.show(this, data.getMessage());
        }
    }

    private void initCurrentDate() {
        currentDate = new CalendarDate();
        // The year label carries the 年 suffix, and the month is shown unpadded, so March reads 3.
        tvYear.setText(currentDate.getYear() + "年");
        tvMonth.setText("" + currentDate.getMonth());
    }

    private void initCalendarView() {
        // Must run first, because CalendarViewAdapter receives onSelectDateListener when it is
        // constructed. Creating the listener later would hand the adapter null.
        initListener();
//        设置自定义日期（可默认）
        CustomDayView customDayView = new CustomDayView(this, R.layout.custom_day);
        // Builds a month view whose weeks start on Monday, with each day drawn through a
        // CustomDayView inflated from custom_day.
        calendarAdapter = new CalendarViewAdapter(
                this,
                onSelectDateListener,
                CalendarAttr.CalendarType.MONTH,
                CalendarAttr.WeekArrayType.Monday, customDayView);

    }

    private void initListener() {
        onSelectDateListener = new OnSelectDateListener() {

            @Override
            public void onSelectDate(CalendarDate date) {
                // Zero-pads month and day to match the yyyy-MM-dd format the services expect, so
                // month 3 and day 7 become -03-07.
                time = date.getYear() + "-" + (date.getMonth() < 10 ? "0" + date.getMonth() : date.getMonth()) + "-" + (date.getDay() < 10 ? "0" + date.getDay() : date.getDay());
                initData();
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                //点击其他月份日期
                monthPager.selectOtherMonth(offset);
            }
        };
    }

    private void initMonthPager() {
        monthPager.setAdapter(calendarAdapter);
        // Starts on the pager's current-day index so the first page shows the seed month.
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Fades pages as they slide: position 0 gives alpha 1, position 0.5 gives about
                // 0.71, and a page fully off screen gives 0.
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });
        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //往右滑为next（正），往左滑为last（负）
                mCurrentPage = position;
                // The adapter reuses a small set of Calendar pages. position modulo their count
                // picks the one now shown, so with 3 pages, position 1001 uses page 2.
                currentCalendars = calendarAdapter.getPagers();
                if (currentCalendars.get(position % currentCalendars.size()) instanceof Calendar) {
                    CalendarDate date = currentCalendars.get(position % currentCalendars.size()).getSeedDate();
                    // The seed date of the shown page becomes currentDate and drives the labels
                    // and the month request.
                    currentDate = date;
                    tvYear.setText(date.getYear() + "年");
                    tvMonth.setText(date.getMonth() + "");
                    //根据日期改变刷新打卡信息情况数据
                    final Map<String, String> params = new HashMap<>();
                    params.put("userId", perId);
                    params.put("deptId", deptId);
                    params.put("deptId2", deptId2);
                    // Requests the shown month as yyyy-MM with a padded month, so month 4 is sent
                    // as -04.
                    params.put("reqDate", currentDate.getYear() + "-" + (currentDate.getMonth() < 10 ? "0" + currentDate.getMonth() : currentDate.getMonth()));
                    HttpUtil.post(this,
                            ServerAddress.HOME_DATE, params, new ResultCallback<HomeDateResponse>() {

                                @Override
                                public void onDataReceived(HomeDateResponse data) {
                                    HashMap<String, String> stateMarkData = new HashMap<>();
                                    if (data.isFlag()) {
                                        for (int k = 0; k < data.getData().size(); k++) {
                                            Date time = null;
                                            try {
                                                time = sdf.parse(data.getData().get(k).getSign_date());
                                                stateMarkData.put(sdf2.format(time), data.getData().get(k).getSignStatusCode());
                                                Log.i("stateMarkData", data.getData().get(k).getSign_date() + "  " + data.getData().get(k).getSignStatusCode());
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        ToastUtil.show(WorkTongjiSevenActivity.this, data.getMessage());
                                    }
                                    // Runs even when flag is false, in which case an empty map
                                    // replaces the marks. No notifyDataChanged follows this call,
                                    // unlike initView.
                                    calendarAdapter.setMarkData(stateMarkData);
                                }

                                @Override
                                public void onError(Exception e) {
                                    super.onError(e);
                                    ToastUtil.show(WorkTongjiSevenActivity.this, e.getMessage());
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
     * 刷新日历到当前月
     */
    public void onClickBackToDayBtn() {
        // Resets the calendar pages to a new CalendarDate and updates the labels. It does not
        // reload marks or attendance.
        refreshMonthPager();
    }

    /**
     * 刷新月视图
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
        // Cancelled or failed results are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Request 100 returns a chosen day in the date extra. That day becomes the shared time
            // and is reloaded.
            case 100:
                time = data.getStringExtra("date");
                initData();
                break;
            default:
                break;
        }

    }

    /**
     * 判断时间大小
     */
    public static int getTimeCompareSize(String startTime, String endTime) {
        // Parses both values as HH:mm and returns 1 only when endTime is strictly later than
        // startTime, so 09:00 and 09:30 give 1, and equal times give 0. A parse error is rethrown
        // unchecked.
        int i = 0;
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        Date date1;
        try {
            date1 = df.parse(startTime);
            Date date2 = df.parse(endTime);
            if (date2.getTime() > date1.getTime() && date2.getTime() > date1.getTime()) {
                i = 1;
            }
        } catch (ParseException e) {
            throw sneakyThrow(e);
        }

        return i;
    }

    /**
     * 判断时间大小
     */
    public static int getTimeCompareSize1(String startTime, String endTime) {
        // Mirror of getTimeCompareSize: returns 1 only when endTime is strictly earlier than
        // startTime, so 18:00 and 17:30 give 1. A parse error is rethrown unchecked.
        int i = 0;
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        Date date1;
        try {
            date1 = df.parse(startTime);
            Date date2 = df.parse(endTime);
            if (date2.getTime() < date1.getTime() && date2.getTime() < date1.getTime()) {
                i = 1;
            }
        } catch (ParseException e) {
            throw sneakyThrow(e);
        }

        return i;
    }

    private void updateDkClick(String longitude, String latitude, String address, String outAddress, String inout, String signNum, String schedule, String startSchedule, String groupType, AttendStatus attendStatus, int position, String reason) {
        TextUtils.isEmpty(address);
        final Map<String, String> params = new HashMap();
        // Signs under the stored realUserId, not the viewed person's perId.
        params.put("userId", SPUtil.getString("realUserId"));
        params.put("kqjd", String.valueOf(longitude));
        params.put("kqwd", String.valueOf(latitude));
        // The sign address depends on inout: empty or Y sends address, N sends outAddress, and any
        // other value sends no kqdd.
        if (!TextUtils.isEmpty(inout)) {//允许外勤字段
            if (inout.equals("") || inout.equals("Y")) {
                params.put("kqdd", address);
            } else if (inout.equals("N")) {
                params.put("kqdd", outAddress);
            }
        } else {
            params.put("kqdd", address);
        }
        // isOut is empty when inout is empty, N or Y is passed through, and any other value leaves
        // isOut out of the request.
        if (TextUtils.isEmpty(inout)) {
            params.put("isOut", "");
        } else if (inout.equals("N") || inout.equals("Y")) {
            params.put("isOut", inout);
        }
        params.put("kqcs", signNum);
        params.put("kqtime", schedule);
        params.put("maxtime", startSchedule);
        params.put("pblx", groupType);
        params.put("groupId", groupId);
        params.put("reason", reason);
        // The device id falls back from the MAC value to the IMEI to the universal id, and
        // phoneUnique is omitted when all three are empty.
        if (!TextUtils.isEmpty(MacOrImei.getNewMac())) {
            params.put("phoneUnique", MacOrImei.getNewMac());
        } else if (!TextUtils.isEmpty(MacOrImei.getIMEI(this))) {
            params.put("phoneUnique", MacOrImei.getIMEI(this));
        } else if (!TextUtils.isEmpty(UniversalID.getUniversalID(this))) {
            params.put("phoneUnique", UniversalID.getUniversalID(this));
        }
        HttpUtil.post(this, ServerAddress.SAVESIGNINFO, params, new ResultCallback<BaseResponse>() {
            @Override
            public void onDataReceived(BaseResponse data) {
                if (data.isFlag()) {
                    ToastUtil.show(WorkTongjiSevenActivity.this, "更新打卡成功");
                    // A position of -1 means no list entry to update. Otherwise the returned
                    // message is stored as that entry's sign time before the reload.
                    if (position != -1) {
                        attendStatus.getListSign().get(position).setSignTime(data.getMessage());
                    }
                    //刷新签到页面
                    initData();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.show(WorkTongjiSevenActivity.this, data.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                ToastUtil.show(WorkTongjiSevenActivity.this, e.getMessage());
            }
        });
    }

    @Override
    public void onDestroy() {
        // Stops the self-reposting clock, so the Handler no longer runs it or holds this activity
        // after destruction.
        mHandler.removeCallbacks(mRunnable);
        timer.cancel();
        // Pairs with registerReceiver in onCreate.
        unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private Handler mHandler = new Handler();
    private Runnable mRunnable = new Runnable() {
        // Pushes the current time as HH:mm:ss into the list adapter and reschedules itself 1000 ms
        // later. It keeps rescheduling even while the adapter is null, until onDestroy removes it.
        @Override
        public void run() {
            SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
            if (adapter != null) {
                adapter.setTimeData(df.format(new Date()));
            }
            mHandler.postDelayed(this, 1000);
        }
    };

    @OnClick({R.id.iv_back})
    void onClick(View view) {
        // Bound through the ViewBinder's debouncing listener, and closes the screen on the back
        // arrow.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * 以非受检方式重新抛出异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites and the cast is erased, so the
        // original checked exception propagates unchanged. The declared return type lets callers
        // write throw sneakyThrow(e).
        throw (T) thrown;
    }

}
